/*
 * Gives the timeline item its two typed views, the timeline text and its ConstraintLayout
 * container, and the static ways to obtain one. inflate builds a new view tree from
 * chat_list_time_line_message_item, and bind wraps a view already built from it. Each overload
 * without a component passes DataBindingUtil's default component to its deprecated twin.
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
 * Binding for chat_list_time_line_message_item: the timeline text in its container.
 */
public abstract class ChatListTimeLineMessageItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView timeline;

  @NonNull
  public final ConstraintLayout timelineCl;

  /**
   * The subclass passes the text before the container, matching this parameter order rather than
   * the order of its bindings array.
   */
  public ChatListTimeLineMessageItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView timeline, ConstraintLayout timelineCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeline = timeline;
    this.timelineCl = timelineCl;
  }

  @NonNull
  public static ChatListTimeLineMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListTimeLineMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root at once; the returned binding still refers
    // to the item, not to root.
    return ViewDataBinding.<ChatListTimeLineMessageItemBinding>inflateInternal(inflater, R.layout.chat_list_time_line_message_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListTimeLineMessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListTimeLineMessageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller attaches the root view itself.
    return ViewDataBinding.<ChatListTimeLineMessageItemBinding>inflateInternal(inflater, R.layout.chat_list_time_line_message_item, null, false, component);
  }

  public static ChatListTimeLineMessageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListTimeLineMessageItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatListTimeLineMessageItemBinding)bind(component, view, R.layout.chat_list_time_line_message_item);
  }
}
