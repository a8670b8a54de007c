/*
 * Declares the typed handle for one bulletin-board banner row: two image views from the
 * rv_item_bullet_in_board_banner layout and three bindable values, a BulletinBoardBean, an
 * ItemClickListener and a position. Callers get an instance through inflate or bind, then pass
 * values in through the abstract setters. The concrete subclass implements those setters to store
 * the value, mark it dirty and request a rebind. The getters return the fields directly, so they
 * show the last value set even before it reaches the views.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.BulletinBoardBean;

public abstract class RvItemBulletInBoardBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView freeIv;

  @NonNull
  public final ImageView iv;

  /**
   * These three fields are written by the subclass setters; assigning them directly skips
   * notifyPropertyChanged, so property listeners would not hear of the change.
   */
  @Bindable
  public BulletinBoardBean mBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  public RvItemBulletInBoardBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView freeIv, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freeIv = freeIv;
    this.iv = iv;
  }

  public abstract void setBean(@Nullable BulletinBoardBean bean);

  @Nullable
  public BulletinBoardBean getBean() {
    return mBean;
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
  public static RvItemBulletInBoardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil. With attachToRoot false, root only
    // supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemBulletInBoardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemBulletInBoardBannerBinding>inflateInternal(inflater, R.layout.rv_item_bullet_in_board_banner, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemBulletInBoardBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RvItemBulletInBoardBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is created detached and gets no layout params from a
    // container.
    return ViewDataBinding.<RvItemBulletInBoardBannerBinding>inflateInternal(inflater, R.layout.rv_item_bullet_in_board_banner, null, false, component);
  }

  public static RvItemBulletInBoardBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemBulletInBoardBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding registered for this layout id; the cast narrows that result
    // to this type.
    return (RvItemBulletInBoardBannerBinding)bind(component, view, R.layout.rv_item_bullet_in_board_banner);
  }
}
