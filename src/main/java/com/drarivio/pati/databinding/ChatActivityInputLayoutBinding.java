/*
 * Holds the input panel, the DispatchEditView and the publish TextView of
 * chat_activity_input_layout, along with a bindable click listener whose setter is left to the
 * implementing subclass. Static factories inflate the layout or bind an existing view. Overloads
 * without a component pass DataBindingUtil's default one to the forms that call inflateInternal or
 * bind with this layout's id.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.ui.comment.DispatchEditView;

public abstract class ChatActivityInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout commentInputPanel;

  @NonNull
  public final DispatchEditView input;

  @NonNull
  public final TextView publishBtn;

  /**
   * Public field: assigning it directly bypasses the dirty flag and notification that the
   * implementation's setClick performs.
   */
  @Bindable
  public View.OnClickListener mClick;

  /**
   * The subclass passes views in this order: panel, input, publish button.
   */
  public ChatActivityInputLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout commentInputPanel, DispatchEditView input,
      TextView publishBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentInputPanel = commentInputPanel;
    this.input = input;
    this.publishBtn = publishBtn;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static ChatActivityInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatActivityInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatActivityInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment is off, so the caller places the returned root view.
    return ViewDataBinding.<ChatActivityInputLayoutBinding>inflateInternal(inflater, R.layout.chat_activity_input_layout, null, false, component);
  }

  public static ChatActivityInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatActivityInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from chat_activity_input_layout.
    return (ChatActivityInputLayoutBinding)bind(component, view, R.layout.chat_activity_input_layout);
  }

  @Deprecated
  @NonNull
  public static ChatActivityInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatActivityInputLayoutBinding>inflateInternal(inflater, R.layout.chat_activity_input_layout, root, attachToRoot, component);
  }
}
