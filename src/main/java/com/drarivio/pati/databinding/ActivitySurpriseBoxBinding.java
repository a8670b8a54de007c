/*
 * Gives typed access to the surprise box screen's views. Each static inflate or bind overload ends
 * in a single ViewDataBinding call that carries R.layout.activity_surprise_box and casts the
 * result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, so callers
 * never supply a component themselves. The title bar, its two text views and the fragment
 * container are final fields, set once by the constructor from views a subclass has already
 * located in the inflated tree.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class ActivitySurpriseBoxBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final AppCompatTextView surpriseBoxBack;

  @NonNull
  public final AppCompatTextView surpriseBoxGold;

  @NonNull
  public final RelativeLayout surpriseBoxTitleBar;

  /**
   * Hands the component, root and count of observed fields to ViewDataBinding before storing the
   * views. The caller must pass the views in this parameter order, since the two AppCompatTextView
   * arguments can be swapped without a compile error.
   */
  public ActivitySurpriseBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, AppCompatTextView surpriseBoxBack,
      AppCompatTextView surpriseBoxGold, RelativeLayout surpriseBoxTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.surpriseBoxBack = surpriseBoxBack;
    this.surpriseBoxGold = surpriseBoxGold;
    this.surpriseBoxTitleBar = surpriseBoxTitleBar;
  }

  public static ActivitySurpriseBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySurpriseBoxBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This three-argument call resolves to ViewDataBinding's protected static bind (component
    // first), not to this overload, so it does not recurse. The cast throws ClassCastException if
    // the returned binding is not of this type.
    return (ActivitySurpriseBoxBinding)bind(component, view, R.layout.activity_surprise_box);
  }

  @NonNull
  public static ActivitySurpriseBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySurpriseBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySurpriseBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view is returned
    // unattached.
    return (ActivitySurpriseBoxBinding)inflateInternal(inflater, R.layout.activity_surprise_box, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySurpriseBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return (ActivitySurpriseBoxBinding)inflateInternal(inflater, R.layout.activity_surprise_box, null, false, component);
  }
}
