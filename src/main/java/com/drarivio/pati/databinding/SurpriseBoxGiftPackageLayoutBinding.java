/*
 * Gives typed access to the ten id views of the surprise_box_gift_package_layout layout. By name
 * they form a top area (background, cost image, name), a ViewPager2 paired with a PageIndicator,
 * and a buy area (price, original price and the original price's line image). The inflate
 * overloads all reach inflateInternal with this layout id, using DataBindingUtil's default
 * component when the caller gives none. bind wraps an already inflated view of the same layout.
 * The views reach the constructor from a concrete subclass that finds them in the inflated tree.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.view.PageIndicator;

public abstract class SurpriseBoxGiftPackageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicator giftAwardIndicator;

  @NonNull
  public final ViewPager2 giftAwardVp2;

  @NonNull
  public final RelativeLayout giftBuyContainer;

  @NonNull
  public final AppCompatImageView giftCostImg;

  @NonNull
  public final OverlapStrokeTextView giftName;

  @NonNull
  public final OverlapStrokeTextView giftOriginalPrice;

  @NonNull
  public final AppCompatImageView giftOriginalPriceLine;

  @NonNull
  public final OverlapStrokeTextView giftPrice;

  @NonNull
  public final AppCompatImageView giftTopBg;

  @NonNull
  public final RelativeLayout giftTopContainer;

  /**
   * Parameters follow alphabetical field names, not layout order, so a subclass must match views
   * to parameters by name. For example, giftAwardIndicator is the sixth id view in the layout but
   * the first view argument.
   */
  public SurpriseBoxGiftPackageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PageIndicator giftAwardIndicator, ViewPager2 giftAwardVp2,
      RelativeLayout giftBuyContainer, AppCompatImageView giftCostImg, OverlapStrokeTextView giftName,
      OverlapStrokeTextView giftOriginalPrice, AppCompatImageView giftOriginalPriceLine,
      OverlapStrokeTextView giftPrice, AppCompatImageView giftTopBg,
      RelativeLayout giftTopContainer) {
    // The base class uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.giftAwardIndicator = giftAwardIndicator;
    this.giftAwardVp2 = giftAwardVp2;
    this.giftBuyContainer = giftBuyContainer;
    this.giftCostImg = giftCostImg;
    this.giftName = giftName;
    this.giftOriginalPrice = giftOriginalPrice;
    this.giftOriginalPriceLine = giftOriginalPriceLine;
    this.giftPrice = giftPrice;
    this.giftTopBg = giftTopBg;
    this.giftTopContainer = giftTopContainer;
  }

  @NonNull
  public static SurpriseBoxGiftPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxGiftPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only if attachToRoot is true, and
    // returns the binding made for the new root view.
    return ViewDataBinding.<SurpriseBoxGiftPackageLayoutBinding>inflateInternal(inflater, R.layout.surprise_box_gift_package_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SurpriseBoxGiftPackageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxGiftPackageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root view is detached.
    return ViewDataBinding.<SurpriseBoxGiftPackageLayoutBinding>inflateInternal(inflater, R.layout.surprise_box_gift_package_layout, null, false, component);
  }

  public static SurpriseBoxGiftPackageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurpriseBoxGiftPackageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's layout is surprise_box_gift_package_layout.
    return (SurpriseBoxGiftPackageLayoutBinding)bind(component, view, R.layout.surprise_box_gift_package_layout);
  }
}
