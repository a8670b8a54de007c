/*
 * Declares the typed view fields and the onClick variable of the splash layout, and the static
 * entry points that create or attach such a binding. Every inflate overload ends in
 * inflateInternal with the activity_splash layout, and the overloads without a component fill in
 * DataBindingUtil's default one. bind reuses the layout id to cast the binding attached to an
 * existing view. The concrete subclass supplies setOnClick and fills the fields through this
 * constructor.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Binding for activity_splash: the splash image, the skip label and their containers. Also
 * included by activity_login, which shows its avatar in imageContent.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final TextView jumpTv;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout viewParent;

  /**
   * Holds the last listener passed to setOnClick; getOnClick only reads it and does not request a
   * rebind.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageContent, TextView jumpTv, FrameLayout rootView, LinearLayout viewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageContent = imageContent;
    this.jumpTv = jumpTv;
    this.rootView = rootView;
    this.viewParent = viewParent;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets the caller choose a parent and whether to attach to it; with attachToRoot false the
    // parent only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the root view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
