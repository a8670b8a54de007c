/*
 * Exposes typed references to the 26 id views of the surprise_box_item layout. By name they form a
 * top area (name, description, time, background), an award ViewPager2 with its PageIndicator, and
 * cost and first-cost labels with their images. They also cover buy, free and video-free
 * containers with their labels, lines and timer views, plus a loading image and a watch-video
 * label. Every inflate overload ends at inflateInternal with this layout id, substituting
 * DataBindingUtil's default component when none is passed. bind obtains the binding for an already
 * inflated view. A concrete subclass locates the views and passes them to the constructor, which
 * only stores them.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public abstract class SurpriseBoxItemBinding extends ViewDataBinding {
  @NonNull
  public final PageIndicator awardIndicator;

  @NonNull
  public final ViewPager2 awardVp2;

  @NonNull
  public final OverlapStrokeTextView buy;

  @NonNull
  public final LinearLayout buyAndVideoFreeContainer;

  @NonNull
  public final RelativeLayout buyContainer;

  @NonNull
  public final AppCompatImageView buyLine;

  @NonNull
  public final OverlapStrokeTextView cost;

  @NonNull
  public final AppCompatImageView costImg;

  @NonNull
  public final OverlapStrokeTextView desc;

  @NonNull
  public final OverlapStrokeTextView firstCost;

  @NonNull
  public final AppCompatImageView firstCostLine;

  @NonNull
  public final OverlapStrokeTextView free;

  @NonNull
  public final RelativeLayout freeContainer;

  @NonNull
  public final OverlapStrokeTextView freeTip;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final OverlapStrokeTextView name;

  @NonNull
  public final OverlapStrokeTextView time;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final OverlapStrokeTextView videoAwardTime;

  @NonNull
  public final OverlapStrokeTextView videoFree;

  @NonNull
  public final RelativeLayout videoFreeContainer;

  @NonNull
  public final AppCompatImageView videoFreeLine;

  @NonNull
  public final RelativeLayout videoFreeTime;

  @NonNull
  public final AppCompatImageView videoFreeTimeImg;

  @NonNull
  public final OverlapStrokeTextView watchVideo;

  /**
   * Parameters follow alphabetical field names, not layout order, and a subclass must supply each
   * view in exactly this sequence. Several neighbouring parameters share a type (buy and cost are
   * both OverlapStrokeTextView), so a swap would compile but bind the wrong view.
   */
  public SurpriseBoxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageIndicator awardIndicator, ViewPager2 awardVp2, OverlapStrokeTextView buy,
      LinearLayout buyAndVideoFreeContainer, RelativeLayout buyContainer,
      AppCompatImageView buyLine, OverlapStrokeTextView cost, AppCompatImageView costImg,
      OverlapStrokeTextView desc, OverlapStrokeTextView firstCost, AppCompatImageView firstCostLine,
      OverlapStrokeTextView free, RelativeLayout freeContainer, OverlapStrokeTextView freeTip,
      AppCompatImageView loading, OverlapStrokeTextView name, OverlapStrokeTextView time,
      AppCompatImageView topBg, RelativeLayout topContainer, OverlapStrokeTextView videoAwardTime,
      OverlapStrokeTextView videoFree, RelativeLayout videoFreeContainer,
      AppCompatImageView videoFreeLine, RelativeLayout videoFreeTime,
      AppCompatImageView videoFreeTimeImg, OverlapStrokeTextView watchVideo) {
    // _localFieldCount sets how many observable fields the base class tracks for change listeners.
    super(_bindingComponent, _root, _localFieldCount);
    this.awardIndicator = awardIndicator;
    this.awardVp2 = awardVp2;
    this.buy = buy;
    this.buyAndVideoFreeContainer = buyAndVideoFreeContainer;
    this.buyContainer = buyContainer;
    this.buyLine = buyLine;
    this.cost = cost;
    this.costImg = costImg;
    this.desc = desc;
    this.firstCost = firstCost;
    this.firstCostLine = firstCostLine;
    this.free = free;
    this.freeContainer = freeContainer;
    this.freeTip = freeTip;
    this.loading = loading;
    this.name = name;
    this.time = time;
    this.topBg = topBg;
    this.topContainer = topContainer;
    this.videoAwardTime = videoAwardTime;
    this.videoFree = videoFree;
    this.videoFreeContainer = videoFreeContainer;
    this.videoFreeLine = videoFreeLine;
    this.videoFreeTime = videoFreeTime;
    this.videoFreeTimeImg = videoFreeTimeImg;
    this.watchVideo = watchVideo;
  }

  @NonNull
  public static SurpriseBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates surprise_box_item into root, attaching only when attachToRoot is true, and returns
    // the binding made for the new root view.
    return ViewDataBinding.<SurpriseBoxItemBinding>inflateInternal(inflater, R.layout.surprise_box_item, root, attachToRoot, component);
  }

  @NonNull
  public static SurpriseBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view comes back detached and its root layout params are
    // not generated from a parent.
    return ViewDataBinding.<SurpriseBoxItemBinding>inflateInternal(inflater, R.layout.surprise_box_item, null, false, component);
  }

  public static SurpriseBoxItemBinding bind(@NonNull View view) {
    // Passes the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurpriseBoxItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through the given layout id; the view must be the root of a
    // surprise_box_item inflation for the cast to hold.
    return (SurpriseBoxItemBinding)bind(component, view, R.layout.surprise_box_item);
  }
}
