/*
 * Holds references to the four avatar image views and their enclosing constraint layout for the
 * conversation_group_icon_layout1 layout. Static factories inflate that layout or bind an existing
 * view. It declares no bindable variables, so image content must be set on the exposed views
 * directly. It also serves as a nested binding inside the chat-group row.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class ConversationGroupIconLayout1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  @NonNull
  public final ImageView avatar4;

  @NonNull
  public final ConstraintLayout cl;

  /**
   * The subclass passes the views in parameter order, slots 1 to 4 for the images and the root
   * layout from slot 0 last.
   */
  public ConversationGroupIconLayout1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar1, ImageView avatar2, ImageView avatar3,
      ImageView avatar4, ConstraintLayout cl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.cl = cl;
  }

  @NonNull
  public static ConversationGroupIconLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ConversationGroupIconLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationGroupIconLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag leave the root for the caller to add.
    return ViewDataBinding.<ConversationGroupIconLayout1Binding>inflateInternal(inflater, R.layout.conversation_group_icon_layout1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ConversationGroupIconLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationGroupIconLayout1Binding>inflateInternal(inflater, R.layout.conversation_group_icon_layout1, root, attachToRoot, component);
  }

  public static ConversationGroupIconLayout1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationGroupIconLayout1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from conversation_group_icon_layout1.
    return (ConversationGroupIconLayout1Binding)bind(component, view, R.layout.conversation_group_icon_layout1);
  }
}
