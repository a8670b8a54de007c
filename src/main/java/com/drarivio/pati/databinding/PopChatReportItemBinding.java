/*
 * Declares the three bindable variables of a chat report list item: a click listener, the item's
 * position and its title text. The setters are abstract, so the concrete subclass picked by the
 * layout id decides how each value is stored and bound. The getters return the stored fields
 * directly. The class declares no view fields, so callers reach the item's views only through the
 * root or these variables.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;

public abstract class PopChatReportItemBinding extends ViewDataBinding {
  @Bindable
  public ItemClickListener mItemClick;

  /**
   * An int with no initializer, so getPosition returns 0 until setPosition runs.
   */
  @Bindable
  public int mPosition;

  /**
   * Null until setReportTitle runs, and the getter passes null through unchanged.
   */
  @Bindable
  public String mReportTitle;

  /**
   * Only the root and the local field count reach the superclass, because this class holds no view
   * references.
   */
  public PopChatReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemClick(@Nullable ItemClickListener itemClick);

  @Nullable
  public ItemClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setReportTitle(@Nullable String reportTitle);

  @Nullable
  public String getReportTitle() {
    return mReportTitle;
  }

  @NonNull
  public static PopChatReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopChatReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.pop_chat_report_item; root and attachToRoot act as with LayoutInflater.
    return ViewDataBinding.<PopChatReportItemBinding>inflateInternal(inflater, R.layout.pop_chat_report_item, root, attachToRoot, component);
  }

  @NonNull
  public static PopChatReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopChatReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopChatReportItemBinding>inflateInternal(inflater, R.layout.pop_chat_report_item, null, false, component);
  }

  public static PopChatReportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopChatReportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this item layout.
    return (PopChatReportItemBinding)bind(component, view, R.layout.pop_chat_report_item);
  }
}
