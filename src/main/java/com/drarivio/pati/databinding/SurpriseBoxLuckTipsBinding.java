/*
 * Declares the binding type for the surprise_box_luck_tips layout, exposing its four id-bearing
 * views as public fields plus a HomeViewModel variable. It offers static inflate and bind entry
 * points. Every inflate overload funnels into inflateInternal with this layout resource and either
 * the caller's component or the default one from DataBindingUtil. A concrete subclass then
 * receives the looked-up views through this constructor and implements setViewModel.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.viewmodel.HomeViewModel;

public abstract class SurpriseBoxLuckTipsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView surpriseBoxLuckTipsArrow;

  @NonNull
  public final LinearLayout surpriseBoxLuckTipsContainer;

  @NonNull
  public final AppCompatTextView surpriseBoxLuckTipsContent;

  @NonNull
  public final OverlapStrokeTextView surpriseBoxLuckTipsOk;

  /**
   * Written by the subclass's setViewModel, which also flags a rebind. Assigning the field
   * directly would skip that step and leave the views unchanged.
   */
  @Bindable
  public HomeViewModel mViewModel;

  public SurpriseBoxLuckTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView surpriseBoxLuckTipsArrow, LinearLayout surpriseBoxLuckTipsContainer,
      AppCompatTextView surpriseBoxLuckTipsContent, OverlapStrokeTextView surpriseBoxLuckTipsOk) {
    // _localFieldCount tells the base class how many observables to track; the luck-tips subclass
    // passes 1 for its LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.surpriseBoxLuckTipsArrow = surpriseBoxLuckTipsArrow;
    this.surpriseBoxLuckTipsContainer = surpriseBoxLuckTipsContainer;
    this.surpriseBoxLuckTipsContent = surpriseBoxLuckTipsContent;
    this.surpriseBoxLuckTipsOk = surpriseBoxLuckTipsOk;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SurpriseBoxLuckTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SurpriseBoxLuckTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SurpriseBoxLuckTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so no parent layout parameters are applied to
    // the root.
    return ViewDataBinding.<SurpriseBoxLuckTipsBinding>inflateInternal(inflater, R.layout.surprise_box_luck_tips, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SurpriseBoxLuckTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<SurpriseBoxLuckTipsBinding>inflateInternal(inflater, R.layout.surprise_box_luck_tips, root, attachToRoot, component);
  }

  public static SurpriseBoxLuckTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurpriseBoxLuckTipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than inflating a new one, and casts
    // the result to this type.
    return (SurpriseBoxLuckTipsBinding)bind(component, view, R.layout.surprise_box_luck_tips);
  }
}
