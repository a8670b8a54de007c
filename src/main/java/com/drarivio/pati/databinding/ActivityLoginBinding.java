/*
 * Typed access to the activity_login layout. The constructor stores, from the Impl's mapped array,
 * the agreement and login panels, four login rows with their hint texts, and the
 * ActivitySplashBinding of the included layout. mOnClick holds the one listener that the clickable
 * views share. getOnClick reads it, and the abstract setOnClick, implemented in
 * ActivityLoginBindingImpl, stores it and schedules the rebind that attaches it. The static
 * inflate and bind overloads end in ViewDataBinding with this layout id, using the default
 * component unless one is passed.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Binding for activity_login: the agreement panel, the login panel with one row and one
 * last-used hint per channel, and the included activity_splash that shows the avatar.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout agreementClickParent;

  @NonNull
  public final RelativeLayout agreementParentRl;

  /**
   * A nested binding rather than a view; its root is the included tree, and the Impl folds its
   * pending state into this binding's.
   */
  @NonNull
  public final ActivitySplashBinding include;

  @NonNull
  public final TextView loginAgreement;

  @NonNull
  public final RelativeLayout loginParentRl;

  @NonNull
  public final TextView lyLoginHint;

  @NonNull
  public final LinearLayout lyLoginLl;

  @NonNull
  public final TextView phoneLoginHint;

  @NonNull
  public final LinearLayout phoneLoginLl;

  @NonNull
  public final TextView qqLoginHint;

  @NonNull
  public final LinearLayout qqLoginLl;

  @NonNull
  public final TextView wxLoginHint;

  @NonNull
  public final LinearLayout wxLoginLl;

  /**
   * Meant to be set through setOnClick; a direct write to this field requests no rebind, so the
   * views keep the old listener until another pass runs.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * Thirteen references in name order; the Impl picks each from its slot, such as include from 6
   * and wxLoginLl from 2.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout agreementClickParent, RelativeLayout agreementParentRl,
      ActivitySplashBinding include, TextView loginAgreement, RelativeLayout loginParentRl,
      TextView lyLoginHint, LinearLayout lyLoginLl, TextView phoneLoginHint,
      LinearLayout phoneLoginLl, TextView qqLoginHint, LinearLayout qqLoginLl, TextView wxLoginHint,
      LinearLayout wxLoginLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementClickParent = agreementClickParent;
    this.agreementParentRl = agreementParentRl;
    this.include = include;
    this.loginAgreement = loginAgreement;
    this.loginParentRl = loginParentRl;
    this.lyLoginHint = lyLoginHint;
    this.lyLoginLl = lyLoginLl;
    this.phoneLoginHint = phoneLoginHint;
    this.phoneLoginLl = phoneLoginLl;
    this.qqLoginHint = qqLoginHint;
    this.qqLoginLl = qqLoginLl;
    this.wxLoginHint = wxLoginHint;
    this.wxLoginLl = wxLoginLl;
  }

  /**
   * Implementations must flag the listener dirty and request a rebind so that it reaches the rows.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only lends its layout
    // parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the tree's root layout attributes are not resolved until it is added.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from activity_login and casts the base result.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
