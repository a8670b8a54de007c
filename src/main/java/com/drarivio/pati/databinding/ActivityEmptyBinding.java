/*
 * Wraps the activity_empty layout, whose only exposed view is a FrameLayout, in a data binding
 * object. The short inflate and bind overloads add DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass R.layout.activity_empty to
 * ViewDataBinding, so the view tree and the binding are created together. ActivityEmptyBindingImpl
 * supplies the rebind logic.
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

public abstract class ActivityEmptyBinding extends ViewDataBinding {
  /**
   * Layout root container; ActivityEmptyBindingImpl passes bindings[0] here, which is the root
   * slot mapBindings fills, so it is never null after construction.
   */
  @NonNull
  public final FrameLayout unityRootRl;

  public ActivityEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout unityRootRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.unityRootRl = unityRootRl;
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the inflated tree is returned unattached and root only supplies
    // layout parameters, following LayoutInflater rules.
    return ViewDataBinding.<ActivityEmptyBinding>inflateInternal(inflater, R.layout.activity_empty, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null with false inflates without a parent, so layout parameters from the XML root
    // are not resolved against any container.
    return ViewDataBinding.<ActivityEmptyBinding>inflateInternal(inflater, R.layout.activity_empty, null, false, component);
  }

  @Deprecated
  public static ActivityEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of an activity_empty inflation, because bind
    // looks up the binding for that layout id.
    return (ActivityEmptyBinding)bind(component, view, R.layout.activity_empty);
  }
}
