/*
 * Exposes the RecyclerView and title TextView of the activity_friend_impression layout, plus a
 * bindable click listener. The inflate and bind overloads add the default component when none is
 * given and pass R.layout.activity_friend_impression to ViewDataBinding. setOnClick is abstract,
 * so the concrete binding decides how the listener is stored. getOnClick returns whatever was last
 * set, or null before any call.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class ActivityFriendImpressionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView impressionRv;

  @NonNull
  public final TextView titleTv;

  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * Views arrive in alphabetical field order; ActivityFriendImpressionBindingImpl passes
   * bindings[2] then bindings[1], so both sides must change together.
   */
  public ActivityFriendImpressionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView impressionRv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.impressionRv = impressionRv;
    this.titleTv = titleTv;
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implementations store the listener in mOnClick, and null is accepted.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @NonNull
  public static ActivityFriendImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendImpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<ActivityFriendImpressionBinding>inflateInternal(inflater, R.layout.activity_friend_impression, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFriendImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFriendImpressionBinding>inflateInternal(inflater, R.layout.activity_friend_impression, null, false, component);
  }

  @Deprecated
  public static ActivityFriendImpressionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of an activity_friend_impression inflation.
    return (ActivityFriendImpressionBinding)bind(component, view, R.layout.activity_friend_impression);
  }
}
