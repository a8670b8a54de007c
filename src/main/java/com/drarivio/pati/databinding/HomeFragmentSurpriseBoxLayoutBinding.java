/*
 * Declares the binding for the surprise box layout. It exposes the ConstraintLayout root, a
 * SwipeRefreshLayout, a RecyclerView and giftContainer, which is the binding of an included layout
 * rather than a plain view. The subclass supplies all four from its mapped array through the
 * constructor. Static inflate and bind methods create or attach the binding for
 * R.layout.home_fragment_surprise_box_layout. Overloads without a component forward to the
 * deprecated ones with DataBindingUtil's default component.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarivio.pati.R;

public abstract class HomeFragmentSurpriseBoxLayoutBinding extends ViewDataBinding {
    @NonNull
    public final SurpriseBoxGiftPackageLayoutBinding giftContainer;
    @NonNull
    public final ConstraintLayout surpriseBoxGather;
    @NonNull
    public final SwipeRefreshLayout surpriseBoxRefresh;
    @NonNull
    public final RecyclerView surpriseBoxRv;

    /**
     * Each view argument is assigned to its final field once here; the fields are never reassigned
     * afterwards.
     */
    public HomeFragmentSurpriseBoxLayoutBinding(Object _bindingComponent, View _root,
        int _localFieldCount, SurpriseBoxGiftPackageLayoutBinding giftContainer,
        ConstraintLayout surpriseBoxGather, SwipeRefreshLayout surpriseBoxRefresh,
        RecyclerView surpriseBoxRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftContainer = giftContainer;
        this.surpriseBoxGather = surpriseBoxGather;
        this.surpriseBoxRefresh = surpriseBoxRefresh;
        this.surpriseBoxRv = surpriseBoxRv;
    }

    @NonNull
    public static HomeFragmentSurpriseBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the view is not added
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentSurpriseBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation builds the included gift package layout too, so giftContainer is ready when
        // this returns.
        return (HomeFragmentSurpriseBoxLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_surprise_box_layout, root, attachToRoot, component);
    }

    @NonNull
    public static HomeFragmentSurpriseBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeFragmentSurpriseBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root to
        // a parent.
        return (HomeFragmentSurpriseBoxLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.home_fragment_surprise_box_layout, null, false, component);
    }

    public static HomeFragmentSurpriseBoxLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeFragmentSurpriseBoxLayoutBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The returned binding is cast to this type for the view's layout id; view is expected to
        // be the root of this layout.
        return (HomeFragmentSurpriseBoxLayoutBinding)bind(component, view, R.layout.home_fragment_surprise_box_layout);
    }
}
