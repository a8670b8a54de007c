/*
 * Declares the typed view holder for the three-avatar group icon layout and the static ways to
 * obtain one. The inflate overloads inflate conversation_group_icon_layout3, optionally under a
 * parent, and return its binding. The bind overloads wrap a view already inflated from that
 * layout. Either way the constructor fills the final view fields once, and callers then set each
 * avatar image directly, since the layout declares no variables.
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

/**
 * Binding for conversation_group_icon_layout3: the group's 3 avatars under one
 * ConstraintLayout. Images are set directly through the fields.
 */
public abstract class ConversationGroupIconLayout3Binding extends ViewDataBinding {
  /**
   * All view fields are final and set once in the constructor, so each keeps pointing at the same
   * view for the life of the binding.
   */
  @NonNull
  public final ImageView avatar1;

  @NonNull
  public final ImageView avatar2;

  @NonNull
  public final ImageView avatar3;

  /**
   * Root of the layout that holds the three avatars.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  public ConversationGroupIconLayout3Binding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar1, ImageView avatar2, ImageView avatar3,
      ConstraintLayout cl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.cl = cl;
  }

  /**
   * Uses the app-wide default DataBindingComponent. When root is given, it is the parent whose
   * layout params are used, and attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static ConversationGroupIconLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationGroupIconLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationGroupIconLayout3Binding>inflateInternal(inflater, R.layout.conversation_group_icon_layout3, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the new root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ConversationGroupIconLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConversationGroupIconLayout3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConversationGroupIconLayout3Binding>inflateInternal(inflater, R.layout.conversation_group_icon_layout3, null, false, component);
  }

  /**
   * Wraps an existing view, which must be the root of conversation_group_icon_layout3, using the
   * default component.
   */
  public static ConversationGroupIconLayout3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationGroupIconLayout3Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, so it is cast back to this
    // type.
    return (ConversationGroupIconLayout3Binding)bind(component, view, R.layout.conversation_group_icon_layout3);
  }
}
