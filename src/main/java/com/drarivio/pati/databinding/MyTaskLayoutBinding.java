/*
 * Exposes six views of the my_task_layout layout and one bindable click listener. Subclasses
 * implement setClick, and getClick returns the mClick field that the setter fills. The static
 * inflate and bind methods pass the layout id and DataBindingUtil's default component through to
 * ViewDataBinding, and the deprecated overloads do the work.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class MyTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout goldParent;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLl;

  @NonNull
  public final LinearLayout toolbarBack;

  /**
   * In MyTaskLayoutBindingImpl, taps on both toolbarBack and goldParent are forwarded to this one
   * listener. It tells them apart only by the View it receives.
   */
  @Bindable
  public View.OnClickListener mClick;

  /**
   * _localFieldCount is the number of observed fields. MyTaskLayoutBindingImpl passes 0.
   */
  public MyTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LinearLayout goldParent, TextView money, TextView title,
      ConstraintLayout titleLl, LinearLayout toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.goldParent = goldParent;
    this.money = money;
    this.title = title;
    this.titleLl = titleLl;
    this.toolbarBack = toolbarBack;
  }

  /**
   * MyTaskLayoutBindingImpl stores the listener, raises dirty bit 0x1 and notifies property id 7.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static MyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root for layout parameters, and attaches the view only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MyTaskLayoutBinding>inflateInternal(inflater, R.layout.my_task_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyTaskLayoutBinding>inflateInternal(inflater, R.layout.my_task_layout, null, false, component);
  }

  public static MyTaskLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from my_task_layout, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MyTaskLayoutBinding)bind(component, view, R.layout.my_task_layout);
  }
}
