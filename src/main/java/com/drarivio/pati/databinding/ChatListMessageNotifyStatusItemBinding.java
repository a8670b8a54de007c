/*
 * Describes the notify-status item: a ConstraintLayout root and the TextView inside it, both
 * reachable as final fields. An instance comes from inflate or from bind. Every inflate overload
 * ends in inflateInternal with chat_list_message_notify_status_item, and bind is for a view that
 * already came from that layout. The overloads without a component use DataBindingUtil's default
 * one.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Binding for chat_list_message_notify_status_item: the status text in its container.
 */
public abstract class ChatListMessageNotifyStatusItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout notifyStatusCl;

  @NonNull
  public final TextView notifyStatusContent;

  /**
   * Receives views the subclass already cast from its bindings array and only stores them.
   */
  public ChatListMessageNotifyStatusItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout notifyStatusCl, TextView notifyStatusContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyStatusCl = notifyStatusCl;
    this.notifyStatusContent = notifyStatusContent;
  }

  @NonNull
  public static ChatListMessageNotifyStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params for the
    // new item.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListMessageNotifyStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatListMessageNotifyStatusItemBinding>inflateInternal(inflater, R.layout.chat_list_message_notify_status_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListMessageNotifyStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListMessageNotifyStatusItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the item comes back unattached.
    return ViewDataBinding.<ChatListMessageNotifyStatusItemBinding>inflateInternal(inflater, R.layout.chat_list_message_notify_status_item, null, false, component);
  }

  public static ChatListMessageNotifyStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListMessageNotifyStatusItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (ChatListMessageNotifyStatusItemBinding)bind(component, view, R.layout.chat_list_message_notify_status_item);
  }
}
