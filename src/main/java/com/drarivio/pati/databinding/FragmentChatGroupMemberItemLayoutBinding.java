/*
 * Gives typed access to the group member item layout, whose only exposed view is the avatar image;
 * there are no bindable values, so callers inflate or bind it and set the image directly.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class FragmentChatGroupMemberItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  public FragmentChatGroupMemberItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarIv) {
    super(_bindingComponent, _root, _localFieldCount);
    // The avatar image is the layout's root view; the subclass maps it from slot 0 of the bindings
    // array.
    this.avatarIv = avatarIv;
  }

  /**
   * Inflates fragment_chat_group_member_item_layout with the default component; root supplies
   * layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentChatGroupMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatGroupMemberItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupMemberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatGroupMemberItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_chat_group_member_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupMemberItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attaches nothing, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentChatGroupMemberItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_chat_group_member_item_layout, null, false, component);
  }

  public static FragmentChatGroupMemberItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatGroupMemberItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_chat_group_member_item_layout.
    return (FragmentChatGroupMemberItemLayoutBinding)bind(component, view, R.layout.fragment_chat_group_member_item_layout);
  }
}
