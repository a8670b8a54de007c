/*
 * Declares the typed holder for the empty-state layout, with its root, icon and title views, plus
 * one onClick variable. The concrete subclass stores the listener and applies it during the next
 * binding pass. The static inflate overloads create conversation_list_empty_layout with or without
 * a parent. The bind overloads wrap a view already inflated from it.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Binding for conversation_list_empty_layout, included by the conversation and share lists:
 * the empty view's root, icon and title.
 */
public abstract class ConversationListEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout conversationEmptyRoot;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTitle;

  /**
   * Backing field for the onClick variable. The subclass setter writes it and schedules a rebind,
   * while writing the field directly schedules nothing.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  public ConversationListEmptyLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout conversationEmptyRoot, ImageView emptyIcon,
      TextView emptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversationEmptyRoot = conversationEmptyRoot;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
  }

  /**
   * The implementation stores the listener and marks it dirty. The listener reaches the root view
   * in the next binding pass, not at once.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Returns the last stored listener, which is null before any set.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Uses the default DataBindingComponent. root, when not null, supplies layout params, and
   * attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static ConversationListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationListEmptyLayoutBinding>inflateInternal(inflater, R.layout.conversation_list_empty_layout, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ConversationListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationListEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConversationListEmptyLayoutBinding>inflateInternal(inflater, R.layout.conversation_list_empty_layout, null, false, component);
  }

  /**
   * Wraps a view inflated from conversation_list_empty_layout, using the default component.
   */
  public static ConversationListEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationListEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result for this layout id back to the typed binding.
    return (ConversationListEmptyLayoutBinding)bind(component, view, R.layout.conversation_list_empty_layout);
  }
}
