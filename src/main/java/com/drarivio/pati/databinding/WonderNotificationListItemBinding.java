/*
 * Declares typed view handles for one row of the wonder notification list, plus three bindable
 * variables: a message, an item click listener and a position. It also provides static factories
 * that inflate the row layout or wrap a view already inflated from it. The subclass implements the
 * abstract setters, which store each value and schedule a rebind, while the getters read the
 * public fields directly. A click on the row hands the stored position and message to the stored
 * listener.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class WonderNotificationListItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView cover;

    @NonNull
    public final ConstraintLayout liveWonderItemCl;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView time;

    @NonNull
    public final ImageView unreadDot;

    /**
     * This row's message. Assigning the public field directly skips the dirty flag and the
     * notifyPropertyChanged call that setBean performs.
     */
    @Bindable
    public io.rong.imlib.model.Message mBean;
    @Bindable
    public com.drarivio.pati.interf.ItemClickListener mItemClick;
    /**
     * The row position passed to the listener on click. It is 0 until setPosition is called.
     */
    @Bindable
    public int mPosition;

    /**
     * The seven views arrive already cast; liveWonderItemCl is the row's root view and its click
     * target.
     */
    public WonderNotificationListItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView avatar, ImageView cover,
        ConstraintLayout liveWonderItemCl, TextView nickname, TextView summary, TextView time,
        ImageView unreadDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.cover = cover;
        this.liveWonderItemCl = liveWonderItemCl;
        this.nickname = nickname;
        this.summary = summary;
        this.time = time;
        this.unreadDot = unreadDot;
    }

    /**
     * Null is accepted, and a click then passes a null message to the listener.
     */
    public abstract void setBean(@Nullable io.rong.imlib.model.Message bean);

    @Nullable
    public io.rong.imlib.model.Message getBean() {
        return mBean;
    }

    public abstract void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener itemClick);

    @Nullable
    public com.drarivio.pati.interf.ItemClickListener getItemClick() {
        return mItemClick;
    }

    /**
     * Takes a primitive int, so the subclass's setVariable unboxes its argument, and a null value
     * there throws.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static WonderNotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WonderNotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<WonderNotificationListItemBinding>inflateInternal(inflater, R.layout.wonder_notification_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static WonderNotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WonderNotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the row's layout params from the XML are not applied until the view is
        // added to a container.
        return ViewDataBinding.<WonderNotificationListItemBinding>inflateInternal(inflater, R.layout.wonder_notification_list_item, null, false, component);
    }

    public static WonderNotificationListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WonderNotificationListItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (WonderNotificationListItemBinding)bind(component, view, R.layout.wonder_notification_list_item);
    }
}
