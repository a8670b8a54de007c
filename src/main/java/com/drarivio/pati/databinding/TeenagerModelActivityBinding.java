/*
 * Binds the teenager_model_activity layout, exposing only its root ConstraintLayout and no
 * bindable variables. The static inflate and bind overloads all end in ViewDataBinding with
 * R.layout.teenager_model_activity, which picks the concrete subclass by layout id. The overloads
 * without a component argument pass DataBindingUtil's default component.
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

public abstract class TeenagerModelActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout teenagerRoot;

  /**
   * teenagerRoot is the root view itself, which the subclass maps into slot 0.
   */
  public TeenagerModelActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout teenagerRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teenagerRoot = teenagerRoot;
  }

  @NonNull
  public static TeenagerModelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeenagerModelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the root in a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeenagerModelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeenagerModelActivityBinding>inflateInternal(inflater, R.layout.teenager_model_activity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeenagerModelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeenagerModelActivityBinding>inflateInternal(inflater, R.layout.teenager_model_activity, null, false, component);
  }

  public static TeenagerModelActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeenagerModelActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from teenager_model_activity; the cast assumes the lookup
    // by layout id returns this type.
    return (TeenagerModelActivityBinding)bind(component, view, R.layout.teenager_model_activity);
  }
}
