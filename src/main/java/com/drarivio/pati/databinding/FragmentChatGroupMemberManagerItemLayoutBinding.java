/*
 * Gives typed access to the group member management row: the avatar, the name, the check icon and
 * the row container, plus three bindable values, a group member, a click listener and a position.
 * Callers set these values through the abstract setters. The subclass registers one click handler
 * on the row container, which forwards the clicked view, the position and the member to the
 * listener. None of these values is written into the name or image views, so the caller fills
 * those views directly.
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
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.GroupMember;

public abstract class FragmentChatGroupMemberManagerItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView itemCheckIv;

  /**
   * The row container is the layout's root and the view that receives clicks.
   */
  @NonNull
  public final ConstraintLayout memberManagerItemLl;

  @NonNull
  public final TextView name;

  /**
   * Handed to the listener unchanged on each click; may be null.
   */
  @Bindable
  public GroupMember mGroupMember;

  @Bindable
  public ItemClickListener mItemClick;

  /**
   * Reported to the listener on each click; it stays 0 until setPosition is called.
   */
  @Bindable
  public int mPosition;

  public FragmentChatGroupMemberManagerItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ImageView itemCheckIv,
      ConstraintLayout memberManagerItemLl, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.itemCheckIv = itemCheckIv;
    this.memberManagerItemLl = memberManagerItemLl;
    this.name = name;
  }

  public abstract void setGroupMember(@Nullable GroupMember groupMember);

  @Nullable
  public GroupMember getGroupMember() {
    return mGroupMember;
  }

  public abstract void setItemClick(@Nullable ItemClickListener itemClick);

  @Nullable
  public ItemClickListener getItemClick() {
    return mItemClick;
  }

  /**
   * The subclass implements this by storing the value, setting a dirty bit and scheduling a
   * rebind.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Inflates fragment_chat_group_member_manager_item_layout with the default component; root
   * supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentChatGroupMemberManagerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatGroupMemberManagerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupMemberManagerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatGroupMemberManagerItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_chat_group_member_manager_item_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatGroupMemberManagerItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatGroupMemberManagerItemLayoutBinding>inflateInternal(inflater, R.layout.fragment_chat_group_member_manager_item_layout, null, false, component);
  }

  public static FragmentChatGroupMemberManagerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatGroupMemberManagerItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from fragment_chat_group_member_manager_item_layout.
    return (FragmentChatGroupMemberManagerItemLayoutBinding)bind(component, view, R.layout.fragment_chat_group_member_manager_item_layout);
  }
}
