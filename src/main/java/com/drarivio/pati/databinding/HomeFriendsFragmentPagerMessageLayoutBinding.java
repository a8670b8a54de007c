/*
 * Declares the public face of the friends-pager message layout: two included layouts and two views
 * as final fields, one bindable click listener, and static factories that inflate or bind the
 * layout by its resource id. The static methods lead to one of two paths, inflateInternal for new
 * views or the library bind for an existing view. Both use the default component when the caller
 * gives none. The concrete subclass supplies the setter and fills the fields through the
 * constructor.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;
import com.drarivio.pati.view.CustomSwipeRefreshLayout;

public abstract class HomeFriendsFragmentPagerMessageLayoutBinding extends ViewDataBinding {
  /**
   * Binding of the included empty-list layout; views inside that include are reached through this
   * object, not through this class.
   */
  @NonNull
  public final ConversationListEmptyLayoutBinding emptyInclude;

  @NonNull
  public final NotificationEnabledTipsLayoutBinding notificationInclude;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Read back by getOnClick; only the subclass setter writes it.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * _localFieldCount is the number of observed slots the base class reserves; the subclass passes
   * 2, one for each included binding.
   */
  public HomeFriendsFragmentPagerMessageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConversationListEmptyLayoutBinding emptyInclude,
      NotificationEnabledTipsLayoutBinding notificationInclude, RecyclerView recycleView,
      CustomSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyInclude = emptyInclude;
    this.notificationInclude = notificationInclude;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static HomeFriendsFragmentPagerMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout params, and the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static HomeFriendsFragmentPagerMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFriendsFragmentPagerMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFriendsFragmentPagerMessageLayoutBinding>inflateInternal(inflater, R.layout.home_friends_fragment_pager_message_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeFriendsFragmentPagerMessageLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: no parent is given, so the new root has no container layout params until
    // it is added somewhere.
    return ViewDataBinding.<HomeFriendsFragmentPagerMessageLayoutBinding>inflateInternal(inflater, R.layout.home_friends_fragment_pager_message_layout, null, false, component);
  }

  public static HomeFriendsFragmentPagerMessageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFriendsFragmentPagerMessageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the library bind returns an untyped binding; the view must be the
    // root of this layout.
    return (HomeFriendsFragmentPagerMessageLayoutBinding)bind(component, view, R.layout.home_friends_fragment_pager_message_layout);
  }
}
