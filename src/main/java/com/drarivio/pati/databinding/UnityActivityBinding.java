/*
 * Abstract binding for the unity_activity layout that exposes its one FrameLayout. Its static
 * methods either bind an already inflated view or inflate the layout. Each overload without a
 * component fills in DataBindingUtil's default component. It then delegates to a deprecated
 * overload, which calls ViewDataBinding's bind or inflateInternal with R.layout.unity_activity and
 * casts the result.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class UnityActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout unityRootRl;

    /**
     * The subclass passes the FrameLayout it found; the local field count goes straight to
     * ViewDataBinding.
     */
    public UnityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout unityRootRl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unityRootRl = unityRootRl;
    }

    public static UnityActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnityActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on R.layout.unity_activity resolving to a UnityActivityBinding subclass.
        return (UnityActivityBinding)bind(component, view, R.layout.unity_activity);
    }

    @NonNull
    public static UnityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnityActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot only matters when root is non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnityActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UnityActivityBinding)inflateInternal(inflater, R.layout.unity_activity, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static UnityActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null root and false, so the inflated view comes back with no parent.
        return (UnityActivityBinding)inflateInternal(inflater, R.layout.unity_activity, null, false, component);
    }
}
