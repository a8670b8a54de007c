/*
 * Holds the view handles of a banner item layout: the root ConstraintLayout bannerCl, the
 * RecyclerView bannerIndicator and the ViewPagerCopy bannerVp. It also holds one bindable
 * ItemClickListener, whose setter is left to subclasses. The static inflate and bind methods
 * create or attach an instance for R.layout.home_fragment_party_item_banner_layout. Each shorter
 * overload supplies the default DataBindingComponent and forwards to the deprecated variant that
 * takes the component as an Object.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.ui.home.party.banner.ViewPagerCopy;

public abstract class HomeFragmentPartyItemBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bannerCl;

  @NonNull
  public final RecyclerView bannerIndicator;

  @NonNull
  public final ViewPagerCopy bannerVp;

  /**
   * Read through getItemClickListener; the Impl's setter stores it without scheduling a rebind, so
   * nothing in the layout reacts when it changes.
   */
  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * View arguments are assigned in parameter order; the Impl passes bindings slots 0, 2 and 1, in
   * that order.
   */
  public HomeFragmentPartyItemBannerLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bannerCl, RecyclerView bannerIndicator,
      ViewPagerCopy bannerVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCl = bannerCl;
    this.bannerIndicator = bannerIndicator;
    this.bannerVp = bannerVp;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static HomeFragmentPartyItemBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentPartyItemBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentPartyItemBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the banner layout and returns its binding typed as this class.
    return ViewDataBinding.<HomeFragmentPartyItemBannerLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_party_item_banner_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeFragmentPartyItemBannerLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated without a parent and stays detached.
    return ViewDataBinding.<HomeFragmentPartyItemBannerLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_party_item_banner_layout, null, false, component);
  }

  public static HomeFragmentPartyItemBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentPartyItemBannerLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from the banner layout id.
    return (HomeFragmentPartyItemBannerLayoutBinding)bind(component, view, R.layout.home_fragment_party_item_banner_layout);
  }
}
