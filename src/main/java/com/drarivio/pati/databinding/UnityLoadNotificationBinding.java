/*
 * Abstract binding for the unity_load_notification layout, exposing the FrameLayout that the
 * layout supplies. Static bind and inflate overloads build an instance from an existing view or by
 * inflating the layout. Those that take no component pass DataBindingUtil's default component to a
 * deprecated overload. That overload calls ViewDataBinding's bind or inflateInternal with
 * R.layout.unity_load_notification and casts the result down to this type.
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

public abstract class UnityLoadNotificationBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout unityRootRl;

    /**
     * The FrameLayout is stored as found by the subclass; the field count is handed to
     * ViewDataBinding unchanged.
     */
    public UnityLoadNotificationBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout unityRootRl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.unityRootRl = unityRootRl;
    }

    public static UnityLoadNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UnityLoadNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if R.layout.unity_load_notification maps to a subclass of this type.
        return (UnityLoadNotificationBinding)bind(component, view, R.layout.unity_load_notification);
    }

    @NonNull
    public static UnityLoadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnityLoadNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; root and attachToRoot pass through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UnityLoadNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UnityLoadNotificationBinding)inflateInternal(inflater, R.layout.unity_load_notification, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static UnityLoadNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root with false returns a view without a parent.
        return (UnityLoadNotificationBinding)inflateInternal(inflater, R.layout.unity_load_notification, null, false, component);
    }
}
