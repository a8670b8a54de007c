/*
 * Gives typed access to the chat group item layout: its views are exposed as final fields, and it
 * holds three bindable values, the group bean, a click listener and a list position. Callers get
 * an instance through inflate or bind, then pass values through the abstract setters; the subclass
 * implements each setter by storing the value and scheduling a rebind. The getters only return the
 * stored fields. The bean supplies the displayed group name, and the bean and the position are
 * both handed to the click listener when the join view is tapped.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ChatGroupBean;

public abstract class FragmentChatFeedGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv1;

  @NonNull
  public final ImageView avatarIv2;

  @NonNull
  public final ImageView avatarIv3;

  @NonNull
  public final ImageView avatarIv4;

  @NonNull
  public final ImageView avatarIv5;

  @NonNull
  public final ImageView avatarIv6;

  @NonNull
  public final LinearLayout chatGroupItemTipsLl;

  @NonNull
  public final OverlapStrokeTextView chatGroupJoinTv;

  @NonNull
  public final TextView chatGroupNameTv;

  @NonNull
  public final TextView itemChatGroupMembersTv;

  @NonNull
  public final TextView itemChatGroupMoreAgeTv;

  @NonNull
  public final TextView itemChatGroupMoreGenderTv;

  /**
   * Last group bean passed to setChatGroupBean, possibly null; when it is null, the name text is
   * set to null on the next rebind.
   */
  @Bindable
  public ChatGroupBean mChatGroupBean;

  @Bindable
  public ItemClickListener mItemClick;

  /**
   * Read only when a click is reported to the listener, never written into a view; it stays 0
   * until setPosition is called.
   */
  @Bindable
  public int mPosition;

  public FragmentChatFeedGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarIv1, ImageView avatarIv2, ImageView avatarIv3,
      ImageView avatarIv4, ImageView avatarIv5, ImageView avatarIv6,
      LinearLayout chatGroupItemTipsLl, OverlapStrokeTextView chatGroupJoinTv,
      TextView chatGroupNameTv, TextView itemChatGroupMembersTv, TextView itemChatGroupMoreAgeTv,
      TextView itemChatGroupMoreGenderTv) {
    // The superclass receives the root view and the count of observable local fields, which the
    // subclass passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv1 = avatarIv1;
    this.avatarIv2 = avatarIv2;
    this.avatarIv3 = avatarIv3;
    this.avatarIv4 = avatarIv4;
    this.avatarIv5 = avatarIv5;
    this.avatarIv6 = avatarIv6;
    this.chatGroupItemTipsLl = chatGroupItemTipsLl;
    this.chatGroupJoinTv = chatGroupJoinTv;
    this.chatGroupNameTv = chatGroupNameTv;
    this.itemChatGroupMembersTv = itemChatGroupMembersTv;
    this.itemChatGroupMoreAgeTv = itemChatGroupMoreAgeTv;
    this.itemChatGroupMoreGenderTv = itemChatGroupMoreGenderTv;
  }

  public abstract void setChatGroupBean(@Nullable ChatGroupBean chatGroupBean);

  @Nullable
  public ChatGroupBean getChatGroupBean() {
    return mChatGroupBean;
  }

  public abstract void setItemClick(@Nullable ItemClickListener itemClick);

  @Nullable
  public ItemClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Inflates fragment_chat_feed_group_item with the default binding component; root supplies
   * layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static FragmentChatFeedGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is passed, so the root view's XML layout parameters are not resolved against a
   * container, and the caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentChatFeedGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatFeedGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatFeedGroupItemBinding>inflateInternal(inflater, R.layout.fragment_chat_feed_group_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentChatFeedGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChatFeedGroupItemBinding>inflateInternal(inflater, R.layout.fragment_chat_feed_group_item, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_chat_feed_group_item; the cast assumes the view
   * really comes from that layout.
   */
  public static FragmentChatFeedGroupItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatFeedGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChatFeedGroupItemBinding)bind(component, view, R.layout.fragment_chat_feed_group_item);
  }
}
