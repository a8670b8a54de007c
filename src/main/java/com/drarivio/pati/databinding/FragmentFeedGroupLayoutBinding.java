/*
 * Holds typed references to the RecyclerView and the included empty-state binding of the
 * fragment_feed_group_layout layout. Its static factories either inflate that layout or bind a
 * view that is already inflated. Each factory ends in a ViewDataBinding library call keyed by
 * R.layout.fragment_feed_group_layout, and that call builds the concrete subclass. The overloads
 * without a component argument pass DataBindingUtil's default component.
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

public abstract class FragmentFeedGroupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView chatGroupRv;

  @NonNull
  public final ChatGroupListEmptyLayoutBinding includeEmpty;

  /**
   * The concrete subclass passes in views it has already resolved. The base class sizes its table
   * of observed fields from _localFieldCount.
   */
  public FragmentFeedGroupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView chatGroupRv, ChatGroupListEmptyLayoutBinding includeEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatGroupRv = chatGroupRv;
    this.includeEmpty = includeEmpty;
  }

  @NonNull
  public static FragmentFeedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached. Its root layout
    // params are not resolved against any parent.
    return ViewDataBinding.<FragmentFeedGroupLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_group_layout, null, false, component);
  }

  @NonNull
  public static FragmentFeedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to root, but the binding is still what
    // is returned.
    return ViewDataBinding.<FragmentFeedGroupLayoutBinding>inflateInternal(inflater, R.layout.fragment_feed_group_layout, root, attachToRoot, component);
  }

  public static FragmentFeedGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedGroupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding class from the layout id, so view should be the root of an
    // inflated fragment_feed_group_layout.
    return (FragmentFeedGroupLayoutBinding)bind(component, view, R.layout.fragment_feed_group_layout);
  }
}
