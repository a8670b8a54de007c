/*
 * Holds typed references to the views of the activity_anonymous_friend layout: a root
 * ConstraintLayout, a toolbar with a back image and a title text, and a RecyclerView. It also
 * offers static factories that either inflate that layout or wrap a view that is already inflated.
 * The overloads without a component look up DataBindingUtil's default component and forward to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding, which builds the concrete
 * subclass that fills the final fields through the constructor.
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

public abstract class ActivityAnonymousFriendBinding extends ViewDataBinding {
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

  public ActivityAnonymousFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootView, RecyclerView rv, TextView titleTv,
      ConstraintLayout toolbar, ImageView toolbarBack) {
    // The base constructor must run before the fields are set; _localFieldCount sizes the base
    // class's table of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.rv = rv;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityAnonymousFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnonymousFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view tree, so the caller must attach
    // the root itself, for example by passing getRoot() to setContentView.
    return ViewDataBinding.<ActivityAnonymousFriendBinding>inflateInternal(inflater, R.layout.activity_anonymous_friend, null, false, component);
  }

  @NonNull
  public static ActivityAnonymousFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnonymousFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAnonymousFriendBinding>inflateInternal(inflater, R.layout.activity_anonymous_friend, root, attachToRoot, component);
  }

  public static ActivityAnonymousFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnonymousFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this class, so the view passed in must come from the
    // activity_anonymous_friend layout.
    return (ActivityAnonymousFriendBinding)bind(component, view, R.layout.activity_anonymous_friend);
  }
}
