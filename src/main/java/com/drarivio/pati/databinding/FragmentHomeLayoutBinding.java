/*
 * Declares the typed handle for fragment_home_layout. It holds final references to the layout's
 * views and to three included layout bindings, plus a bindable HomeViewModel that the concrete
 * subclass passes down to those includes. Callers set the model through the abstract setViewModel
 * and read it back with getViewModel. The static inflate and bind factories all route to
 * ViewDataBinding library calls keyed by R.layout.fragment_home_layout, using either the given
 * component or DataBindingUtil's default one.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.ui.album.widget.PreviewViewPager;
import com.drarivio.pati.view.GatherLayout;
import com.drarivio.pati.viewmodel.HomeViewModel;

public abstract class FragmentHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FragmentHomeLayoutBottomLayoutBinding bottomInclude;

  @NonNull
  public final ConstraintLayout guideTop;

  @NonNull
  public final ImageView guideTopLeft;

  @NonNull
  public final ImageView guideTopRight;

  @NonNull
  public final GatherLayout homeFragmentRoot;

  @NonNull
  public final PreviewViewPager homeViewPager;

  @NonNull
  public final FragmentHomePagerIndicatorLayoutBinding indicator;

  @NonNull
  public final SurpriseBoxLuckTipsBinding surpriseBoxLuckTips;

  @Bindable
  public HomeViewModel viewModel;

  /**
   * Included layouts arrive as their own binding objects rather than as views. homeFragmentRoot is
   * the root of the layout.
   */
  public FragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentHomeLayoutBottomLayoutBinding bottomInclude, ConstraintLayout guideTop,
      ImageView guideTopLeft, ImageView guideTopRight, GatherLayout homeFragmentRoot,
      PreviewViewPager homeViewPager, FragmentHomePagerIndicatorLayoutBinding indicator,
      SurpriseBoxLuckTipsBinding surpriseBoxLuckTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomInclude = bottomInclude;
    this.guideTop = guideTop;
    this.guideTopLeft = guideTopLeft;
    this.guideTopRight = guideTopRight;
    this.homeFragmentRoot = homeFragmentRoot;
    this.homeViewPager = homeViewPager;
    this.indicator = indicator;
    this.surpriseBoxLuckTips = surpriseBoxLuckTips;
  }

  /**
   * Implementations store the model and schedule a rebind that forwards it to the included
   * bindings.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    // Returns the model as last set, or null if none has been set.
    return viewModel;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and its root layout
    // params are not resolved.
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, null, false, component);
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, root, attachToRoot, component);
  }

  public static FragmentHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id, so view should be the root of an
    // inflated fragment_home_layout.
    return (FragmentHomeLayoutBinding)bind(component, view, R.layout.fragment_home_layout);
  }
}
