/*
 * Exposes the three views of the empty-group layout as final fields and offers the factory methods
 * that inflate that layout or wrap one already inflated. The short inflate and the one-argument
 * bind forward to their deprecated overloads with DataBindingUtil's default component. Those
 * overloads call the base class with the chat_group_list_empty_layout id, which is what picks this
 * binding type.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Binding for chat_group_list_empty_layout, included by the feed group list: the empty
 * text and its two containers.
 */
public abstract class ChatGroupListEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLl;

  @NonNull
  public final TextView feedGroupEmptyTv;

  @NonNull
  public final LinearLayout friendGroupContentLl;

  /**
   * Only stores the views the subclass pulled out of its bindings array; the local field count
   * goes straight to the base class.
   */
  public ChatGroupListEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLl, TextView feedGroupEmptyTv, LinearLayout friendGroupContentLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLl = emptyLl;
    this.feedGroupEmptyTv = feedGroupEmptyTv;
    this.friendGroupContentLl = friendGroupContentLl;
  }

  @NonNull
  public static ChatGroupListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root, but the binding for the new layout is
    // still what comes back.
    return ViewDataBinding.<ChatGroupListEmptyLayoutBinding>inflateInternal(inflater, R.layout.chat_group_list_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatGroupListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatGroupListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view hierarchy
    // itself.
    return ViewDataBinding.<ChatGroupListEmptyLayoutBinding>inflateInternal(inflater, R.layout.chat_group_list_empty_layout, null, false, component);
  }

  public static ChatGroupListEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatGroupListEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from chat_group_list_empty_layout.
    return (ChatGroupListEmptyLayoutBinding)bind(component, view, R.layout.chat_group_list_empty_layout);
  }
}
