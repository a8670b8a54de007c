/*
 * Holds the views of the bulletin-board popup layout, including the binding of an included sign
 * layout, plus one bindable click listener. Static factories inflate or bind
 * R.layout.pop_home_bulletin_board, and the shorter overloads pass in DataBindingUtil's default
 * component. getOnClick reads mOnClick directly. setOnClick is abstract, so the implementation
 * decides how setting the listener marks the binding dirty and triggers a rebind. The constructor
 * only stores the views it is given.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class PopHomeBulletinBoardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerRv;

  @NonNull
  public final ImageView goldAnimation;

  @NonNull
  public final OverlapStrokeTextView qqGroupTv;

  /**
   * This field is a nested binding, not a View. Its own views are reached through it, and the
   * implementation keeps its rebinds, pending state and lifecycle owner in step with this one.
   */
  @NonNull
  public final RvItemBulletBoardSignBinding signLayout;

  @NonNull
  public final ConstraintLayout signLl;

  @NonNull
  public final RecyclerView signRv;

  @NonNull
  public final TextView signTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView toPersonCloseIv;

  /**
   * The field is public, so assigning it directly skips setOnClick and therefore skips the
   * property notification and rebind the setter performs.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  public PopHomeBulletinBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerRv, ImageView goldAnimation, OverlapStrokeTextView qqGroupTv,
      RvItemBulletBoardSignBinding signLayout, ConstraintLayout signLl, RecyclerView signRv,
      TextView signTitleTv, TextView titleTv, ImageView toPersonCloseIv) {
    // _localFieldCount sets how many observed fields the subclass tracks. The implementation
    // passes 1 for the nested sign binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRv = bannerRv;
    this.goldAnimation = goldAnimation;
    this.qqGroupTv = qqGroupTv;
    this.signLayout = signLayout;
    this.signLl = signLl;
    this.signRv = signRv;
    this.signTitleTv = signTitleTv;
    this.titleTv = titleTv;
    this.toPersonCloseIv = toPersonCloseIv;
  }

  @NonNull
  public static PopHomeBulletinBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopHomeBulletinBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned view.
    return ViewDataBinding.<PopHomeBulletinBoardBinding>inflateInternal(inflater, R.layout.pop_home_bulletin_board, root, attachToRoot, component);
  }

  @NonNull
  public static PopHomeBulletinBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopHomeBulletinBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<PopHomeBulletinBoardBinding>inflateInternal(inflater, R.layout.pop_home_bulletin_board, null, false, component);
  }

  public static PopHomeBulletinBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopHomeBulletinBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a pop_home_bulletin_board layout.
    return (PopHomeBulletinBoardBinding)bind(component, view, R.layout.pop_home_bulletin_board);
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implementations must store the listener in mOnClick, because getOnClick and click dispatch
   * read that field.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);
}
