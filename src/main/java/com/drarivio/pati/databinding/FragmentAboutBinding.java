/*
 * Exposes the views of the fragment_about layout as final fields: the toolbar and its back button,
 * an image, two text blocks, the version text and the agreement text. It also supplies factories
 * that inflate that layout or attach to a view built from it. Every overload ends in the library's
 * inflateInternal or bind call with R.layout.fragment_about, which constructs the concrete
 * subclass and passes the views to the constructor.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Binding for fragment_about: the toolbar with its back button, the about image and texts, the
 * version and the agreement links.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementPrivacyTv;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView iconAbout2;

  @NonNull
  public final ImageView iconAboutImg;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView versionCode;

  /**
   * Stores the seven views in the order of its parameters; the subclass must pass each found view
   * in the matching position.
   */
  public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementPrivacyTv, ImageView backBtn, TextView iconAbout2, ImageView iconAboutImg,
      TextView textAbout, ConstraintLayout toolBar, TextView versionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementPrivacyTv = agreementPrivacyTv;
    this.backBtn = backBtn;
    this.iconAbout2 = iconAbout2;
    this.iconAboutImg = iconAboutImg;
    this.textAbout = textAbout;
    this.toolBar = toolBar;
    this.versionCode = versionCode;
  }

  /**
   * Shorthand that supplies DataBindingUtil's default component; with attachToRoot false, root
   * only lends layout params to the returned view.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds because the layout id makes the library build a FragmentAboutBinding subclass
   * for this view.
   */
  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
