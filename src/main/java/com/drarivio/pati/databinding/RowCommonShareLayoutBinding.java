/*
 * Abstract binding for the row_common_share_layout layout. It holds final references to the row's
 * image, its LinearLayout container and its text, plus three bindable variables (bean, item click
 * listener and position) that the concrete subclass fills and reacts to. Every static inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's id, and bind wraps an
 * already inflated view; the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The setters are abstract so the subclass can flag each
 * change and request a rebind, while the getters here read the m-prefixed fields directly.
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
import com.drarivio.pati.model.ShareIconBean;

public abstract class RowCommonShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final LinearLayout itemCl;

  @NonNull
  public final TextView textTv;

  /**
   * Bean, listener and position are public so the getters can return them, but write them through
   * the setters: assigning a field directly skips the dirty flag and the change notification.
   */
  @Bindable
  public ShareIconBean mBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  /**
   * The subclass finds these views in its mapped bindings array and casts them before passing them
   * in.
   */
  public RowCommonShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgIv, LinearLayout itemCl, TextView textTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIv = imgIv;
    this.itemCl = itemCl;
    this.textTv = textTv;
  }

  public abstract void setBean(@Nullable ShareIconBean bean);

  @Nullable
  public ShareIconBean getBean() {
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
  public static RowCommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowCommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here. root and attachToRoot keep their LayoutInflater meaning, so
   * passing true adds the row to root at once.
   */
  @NonNull
  @Deprecated
  public static RowCommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowCommonShareLayoutBinding>inflateInternal(inflater, R.layout.row_common_share_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowCommonShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowCommonShareLayoutBinding>inflateInternal(inflater, R.layout.row_common_share_layout, null, false, component);
  }

  public static RowCommonShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCommonShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowCommonShareLayoutBinding)bind(component, view, R.layout.row_common_share_layout);
  }
}
