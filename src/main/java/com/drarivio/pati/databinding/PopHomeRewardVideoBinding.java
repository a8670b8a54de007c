/*
 * Holds the views of the reward-video popup layout, which are a cancel text, a gold image and four
 * stroke-styled texts, plus one bindable click listener. Static factories inflate or bind
 * R.layout.pop_home_reward_video, and the shorter overloads pass DataBindingUtil's default
 * component to the deprecated ones. getOnClick reads mOnClick directly. setOnClick is abstract, so
 * a concrete subclass defines how setting the listener marks the binding for rebind. The
 * constructor only stores the views it is given.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class PopHomeRewardVideoBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final OverlapStrokeTextView contentTv;

  @NonNull
  public final ImageView goldIv;

  @NonNull
  public final OverlapStrokeTextView startTv;

  @NonNull
  public final OverlapStrokeTextView timeTv;

  @NonNull
  public final OverlapStrokeTextView titleTv;

  /**
   * The field is public, so a direct assignment skips setOnClick and therefore skips any
   * notification or rebind the setter performs.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks.
   */
  public PopHomeRewardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, OverlapStrokeTextView contentTv, ImageView goldIv,
      OverlapStrokeTextView startTv, OverlapStrokeTextView timeTv, OverlapStrokeTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.contentTv = contentTv;
    this.goldIv = goldIv;
    this.startTv = startTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static PopHomeRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopHomeRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view.
    return ViewDataBinding.<PopHomeRewardVideoBinding>inflateInternal(inflater, R.layout.pop_home_reward_video, root, attachToRoot, component);
  }

  @NonNull
  public static PopHomeRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopHomeRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<PopHomeRewardVideoBinding>inflateInternal(inflater, R.layout.pop_home_reward_video, null, false, component);
  }

  public static PopHomeRewardVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopHomeRewardVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a pop_home_reward_video layout.
    return (PopHomeRewardVideoBinding)bind(component, view, R.layout.pop_home_reward_video);
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implementations must store the listener in mOnClick, because getOnClick reads only that field.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
