/*
 * Declares the view handles and bindable state for a recent-group row of the internal share list.
 * It also provides static factories that inflate internal_share_recent_group_item or wrap a view
 * already inflated from it. The avatar is held as an included ConversationGroupIconLayout1Binding,
 * not a plain view. The setters are abstract, and the subclass stores each value and schedules a
 * rebind. The getters here just return the stored fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ConversationBean;

public abstract class InternalShareRecentGroupItemBinding extends ViewDataBinding {
    @NonNull
    public final ConversationGroupIconLayout1Binding avatarLl;
    @NonNull
    public final ConstraintLayout cl;
    @NonNull
    public final TextView title;

    /**
     * Written by the subclass setters and read back by the getters. The subclass click handler
     * passes all three to onItemClick.
     */
    @Bindable
    public ConversationBean mBean;

    @Bindable
    public ItemClickListener mItemClickListener;

    /**
     * Defaults to 0, so a row that is never given a position reports index 0 on click.
     */
    @Bindable
    public int mPosition;

    public InternalShareRecentGroupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConversationGroupIconLayout1Binding avatarLl, ConstraintLayout cl, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLl = avatarLl;
        this.cl = cl;
        this.title = title;
    }

    public abstract void setBean(@Nullable ConversationBean bean);

    @Nullable
    public ConversationBean getBean() {
        return mBean;
    }

    public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static InternalShareRecentGroupItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, which is null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InternalShareRecentGroupItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated row is added to root at once. With false, root only
        // supplies layout params.
        return ViewDataBinding.<InternalShareRecentGroupItemBinding>inflateInternal(inflater, R.layout.internal_share_recent_group_item, root, attachToRoot, component);
    }

    @NonNull
    public static InternalShareRecentGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InternalShareRecentGroupItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent, so nothing is attached.
        return ViewDataBinding.<InternalShareRecentGroupItemBinding>inflateInternal(inflater, R.layout.internal_share_recent_group_item, null, false, component);
    }

    public static InternalShareRecentGroupItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InternalShareRecentGroupItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of internal_share_recent_group_item, because the layout id
        // selects which binding is built.
        return (InternalShareRecentGroupItemBinding)bind(component, view, R.layout.internal_share_recent_group_item);
    }
}
