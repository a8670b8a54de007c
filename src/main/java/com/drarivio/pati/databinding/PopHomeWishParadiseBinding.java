/*
 * Holds typed references to the views of the pop_home_wish_paradise layout and one click-listener
 * property that the layout's buttons share. The static bind and inflate methods obtain an instance
 * from ViewDataBinding, which builds the concrete subclass and passes every view into the
 * constructor. Callers then use the public final view fields directly and supply a listener
 * through setOnClick, which the subclass implements. The listener is kept in mOnClick, and
 * getOnClick reads that same field.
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

/**
 * Abstract so that the subclass can own the dirty-flag bookkeeping and the click routing, while
 * callers only see the view fields and the listener accessors.
 */
public abstract class PopHomeWishParadiseBinding
        extends ViewDataBinding {

    /**
     * Receives views already looked up and cast by the subclass, so the final fields are set once
     * here and never change afterwards.
     */
    public PopHomeWishParadiseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView closeIv,
            ConstraintLayout parent,
            ConstraintLayout toWishParent,
            ImageView wishAnim,
            ImageView wishBgIv,
            TextView wishBtnTv,
            TextView wishTitleTv,
            ImageView wishedAwardAnim,
            ImageView wishedAwardBgIv,
            ImageView wishedAwardGold01,
            ImageView wishedAwardGold02,
            ImageView wishedAwardGoldBg01,
            ImageView wishedAwardGoldBg02,
            ImageView wishedAwardIv,
            ImageView wishedAwardToGoldAnim,
            ImageView wishedBgIv,
            TextView wishedBtnTv,
            TextView wishedContentTv,
            ImageView wishedGoldBgIv,
            TextView wishedGoldBtnTv,
            ConstraintLayout wishedGoldParent,
            TextView wishedGoldTitleTv,
            TextView wishedNameTv,
            ConstraintLayout wishedParent,
            TextView wishedTitleTv) {
        // The base constructor must run first; it records the component, the root view and the
        // number of observed fields before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIv = closeIv;
        this.parent = parent;
        this.toWishParent = toWishParent;
        this.wishAnim = wishAnim;
        this.wishBgIv = wishBgIv;
        this.wishBtnTv = wishBtnTv;
        this.wishTitleTv = wishTitleTv;
        this.wishedAwardAnim = wishedAwardAnim;
        this.wishedAwardBgIv = wishedAwardBgIv;
        this.wishedAwardGold01 = wishedAwardGold01;
        this.wishedAwardGold02 = wishedAwardGold02;
        this.wishedAwardGoldBg01 = wishedAwardGoldBg01;
        this.wishedAwardGoldBg02 = wishedAwardGoldBg02;
        this.wishedAwardIv = wishedAwardIv;
        this.wishedAwardToGoldAnim = wishedAwardToGoldAnim;
        this.wishedBgIv = wishedBgIv;
        this.wishedBtnTv = wishedBtnTv;
        this.wishedContentTv = wishedContentTv;
        this.wishedGoldBgIv = wishedGoldBgIv;
        this.wishedGoldBtnTv = wishedGoldBtnTv;
        this.wishedGoldParent = wishedGoldParent;
        this.wishedGoldTitleTv = wishedGoldTitleTv;
        this.wishedNameTv = wishedNameTv;
        this.wishedParent = wishedParent;
        this.wishedTitleTv = wishedTitleTv;
    }

    /**
     * Uses the app-wide default component, so calling this is the same as calling the two-argument
     * bind with DataBindingUtil.getDefaultComponent().
     */
    public static PopHomeWishParadiseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopHomeWishParadiseBinding bind(@NonNull View view,
            @Nullable Object component) {
        // ViewDataBinding.bind checks the view against this layout id and returns the binding for
        // it, so the view must come from pop_home_wish_paradise.
        return (PopHomeWishParadiseBinding)bind(component, view, R.layout.pop_home_wish_paradise);
    }

    @NonNull
    public static PopHomeWishParadiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the parent and the attach flag through unchanged, with the default component
        // added.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopHomeWishParadiseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so any layout params on the root element in the XML are not
        // applied until the caller adds the view to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopHomeWishParadiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates pop_home_wish_paradise and returns the binding created for its
        // root; if attachToRoot is true, the view is also added to root.
        return (PopHomeWishParadiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_home_wish_paradise, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopHomeWishParadiseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Fixes the parent to null and attachToRoot to false, so the caller must attach the
        // returned root view itself.
        return (PopHomeWishParadiseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_home_wish_paradise, null, false, component);
    }

    /**
     * The subclass stores the listener and schedules a rebind; one listener serves every clickable
     * view in this layout.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        // Returns the field itself, so a value assigned straight to mOnClick is seen here as well.
        return mOnClick;
    }

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final ConstraintLayout toWishParent;

    @NonNull
    public final ImageView wishAnim;

    @NonNull
    public final ImageView wishBgIv;

    @NonNull
    public final TextView wishBtnTv;

    @NonNull
    public final TextView wishTitleTv;

    @NonNull
    public final ImageView wishedAwardAnim;

    @NonNull
    public final ImageView wishedAwardBgIv;

    @NonNull
    public final ImageView wishedAwardGold01;

    @NonNull
    public final ImageView wishedAwardGold02;

    @NonNull
    public final ImageView wishedAwardGoldBg01;

    @NonNull
    public final ImageView wishedAwardGoldBg02;

    @NonNull
    public final ImageView wishedAwardIv;

    @NonNull
    public final ImageView wishedAwardToGoldAnim;

    @NonNull
    public final ImageView wishedBgIv;

    @NonNull
    public final TextView wishedBtnTv;

    @NonNull
    public final TextView wishedContentTv;

    @NonNull
    public final ImageView wishedGoldBgIv;

    @NonNull
    public final TextView wishedGoldBtnTv;

    @NonNull
    public final ConstraintLayout wishedGoldParent;

    @NonNull
    public final TextView wishedGoldTitleTv;

    @NonNull
    public final TextView wishedNameTv;

    @NonNull
    public final ConstraintLayout wishedParent;

    @NonNull
    public final TextView wishedTitleTv;

    @Bindable
    public View.OnClickListener mOnClick;
}
