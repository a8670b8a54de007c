/*
 * Abstract binding for the wish_list_item layout, holding six views and three bindable values: an
 * item click listener, a position and a WishAwardBean. The views are three ImageViews, two
 * TextViews and a ConstraintLayout. The getters read the m-fields directly, and the abstract
 * setters leave to a subclass how a change is stored and shown. Static bind and inflate overloads
 * supply DataBindingUtil's default component when none is given. They then call ViewDataBinding's
 * bind or inflateInternal with R.layout.wish_list_item and cast the result.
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
import com.drarivio.pati.model.WishAwardBean;

public abstract class WishListItemBinding extends ViewDataBinding {
    @Bindable
    public ItemClickListener mItemClickListener;
    @Bindable
    public int mPosition;
    @Bindable
    public WishAwardBean mWishAwardBean;
    @NonNull
    public final ImageView wishItemBg;
    @NonNull
    public final ImageView wishItemBgColor;
    @NonNull
    public final ImageView wishItemGoods;
    @NonNull
    public final TextView wishItemGoodsName;
    @NonNull
    public final ConstraintLayout wishItemParent;
    @NonNull
    public final TextView wishItemPossess;

    /**
     * Each view lands in the field at its parameter position, so callers must keep this order.
     */
    public WishListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView wishItemBg, ImageView wishItemBgColor, ImageView wishItemGoods,
            TextView wishItemGoodsName, ConstraintLayout wishItemParent,
            TextView wishItemPossess) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wishItemBg = wishItemBg;
        this.wishItemBgColor = wishItemBgColor;
        this.wishItemGoods = wishItemGoods;
        this.wishItemGoodsName = wishItemGoodsName;
        this.wishItemParent = wishItemParent;
        this.wishItemPossess = wishItemPossess;
    }

    /**
     * Abstract: how the listener is stored, and what a change triggers, is up to the implementing
     * subclass.
     */
    public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPosition(int position);

    /**
     * Returns 0 until a subclass stores a position.
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * Abstract like the other setters; getWishAwardBean returns null until a subclass stores a
     * bean.
     */
    public abstract void setWishAwardBean(@Nullable WishAwardBean wishAwardBean);

    @Nullable
    public WishAwardBean getWishAwardBean() {
        return mWishAwardBean;
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    public static WishListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WishListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on R.layout.wish_list_item resolving to a subclass of this type.
        return (WishListItemBinding)bind(component, view, R.layout.wish_list_item);
    }

    @NonNull
    public static WishListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WishListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With root null, attachToRoot has no effect and the view is returned without a parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WishListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WishListItemBinding)inflateInternal(inflater, R.layout.wish_list_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WishListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Equivalent to passing a null root and attachToRoot false.
        return (WishListItemBinding)inflateInternal(inflater, R.layout.wish_list_item, null, false, component);
    }
}
