/*
 * Declares the typed view fields and bindable variables for the gold_cat_list_item layout, plus
 * static factories that inflate that layout or bind an existing view of it. Each overload without
 * a component argument forwards to its deprecated twin with DataBindingUtil's default component.
 * The twin passes the layout id to inflateInternal or bind and casts the result to this type.
 * Subclasses supply the setters, and the getters here return the stored fields, so a read sees
 * whatever the last setter wrote.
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
import com.drarivio.pati.interf.ItemClickListener;

import io.rong.imlib.model.Message;

public abstract class GoldCatListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView content;
    @NonNull
    public final ConstraintLayout goldCatItemCl;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView time;
    @NonNull
    public final ImageView unreadDot;
    /**
     * Row index handed to the click listener. The subclass writes it here and reads it again when
     * a tap fires.
     */
    @Bindable
    public int mPosition;
    /**
     * The row's Message, passed to the listener on a tap. It may be null.
     */
    @Bindable
    public Message mBean;
    /**
     * Receives row taps. While it is null, the subclass callback ignores taps.
     */
    @Bindable
    public ItemClickListener mItemClick;

    /**
     * Stores views that the subclass has already located. _localFieldCount is the number of
     * observable fields the binding watches, and the shown subclass passes 0.
     */
    public GoldCatListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView avatar, TextView content, ConstraintLayout goldCatItemCl, TextView nickname,
                                     TextView time, ImageView unreadDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.content = content;
        this.goldCatItemCl = goldCatItemCl;
        this.nickname = nickname;
        this.time = time;
        this.unreadDot = unreadDot;
    }

    @NonNull
    public static GoldCatListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the row comes back
        // unattached, which is the form a list adapter needs.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoldCatListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GoldCatListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        // inflateInternal builds the binding registered for this layout id, so the cast holds as
        // long as the id stays gold_cat_list_item.
        return ((GoldCatListItemBinding) ViewDataBinding.<GoldCatListItemBinding>inflateInternal(inflater, R.layout.gold_cat_list_item, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static GoldCatListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        return ((GoldCatListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.gold_cat_list_item, null, false, component));
    }

    /**
     * For a view already inflated from this layout, such as a recycled row, so it is not inflated
     * again.
     */
    public static GoldCatListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GoldCatListItemBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        return ((GoldCatListItemBinding) bind(component, view, R.layout.gold_cat_list_item));
    }

    @Nullable
    public Message getBean() {
        return mBean;
    }

    /**
     * The implementation stores the value, sets a dirty bit, notifies the property and requests a
     * rebind.
     */
    public abstract void setBean(@Nullable Message Bean);

    @Nullable
    public ItemClickListener getItemClick() {
        return mItemClick;
    }

    public abstract void setItemClick(@Nullable ItemClickListener ItemClick);

    public int getPosition() {
        return mPosition;
    }

    public abstract void setPosition(int Position);
}
