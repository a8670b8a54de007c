/*
 * Declares the typed handle for one award cell in the surprise_box_award_item layout. It exposes
 * seven views: background, image, level, sign and sign-background images, plus name and price
 * views of type OverlapStrokeTextView. It also holds three bindable values: an Award, an
 * ItemClickListener and a position. A caller inflates or binds the layout, then sets the values
 * through the abstract setters. The implementing subclass defines those setters to mark the
 * binding dirty and request a rebind. The view fields are final and are assigned once in the
 * constructor.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.Award;

public abstract class SurpriseBoxAwardItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView surpriseBoxAwardImg;

  @NonNull
  public final AppCompatImageView surpriseBoxAwardImgBg;

  @NonNull
  public final AppCompatImageView surpriseBoxAwardLevel;

  @NonNull
  public final OverlapStrokeTextView surpriseBoxAwardName;

  @NonNull
  public final OverlapStrokeTextView surpriseBoxAwardPrice;

  @NonNull
  public final AppCompatImageView surpriseBoxAwardSign;

  @NonNull
  public final AppCompatImageView surpriseBoxAwardSignBg;

  /**
   * Held here so getAward can return it; only setAward, in the subclass, also notifies property
   * listeners and requests a rebind.
   */
  @Bindable
  public Award mAward;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  /**
   * Parameters follow the field names in alphabetical order, not their layout order. The subclass
   * must pass each view in this order for every field to point at the right widget.
   */
  public SurpriseBoxAwardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView surpriseBoxAwardImg,
      AppCompatImageView surpriseBoxAwardImgBg, AppCompatImageView surpriseBoxAwardLevel,
      OverlapStrokeTextView surpriseBoxAwardName, OverlapStrokeTextView surpriseBoxAwardPrice,
      AppCompatImageView surpriseBoxAwardSign, AppCompatImageView surpriseBoxAwardSignBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.surpriseBoxAwardImg = surpriseBoxAwardImg;
    this.surpriseBoxAwardImgBg = surpriseBoxAwardImgBg;
    this.surpriseBoxAwardLevel = surpriseBoxAwardLevel;
    this.surpriseBoxAwardName = surpriseBoxAwardName;
    this.surpriseBoxAwardPrice = surpriseBoxAwardPrice;
    this.surpriseBoxAwardSign = surpriseBoxAwardSign;
    this.surpriseBoxAwardSignBg = surpriseBoxAwardSignBg;
  }

  public abstract void setAward(@Nullable Award award);

  @Nullable
  public Award getAward() {
    return mAward;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static SurpriseBoxAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurpriseBoxAwardItemBinding>inflateInternal(inflater, R.layout.surprise_box_award_item, root, attachToRoot, component);
  }

  @NonNull
  public static SurpriseBoxAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container applies layout params to the
    // root.
    return ViewDataBinding.<SurpriseBoxAwardItemBinding>inflateInternal(inflater, R.layout.surprise_box_award_item, null, false, component);
  }

  public static SurpriseBoxAwardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurpriseBoxAwardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding the base class builds for this layout id, cast to this type.
    return (SurpriseBoxAwardItemBinding)bind(component, view, R.layout.surprise_box_award_item);
  }
}
