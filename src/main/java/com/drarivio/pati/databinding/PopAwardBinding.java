/*
 * Declares typed references to the fifteen views of the award popup layout, plus the static
 * factories that inflate or bind it. The class has no bindable variables, so callers work with the
 * views directly through these fields. The inflate overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal with
 * R.layout.pop_award. The bind overloads follow the same chain for a view that already exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class PopAwardBinding extends ViewDataBinding {
  /**
   * Each field is final and set once in the constructor from the subclass's bindings array, so it
   * refers to the same view for the binding's lifetime.
   */
  @NonNull
  public final LinearLayout award;

  @NonNull
  public final OverlapStrokeTextView awardAccept;

  @NonNull
  public final AppCompatImageView awardAnim;

  @NonNull
  public final AppCompatImageView awardAnimSingleImg;

  @NonNull
  public final AppCompatImageView awardBg;

  @NonNull
  public final ConstraintLayout awardContainer;

  @NonNull
  public final AppCompatImageView awardImg;

  @NonNull
  public final AppCompatTextView awardLuckyValue;

  @NonNull
  public final AppCompatTextView awardMultipleDesc;

  /**
   * The binding gives this RecyclerView no adapter or layout manager; whoever fills the popup must
   * supply them.
   */
  @NonNull
  public final RecyclerView awardMultipleRv;

  @NonNull
  public final AppCompatTextView awardSingleDesc;

  @NonNull
  public final AppCompatImageView awardSingleImg;

  @NonNull
  public final AppCompatTextView awardSingleName;

  @NonNull
  public final OverlapStrokeTextView awardTip;

  @NonNull
  public final LinearLayout awardTitle;

  public PopAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout award, OverlapStrokeTextView awardAccept, AppCompatImageView awardAnim,
      AppCompatImageView awardAnimSingleImg, AppCompatImageView awardBg,
      ConstraintLayout awardContainer, AppCompatImageView awardImg,
      AppCompatTextView awardLuckyValue, AppCompatTextView awardMultipleDesc,
      RecyclerView awardMultipleRv, AppCompatTextView awardSingleDesc,
      AppCompatImageView awardSingleImg, AppCompatTextView awardSingleName,
      OverlapStrokeTextView awardTip, LinearLayout awardTitle) {
    // The superclass gets the root view and local field count before these fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.award = award;
    this.awardAccept = awardAccept;
    this.awardAnim = awardAnim;
    this.awardAnimSingleImg = awardAnimSingleImg;
    this.awardBg = awardBg;
    this.awardContainer = awardContainer;
    this.awardImg = awardImg;
    this.awardLuckyValue = awardLuckyValue;
    this.awardMultipleDesc = awardMultipleDesc;
    this.awardMultipleRv = awardMultipleRv;
    this.awardSingleDesc = awardSingleDesc;
    this.awardSingleImg = awardSingleImg;
    this.awardSingleName = awardSingleName;
    this.awardTip = awardTip;
    this.awardTitle = awardTitle;
  }

  @NonNull
  public static PopAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so only one path calls
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<PopAwardBinding>inflateInternal(inflater, R.layout.pop_award, root, attachToRoot, component);
  }

  @NonNull
  public static PopAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view wherever the
    // popup is shown.
    return ViewDataBinding.<PopAwardBinding>inflateInternal(inflater, R.layout.pop_award, null, false, component);
  }

  public static PopAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from R.layout.pop_award, since bind looks up the binding
    // by that layout id.
    return (PopAwardBinding)bind(component, view, R.layout.pop_award);
  }
}
