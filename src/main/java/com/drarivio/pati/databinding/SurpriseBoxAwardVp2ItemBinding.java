/*
 * Gives typed access to the surprise_box_award_vp2_item layout. It exposes that layout's
 * RecyclerView as surpriseBoxAwardVp2Rv and has no bindable variables. Every inflate overload and
 * bind leads to ViewDataBinding with this layout id. The forms without a component argument supply
 * the default component from DataBindingUtil.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class SurpriseBoxAwardVp2ItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView surpriseBoxAwardVp2Rv;

  public SurpriseBoxAwardVp2ItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView surpriseBoxAwardVp2Rv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set once here, from the view the implementing subclass locates.
    this.surpriseBoxAwardVp2Rv = surpriseBoxAwardVp2Rv;
  }

  @NonNull
  public static SurpriseBoxAwardVp2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the caller decides whether the view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxAwardVp2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater; with attachToRoot false, root only
    // supplies layout params.
    return ViewDataBinding.<SurpriseBoxAwardVp2ItemBinding>inflateInternal(inflater, R.layout.surprise_box_award_vp2_item, root, attachToRoot, component);
  }

  @NonNull
  public static SurpriseBoxAwardVp2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxAwardVp2ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached and its layout params are not resolved
    // against a container.
    return ViewDataBinding.<SurpriseBoxAwardVp2ItemBinding>inflateInternal(inflater, R.layout.surprise_box_award_vp2_item, null, false, component);
  }

  public static SurpriseBoxAwardVp2ItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurpriseBoxAwardVp2ItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base method looks up the binding for this layout id and binds view; the cast narrows the
    // result.
    return (SurpriseBoxAwardVp2ItemBinding)bind(component, view, R.layout.surprise_box_award_vp2_item);
  }
}
