/*
 * Typed entry points for the activity_loading_to_unity layout, whose binding only carries its
 * root. Each inflate overload without a component passes DataBindingUtil's default component to a
 * deprecated one, which calls ViewDataBinding.inflateInternal with this layout id. bind does the
 * same through ViewDataBinding's bind for a tree that is already inflated.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Binding for activity_loading_to_unity. The layout binds no views and declares no variables.
 */
public abstract class ActivityLoadingToUnityBinding extends ViewDataBinding {
  /**
   * ActivityLoadingToUnityBindingImpl calls this with a count of 0 observed fields.
   */
  public ActivityLoadingToUnityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityLoadingToUnityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadingToUnityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies the layout
    // parameters.
    return ViewDataBinding.<ActivityLoadingToUnityBinding>inflateInternal(inflater, R.layout.activity_loading_to_unity, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadingToUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadingToUnityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null, so the tree is built without a parent and its root layout attributes wait
    // until it is added.
    return ViewDataBinding.<ActivityLoadingToUnityBinding>inflateInternal(inflater, R.layout.activity_loading_to_unity, null, false, component);
  }

  public static ActivityLoadingToUnityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadingToUnityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind creates the binding for this layout's tree, and the result is cast to this
    // type.
    return (ActivityLoadingToUnityBinding)bind(component, view, R.layout.activity_loading_to_unity);
  }
}
