/*
 * Declares the typed handle for the group list layout: a RecyclerView and a
 * CustomSwipeRefreshLayout, with no included layout, both set once in the constructor. The static
 * inflate and bind methods create it. Short overloads fill in DataBindingUtil's default component
 * and call the deprecated ones, which pass the layout id to ViewDataBinding and cast what comes
 * back to this type.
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
import com.drarivio.pati.view.CustomSwipeRefreshLayout;

/**
 * Binding for home_friends_fragment_pager_group_list_layout: the refreshable group list.
 */
public abstract class HomeFriendsFragmentPagerGroupListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Unlike the fans and followed bindings there is no include parameter; the order is recycler,
   * then refresh layout.
   */
  public HomeFriendsFragmentPagerGroupListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, CustomSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static HomeFriendsFragmentPagerGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false keeps root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFriendsFragmentPagerGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFriendsFragmentPagerGroupListLayoutBinding>inflateInternal(inflater, R.layout.home_friends_fragment_pager_group_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFriendsFragmentPagerGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFriendsFragmentPagerGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view.
    return ViewDataBinding.<HomeFriendsFragmentPagerGroupListLayoutBinding>inflateInternal(inflater, R.layout.home_friends_fragment_pager_group_list_layout, null, false, component);
  }

  public static HomeFriendsFragmentPagerGroupListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFriendsFragmentPagerGroupListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root inflated from this layout; the result is cast to this type.
    return (HomeFriendsFragmentPagerGroupListLayoutBinding)bind(component, view, R.layout.home_friends_fragment_pager_group_list_layout);
  }
}
