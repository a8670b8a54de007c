/*
 * Holds the two views of the party layout, the WrapRecyclerView partyRecycleView and the
 * SwipeRefreshLayout swipeRefreshLayout, with no bindable variables. The static inflate and bind
 * methods create or attach an instance for R.layout.home_fragment_party_layout. Each shorter
 * overload supplies DataBindingUtil.getDefaultComponent() and forwards to the deprecated variant
 * that takes the component as an Object.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarivio.pati.R;
import com.drarivio.pati.view.WrapRecyclerView;

@SuppressWarnings("unchecked")
public abstract class HomeFragmentPartyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final WrapRecyclerView partyRecycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The views are assigned in parameter order, and _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public HomeFragmentPartyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WrapRecyclerView partyRecycleView,
      SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partyRecycleView = partyRecycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static HomeFragmentPartyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentPartyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentPartyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the party layout and returns its binding typed as this class.
    return ViewDataBinding.<HomeFragmentPartyLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_party_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeFragmentPartyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from one.
    return ViewDataBinding.<HomeFragmentPartyLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_party_layout, null, false, component);
  }

  public static HomeFragmentPartyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentPartyLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout id.
    return (HomeFragmentPartyLayoutBinding)bind(component, view, R.layout.home_fragment_party_layout);
  }
}
