/*
 * Typed access to the activity_internal_share layout. The constructor fills the public final
 * fields once from the views the Impl maps: the RadioGroup, its four RadioButtons, the ViewPager
 * and the back ImageView. The click listener lives in mClick. getClick reads it, and the abstract
 * setClick, implemented in ActivityInternalShareBindingImpl, stores it and schedules the rebind
 * that applies it. The static inflate and bind overloads all end in ViewDataBinding with the
 * activity_internal_share layout id, using the default component unless one is passed.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.drarivio.pati.R;

/**
 * Binding for activity_internal_share: the back control, the four tab buttons and the pager.
 */
public abstract class ActivityInternalShareBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton fansRb;

  @NonNull
  public final RadioButton followedRb;

  @NonNull
  public final RadioButton groupRb;

  @NonNull
  public final RadioButton recentRb;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ViewPager vp;

  /**
   * Meant to be written through setClick; assigning the field directly sets no dirty flag and
   * schedules no rebind, so the view keeps its old listener.
   */
  @Bindable
  public View.OnClickListener mClick;

  /**
   * Parameters come in name order, not layout order; the Impl takes each view from its slot in the
   * mapped array.
   */
  public ActivityInternalShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton fansRb, RadioButton followedRb, RadioButton groupRb, RadioButton recentRb,
      RadioGroup rg, ImageView toolbarBack, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fansRb = fansRb;
    this.followedRb = followedRb;
    this.groupRb = groupRb;
    this.recentRb = recentRb;
    this.rg = rg;
    this.toolbarBack = toolbarBack;
    this.vp = vp;
  }

  /**
   * Implementations must mark the listener dirty and request a rebind; only storing mClick would
   * never reach the view.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityInternalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies the layout
    // parameters.
    return ViewDataBinding.<ActivityInternalShareBinding>inflateInternal(inflater, R.layout.activity_internal_share, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInternalShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInternalShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // root is null, so the tree is built without a parent and its root layout attributes wait
    // until it is added.
    return ViewDataBinding.<ActivityInternalShareBinding>inflateInternal(inflater, R.layout.activity_internal_share, null, false, component);
  }

  public static ActivityInternalShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInternalShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Creates the binding for a tree already inflated from this layout and casts the base result.
    return (ActivityInternalShareBinding)bind(component, view, R.layout.activity_internal_share);
  }
}
