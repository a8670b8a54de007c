/*
 * Wraps the transparent layout, whose only exposed view is the ConstraintLayout container. Each
 * inflate and bind overload ends in one ViewDataBinding call that carries
 * R.layout.activity_transparent and casts the result to this type. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the deprecated form. The container field
 * is final and set once by the constructor.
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

import com.drarivio.pati.R;

public abstract class ActivityTransparentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout transparentContainer;

  /**
   * Stores the container after ViewDataBinding's setup. A subclass passes the view it found in the
   * inflated tree.
   */
  public ActivityTransparentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout transparentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transparentContainer = transparentContainer;
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, giving a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters, and the returned view has no
    // parent.
    return (ActivityTransparentBinding)inflateInternal(inflater, R.layout.activity_transparent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller owns attaching the returned root, since no parent is given.
    return (ActivityTransparentBinding)inflateInternal(inflater, R.layout.activity_transparent, null, false, component);
  }

  public static ActivityTransparentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTransparentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component-first order calls ViewDataBinding's static bind rather than recursing. The
    // cast throws ClassCastException if another binding type is returned.
    return (ActivityTransparentBinding)bind(component, view, R.layout.activity_transparent);
  }
}
