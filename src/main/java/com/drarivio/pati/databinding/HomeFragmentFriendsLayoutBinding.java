/*
 * Gives typed access to friendViewPager, the one named view of home_fragment_friends_layout, and
 * declares no bindable variables. The static inflate and bind methods create the concrete binding,
 * either by inflating the layout or by wrapping a view already inflated from it. The overloads
 * without a component argument fill in the default DataBindingComponent and delegate to the
 * deprecated ones.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.ui.album.widget.PreviewViewPager;

public abstract class HomeFragmentFriendsLayoutBinding extends ViewDataBinding {
  /**
   * Available as soon as construction finishes; this class holds no other state.
   */
  @NonNull
  public final PreviewViewPager friendViewPager;

  public HomeFragmentFriendsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PreviewViewPager friendViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendViewPager = friendViewPager;
  }

  /**
   * Uses the default DataBindingComponent and forwards root and attachToRoot unchanged.
   */
  @NonNull
  public static HomeFragmentFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFriendsLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_friends_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * to a container.
   */
  @NonNull
  public static HomeFragmentFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentFriendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFriendsLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_friends_layout, null, false, component);
  }

  /**
   * The view must have been inflated from home_fragment_friends_layout for the cast on the
   * returned binding to hold.
   */
  public static HomeFragmentFriendsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentFriendsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentFriendsLayoutBinding)bind(component, view, R.layout.home_fragment_friends_layout);
  }
}
