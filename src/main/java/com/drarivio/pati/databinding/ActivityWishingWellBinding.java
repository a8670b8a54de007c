/*
 * Holds typed references to the five views of the activity_wishing_well layout and provides static
 * factories that inflate that layout or bind an existing view to it. Each overload without a
 * component argument fills in DataBindingUtil's default component and delegates to a form that
 * calls ViewDataBinding.inflateInternal or bind with this layout's id. The class is abstract, so
 * instances come from a concrete subclass that supplies the views to the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class ActivityWishingWellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  public ActivityWishingWellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, RecyclerView rv, TextView titleTv, ConstraintLayout toolbar,
      ImageView toolbarBack) {
    // The superclass keeps the component, root and local field count; only the view references are
    // stored here, in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.rv = rv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityWishingWellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root and attachToRoot arguments go unchanged to the four-argument form; only the
    // component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWishingWellBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated two-argument form, which inflates with a null parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWishingWellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned binding's root view has no parent
    // yet, so the caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivityWishingWellBinding>inflateInternal(inflater, R.layout.activity_wishing_well, null, false, component);
  }

  public static ActivityWishingWellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWishingWellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_wishing_well, because the
    // superclass bind picks the binding type from that layout id.
    return (ActivityWishingWellBinding)bind(component, view, R.layout.activity_wishing_well);
  }

  @Deprecated
  @NonNull
  public static ActivityWishingWellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the two-argument form, so the layout id appears only in
    // these two calls and in bind.
    return ViewDataBinding.<ActivityWishingWellBinding>inflateInternal(inflater, R.layout.activity_wishing_well, root, attachToRoot, component);
  }
}
