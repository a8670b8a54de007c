/*
 * Declares the binding for the under-development placeholder layout, which has two image views and
 * no bindable variables. The views are final fields, set once by the constructor. The inflate and
 * bind overloads all pass R.layout.fragment_under_developing_layout to the base class. Overloads
 * that take no component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class FragmentUnderDevelopingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView developingImg;

  @NonNull
  public final ImageView iconBack;

  public FragmentUnderDevelopingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView developingImg, ImageView iconBack) {
    super(_bindingComponent, _root, _localFieldCount);
    // The first view argument becomes developingImg and the second becomes iconBack, so callers
    // must pass them in that order.
    this.developingImg = developingImg;
    this.iconBack = iconBack;
  }

  @NonNull
  public static FragmentUnderDevelopingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it shares the path of the deprecated overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnderDevelopingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must place the returned root in a
    // view tree.
    return ViewDataBinding.<FragmentUnderDevelopingLayoutBinding>inflateInternal(inflater, R.layout.fragment_under_developing_layout, null, false, component);
  }

  @NonNull
  public static FragmentUnderDevelopingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUnderDevelopingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parent supplies layout parameters; the view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentUnderDevelopingLayoutBinding>inflateInternal(inflater, R.layout.fragment_under_developing_layout, root, attachToRoot, component);
  }

  public static FragmentUnderDevelopingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnderDevelopingLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result for this layout id to this binding type.
    return (FragmentUnderDevelopingLayoutBinding)bind(component, view, R.layout.fragment_under_developing_layout);
  }
}
