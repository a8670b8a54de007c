/*
 * Exposes the single TextView indicatorTv of the home_fragment_party_bannner_indicator_item_layout
 * layout and declares no bindable variables. Instances come only from the static factories: the
 * inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and bind wraps a
 * view already inflated from it. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class HomeFragmentPartyBannnerIndicatorItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView indicatorTv;

  /**
   * Stores the view a subclass has already found; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  public HomeFragmentPartyBannnerIndicatorItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView indicatorTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorTv = indicatorTv;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view
   * itself, as list adapters usually do.
   */
  @NonNull
  public static HomeFragmentPartyBannnerIndicatorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentPartyBannnerIndicatorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentPartyBannnerIndicatorItemLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_party_bannner_indicator_item_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is detached.
   */
  @NonNull
  public static HomeFragmentPartyBannnerIndicatorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentPartyBannnerIndicatorItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentPartyBannnerIndicatorItemLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_party_bannner_indicator_item_layout, null, false, component);
  }

  /**
   * The view must come from this layout for the binding returned by bind to be of this type.
   */
  public static HomeFragmentPartyBannnerIndicatorItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentPartyBannnerIndicatorItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentPartyBannnerIndicatorItemLayoutBinding)bind(component, view, R.layout.home_fragment_party_bannner_indicator_item_layout);
  }
}
