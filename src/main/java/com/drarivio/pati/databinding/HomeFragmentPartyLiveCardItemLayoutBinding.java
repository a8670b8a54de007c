/*
 * Declares the binding for a live card item layout: one ImageView plus three bindable values, an
 * ItemClickListener, a LiveCardItemBean and an int position. The setters are abstract and left to
 * the subclass, while the getters return the stored fields directly. Static inflate and bind
 * methods create or attach the binding for R.layout.home_fragment_party_live_card_item_layout.
 * Overloads without a component argument forward to the deprecated ones with DataBindingUtil's
 * default component, and each casts the ViewDataBinding the library returns to this type.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.LiveCardItemBean;

public abstract class HomeFragmentPartyLiveCardItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView liveCardImage;

    @Bindable
    public ItemClickListener mItemClickListener;

    @Bindable
    public LiveCardItemBean mLiveCardItemBean;

    /**
     * Holds 0, the int default, until setPosition is called.
     */
    @Bindable
    public int mPosition;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass in
     * this package passes 0.
     */
    public HomeFragmentPartyLiveCardItemLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView liveCardImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.liveCardImage = liveCardImage;
    }

    public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setLiveCardItemBean(@Nullable LiveCardItemBean liveCardItemBean);

    @Nullable
    public LiveCardItemBean getLiveCardItemBean() {
        return mLiveCardItemBean;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static HomeFragmentPartyLiveCardItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentPartyLiveCardItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // inflateInternal inflates the layout through the binding machinery, so the result is this
        // layout's binding subclass, which makes the cast hold.
        return (HomeFragmentPartyLiveCardItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_party_live_card_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentPartyLiveCardItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentPartyLiveCardItemLayoutBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root view has no
        // parent.
        return (HomeFragmentPartyLiveCardItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_party_live_card_item_layout, null, false, component);
    }

    public static HomeFragmentPartyLiveCardItemLayoutBinding bind(@NonNull View view) {
        // Uses the default component, so view must be the root of a view inflated from this
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentPartyLiveCardItemLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library's bind looks up or creates the binding for the given layout id on view, and
        // the result is cast to this type.
        return (HomeFragmentPartyLiveCardItemLayoutBinding)bind(component, view, R.layout.home_fragment_party_live_card_item_layout);
    }
}
