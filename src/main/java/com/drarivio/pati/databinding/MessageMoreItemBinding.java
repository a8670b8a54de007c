/*
 * Exposes the one AppCompatTextView of the message_more_item layout, with factories that either
 * inflate that layout or attach to a view already inflated from it. Each non-deprecated factory
 * supplies DataBindingUtil's default component and delegates to its deprecated overload, which
 * calls ViewDataBinding with the layout id.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class MessageMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView messageMoreTv;

  public MessageMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView messageMoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageMoreTv = messageMoreTv;
  }

  @NonNull
  public static MessageMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageMoreItemBinding>inflateInternal(inflater, R.layout.message_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the new view gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<MessageMoreItemBinding>inflateInternal(inflater, R.layout.message_more_item, null, false, component);
  }

  public static MessageMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding for message_more_item.
    return (MessageMoreItemBinding)bind(component, view, R.layout.message_more_item);
  }
}
