/*
 * Declares typed handles for the views of the wishing-well layout, one bindable click listener,
 * and static factories. The factories either inflate that layout or wrap a view already inflated
 * from it. Each view field is final and filled once through the constructor, which the concrete
 * subclass calls with views cast from its mapped slots. The subclass also implements setClick,
 * which records the listener and schedules a rebind. Callers get an instance from inflate or bind
 * and then call setClick; getClick only reads the stored field.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

/**
 * ViewDataBinding supplies rebinding, the root lookup, and the inflateInternal and bind helpers
 * used below.
 */
public abstract class WishingWellLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView awardContent;

    @NonNull
    public final ImageView awardImage;

    @NonNull
    public final TextView awardName;

    @NonNull
    public final ConstraintLayout awardParent;

    @NonNull
    public final ConstraintLayout dataParent;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView titleHint;

    @NonNull
    public final ConstraintLayout titleLl;

    /**
     * toolbarBack, wishedAwardTv and wishedGoodsBtnTv are the views that the subclass wires to the
     * click listener.
     */
    @NonNull
    public final LinearLayout toolbarBack;

    @NonNull
    public final ImageView wishAwardListBg;

    @NonNull
    public final TextView wishAwardPossess;

    @NonNull
    public final TextView wishEndHint;

    @NonNull
    public final ImageView wishedAwardBg;

    @NonNull
    public final TextView wishedAwardContent;

    @NonNull
    public final ConstraintLayout wishedAwardContentCl;

    @NonNull
    public final ImageView wishedAwardImage;

    @NonNull
    public final ConstraintLayout wishedAwardParent;

    @NonNull
    public final TextView wishedAwardTv;

    @NonNull
    public final TextView wishedGoodsBtnTv;

    /**
     * Every click callback reads this field at click time. Assigning it directly skips the dirty
     * flag and the notifyPropertyChanged call that setClick performs.
     */
    @Bindable
    public View.OnClickListener mClick;

    /**
     * _localFieldCount sizes ViewDataBinding's tracking of observable fields, and each view
     * argument arrives already cast from the mapped slot array.
     */
    public WishingWellLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView awardContent, ImageView awardImage, TextView awardName,
        ConstraintLayout awardParent, ConstraintLayout dataParent, RecyclerView recycler,
        TextView title, TextView titleHint, ConstraintLayout titleLl, LinearLayout toolbarBack,
        ImageView wishAwardListBg, TextView wishAwardPossess, TextView wishEndHint,
        ImageView wishedAwardBg, TextView wishedAwardContent, ConstraintLayout wishedAwardContentCl,
        ImageView wishedAwardImage, ConstraintLayout wishedAwardParent, TextView wishedAwardTv,
        TextView wishedGoodsBtnTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awardContent = awardContent;
        this.awardImage = awardImage;
        this.awardName = awardName;
        this.awardParent = awardParent;
        this.dataParent = dataParent;
        this.recycler = recycler;
        this.title = title;
        this.titleHint = titleHint;
        this.titleLl = titleLl;
        this.toolbarBack = toolbarBack;
        this.wishAwardListBg = wishAwardListBg;
        this.wishAwardPossess = wishAwardPossess;
        this.wishEndHint = wishEndHint;
        this.wishedAwardBg = wishedAwardBg;
        this.wishedAwardContent = wishedAwardContent;
        this.wishedAwardContentCl = wishedAwardContentCl;
        this.wishedAwardImage = wishedAwardImage;
        this.wishedAwardParent = wishedAwardParent;
        this.wishedAwardTv = wishedAwardTv;
        this.wishedGoodsBtnTv = wishedGoodsBtnTv;
    }

    /**
     * The subclass stores the listener, marks it dirty and requests a rebind; a null listener
     * makes clicks do nothing.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the layout is added to root;
     * otherwise root only supplies the layout params.
     */
    @NonNull
    public static WishingWellLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WishingWellLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates wishing_well_layout and returns the binding created for it,
        // typed as this class.
        return ViewDataBinding.<WishingWellLayoutBinding>inflateInternal(inflater, R.layout.wishing_well_layout, root, attachToRoot, component);
    }

    @NonNull
    public static WishingWellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WishingWellLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root's layout params from the XML are not applied until the view is
        // added to a container.
        return ViewDataBinding.<WishingWellLayoutBinding>inflateInternal(inflater, R.layout.wishing_well_layout, null, false, component);
    }

    /**
     * Wraps a view already inflated from wishing_well_layout instead of inflating a new one.
     */
    public static WishingWellLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WishingWellLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (WishingWellLayoutBinding)bind(component, view, R.layout.wishing_well_layout);
    }
}
