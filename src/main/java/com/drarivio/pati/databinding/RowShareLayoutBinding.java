/*
 * Abstract binding for the row_share_layout layout that exposes its ImageView and TextView and
 * three bindable variables (bean, item click listener and position), whose setters the subclass
 * implements. Every inflate overload funnels into ViewDataBinding.inflateInternal with this layout
 * id, and the overloads without a component supply DataBindingUtil.getDefaultComponent(). bind
 * casts the binding attached to an existing view. The root container is not exposed here, so
 * callers reach it only through getRoot().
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

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ShareIconBean;

public abstract class RowShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  /**
   * Assign through setBean so the subclass sets its dirty bit and calls notifyPropertyChanged;
   * writing the field directly skips both.
   */
  @Bindable
  public ShareIconBean mBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  /**
   * Callers pass views already cast from the mapped bindings array; the subclass keeps the root
   * container itself, not this class.
   */
  public RowShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.text = text;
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
  public static RowShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RowShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowShareLayoutBinding>inflateInternal(inflater, R.layout.row_share_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RowShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowShareLayoutBinding>inflateInternal(inflater, R.layout.row_share_layout, null, false, component);
  }

  /**
   * Wraps a view inflated from row_share_layout; the overload that takes a component casts the
   * result to this type.
   */
  public static RowShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowShareLayoutBinding)bind(component, view, R.layout.row_share_layout);
  }
}
