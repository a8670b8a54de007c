/*
 * Declares the typed handle for the fans list layout: an included empty-state binding, a
 * RecyclerView and a CustomSwipeRefreshLayout, all fixed at construction. The static inflate and
 * bind methods are the way in. Each short overload passes DataBindingUtil's default component to
 * its deprecated twin, which hands the layout id to ViewDataBinding and casts the result to this
 * type. The concrete class does the view mapping.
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
 * Binding for home_friends_fragment_pager_fans_list_layout: the refreshable fans list and
 * the included empty view.
 */
public abstract class HomeFriendsFragmentPagerFansListLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included empty layout, not a View; its views are reached through it.
   */
  @NonNull
  public final ConversationListEmptyLayoutBinding emptyInclude;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  public HomeFriendsFragmentPagerFansListLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConversationListEmptyLayoutBinding emptyInclude,
      RecyclerView recycleView, CustomSwipeRefreshLayout swipeRefreshLayout) {
    // The parent keeps the root and the count of observed fields, which the concrete class gives
    // as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyInclude = emptyInclude;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static HomeFriendsFragmentPagerFansListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFriendsFragmentPagerFansListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFriendsFragmentPagerFansListLayoutBinding>inflateInternal(inflater, R.layout.home_friends_fragment_pager_fans_list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFriendsFragmentPagerFansListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFriendsFragmentPagerFansListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<HomeFriendsFragmentPagerFansListLayoutBinding>inflateInternal(inflater, R.layout.home_friends_fragment_pager_fans_list_layout, null, false, component);
  }

  public static HomeFriendsFragmentPagerFansListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFriendsFragmentPagerFansListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root inflated from this layout; the result is cast to this type.
    return (HomeFriendsFragmentPagerFansListLayoutBinding)bind(component, view, R.layout.home_friends_fragment_pager_fans_list_layout);
  }
}
