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

import io.rong.imlib.model.Message;

/**
 * 直播开始 listItem 信息
 */
public abstract class LiveStartListItemBinding extends ViewDataBinding {
    /**
     * The view fields are non-null and set once. bean, itemClick and position are variables whose
     * setters live in the subclass.
     */
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ConstraintLayout liveStartItemCl;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView summary;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView unreadDot;
    /**
     * bean may be null, for example before the first setBean.
     */
    @Bindable
    public Message bean;
    /**
     * itemClick is nullable and is read only through the binding.
     */
    @Bindable
    public com.drarivio.pati.interf.ItemClickListener itemClick;
    /**
     * position defaults to 0 until setPosition is called.
     */
    @Bindable
    public int position;

    /**
     * Instantiates a new Live start list item binding.
     *
     * @param bindingComponent the binding component
     * @param root             the root
     * @param localFieldCount  the local field count
     * @param avatar           the avatar
     * @param cover            the cover
     * @param liveStartItemCl  the live start item cl
     * @param nickname         the nickname
     * @param summary          the summary
     * @param time             the time
     * @param title            the title
     * @param unreadDot        the unread dot
     */
    public LiveStartListItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView avatar, ImageView cover, ConstraintLayout liveStartItemCl, TextView nickname, TextView summary, TextView time, TextView title, ImageView unreadDot) {
        // localFieldCount sizes observable-field tracking for this binding.
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.cover = cover;
        this.liveStartItemCl = liveStartItemCl;
        this.nickname = nickname;
        this.summary = summary;
        this.time = time;
        this.title = title;
        this.unreadDot = unreadDot;
    }

    /**
     * Bind live start list item binding.
     *
     * @param view the view
     * @return the live start list item binding
     */
    public static LiveStartListItemBinding bind(@NonNull View view) {
        // Uses the default component. The view must be the root of live_start_list_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate live start list item binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot the attach to root
     * @return the live start list item binding
     */
    @NonNull
    public static LiveStartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gets bean.
     *
     * @return the bean
     */
    @Nullable
    public Message getBean() {
        // Returns the last value set, or null if none was set.
        return bean;
    }

    /**
     * Sets bean.
     *
     * @param bean the bean
     */
    public abstract void setBean(@Nullable Message bean);

    /**
     * Gets item click.
     *
     * @return the item click
     */
    @Nullable
    public com.drarivio.pati.interf.ItemClickListener getItemClick() {
        return itemClick;
    }

    /**
     * Sets item click.
     *
     * @param itemClick the item click
     */
    public abstract void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener itemClick);

    /**
     * Gets position.
     *
     * @return the position
     */
    public int getPosition() {
        // Returns 0 when setPosition has never been called.
        return position;
    }

    /**
     * Sets position.
     *
     * @param position the position
     */
    public abstract void setPosition(int position);

    /**
     * Bind live start list item binding.
     *
     * @param view      the view
     * @param component the component
     * @return the live start list item binding
     */
    @Deprecated
    public static LiveStartListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for views inflated from live_start_list_item.
        return (LiveStartListItemBinding) ViewDataBinding.bind(component, view, R.layout.live_start_list_item);
    }

    /**
     * Inflate live start list item binding.
     *
     * @param inflater the inflater
     * @param root     the root
     * @param attachToRoot the attach to root
     * @param component the component
     * @return the live start list item binding
     */
    @Deprecated
    @NonNull
    public static LiveStartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the item view is added to root. List adapters usually pass
        // false so the recycler adds the view itself.
        return (LiveStartListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_start_list_item, root, attachToRoot, component);
    }

    /**
     * Inflate live start list item binding.
     *
     * @param inflater the inflater
     * @return the live start list item binding
     */
    @NonNull
    public static LiveStartListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate live start list item binding.
     *
     * @param inflater the inflater
     * @param component the component
     * @return the live start list item binding
     */
    @Deprecated
    @NonNull
    public static LiveStartListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root element's layout params are not applied until the view is
        // added somewhere.
        return (LiveStartListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_start_list_item, null, false, component);
    }
}
