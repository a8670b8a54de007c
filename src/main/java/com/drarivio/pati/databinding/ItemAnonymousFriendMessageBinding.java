/*
 * Declares the avatar, content and sender-name views and one bindable TextMessage for an anonymous
 * friend message item. Static factories inflate item_anonymous_friend_message or bind a view
 * already inflated from it. setBean is abstract, and the subclass stores the message and schedules
 * a rebind.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

import io.rong.message.TextMessage;

public abstract class ItemAnonymousFriendMessageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarIv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final TextView senderNameTv;

    /**
     * The subclass writes only this message's content to a view; avatarIv and senderNameTv get
     * nothing from it.
     */
    @Bindable
    public TextMessage mBean;

    public ItemAnonymousFriendMessageBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView avatarIv, TextView contentTv, TextView senderNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
        this.contentTv = contentTv;
        this.senderNameTv = senderNameTv;
    }

    public abstract void setBean(@Nullable TextMessage bean);

    @Nullable
    public TextMessage getBean() {
        return mBean;
    }

    @NonNull
    public static ItemAnonymousFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAnonymousFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the item is added to root at once. With false, root is used only
        // for layout params.
        return ViewDataBinding.<ItemAnonymousFriendMessageBinding>inflateInternal(inflater, R.layout.item_anonymous_friend_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAnonymousFriendMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAnonymousFriendMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ItemAnonymousFriendMessageBinding>inflateInternal(inflater, R.layout.item_anonymous_friend_message, null, false, component);
    }

    public static ItemAnonymousFriendMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAnonymousFriendMessageBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of item_anonymous_friend_message, because the layout id picks
        // the binding that is built.
        return (ItemAnonymousFriendMessageBinding)bind(component, view, R.layout.item_anonymous_friend_message);
    }
}
