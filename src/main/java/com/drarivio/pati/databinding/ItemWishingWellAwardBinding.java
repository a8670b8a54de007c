/*
 * Abstract binding for the item_wishing_well_award layout. It holds seven view references and
 * three bindable variables: a TextMessage bean, an ItemClickListener and an int position. The
 * getters read the m-prefixed fields directly while the setters are abstract, so the subclass
 * decides whether a change schedules a rebind. Static factories inflate the layout or bind an
 * existing view, and the short overloads delegate with DataBindingUtil's default component.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;

import io.rong.message.TextMessage;

public abstract class ItemWishingWellAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView goldTv;

  @NonNull
  public final ImageView wishAvatar;

  @NonNull
  public final TextView wishContentTv;

  @NonNull
  public final LinearLayout wishGoldsLl;

  @NonNull
  public final ImageView wishGoodsIv;

  @NonNull
  public final LinearLayout wishGoodsLl;

  @NonNull
  public final TextView wishGoodsName;

  /**
   * Written by the subclass setter; read through getBean and by the subclass when it fills the
   * content text.
   */
  @Bindable
  public TextMessage mBean;

  /**
   * Only stored and exposed through getItemClick; the shown subclass binds no view to it.
   */
  @Bindable
  public ItemClickListener mItemClick;

  /**
   * Stays 0 until setPosition is called, since an int field has no null state.
   */
  @Bindable
  public int mPosition;

  public ItemWishingWellAwardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goldTv, ImageView wishAvatar, TextView wishContentTv,
      LinearLayout wishGoldsLl, ImageView wishGoodsIv, LinearLayout wishGoodsLl,
      TextView wishGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goldTv = goldTv;
    this.wishAvatar = wishAvatar;
    this.wishContentTv = wishContentTv;
    this.wishGoldsLl = wishGoldsLl;
    this.wishGoodsIv = wishGoodsIv;
    this.wishGoodsLl = wishGoodsLl;
    this.wishGoodsName = wishGoodsName;
  }

  /**
   * In the shown subclass this also marks the bean dirty and requests a rebind, so the content
   * text follows the new message.
   */
  public abstract void setBean(@Nullable TextMessage bean);

  @Nullable
  public TextMessage getBean() {
    return mBean;
  }

  public abstract void setItemClick(@Nullable ItemClickListener itemClick);

  @Nullable
  public ItemClickListener getItemClick() {
    return mItemClick;
  }

  /**
   * In the shown subclass this only stores the value and schedules no rebind.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ItemWishingWellAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding for a view already inflated from this layout, using the default component.
   */
  public static ItemWishingWellAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWishingWellAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the matching concrete binding, which is cast here.
    return (ItemWishingWellAwardBinding)bind(component, view, R.layout.item_wishing_well_award);
  }

  @Deprecated
  @NonNull
  public static ItemWishingWellAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemWishingWellAwardBinding)inflateInternal(inflater, R.layout.item_wishing_well_award, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWishingWellAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWishingWellAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied and the root is
    // returned detached.
    return (ItemWishingWellAwardBinding)inflateInternal(inflater, R.layout.item_wishing_well_award, null, false, component);
  }
}
