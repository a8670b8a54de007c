/*
 * Binding for a chat group row of internal_share_group_rv_item. Besides the group name text and
 * its container, it exposes four included icon layouts, each with its own binding, inside the
 * avatarLl container. Three bindable variables, a ChatGroupBean, an ItemClickListener and a
 * position, are set through abstract setters. A subclass implements them to update the name text
 * and dispatch row taps. The static inflate and bind overloads all resolve to ViewDataBinding with
 * this layout resource, using the default component when none is given.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ChatGroupBean;

public abstract class InternalShareGroupRvItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout avatarLl;

  /**
   * Bindings of the four included icon layouts; the subclass forwards invalidation, the lifecycle
   * owner and pending-binding checks to each, so they update together with this row.
   */
  @NonNull
  public final ConversationGroupIconLayout1Binding conversationGroupIconLayout1;

  @NonNull
  public final ConversationGroupIconLayout2Binding conversationGroupIconLayout2;

  @NonNull
  public final ConversationGroupIconLayout3Binding conversationGroupIconLayout3;

  @NonNull
  public final ConversationGroupIconLayout4Binding conversationGroupIconLayout4;

  @NonNull
  public final TextView friendGroupName;

  @NonNull
  public final LinearLayout friendGroupNameParent;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Group shown by the row; its name feeds friendGroupName on rebind, and a null bean leaves the
   * text empty.
   */
  @Bindable
  public ChatGroupBean mFriendGroupBean;

  /**
   * Named mItemClick here, unlike mItemClickListener in the other share rows, so callers must use
   * setItemClick for this layout.
   */
  @Bindable
  public ItemClickListener mItemClick;

  @Bindable
  public int mPosition;

  /**
   * The four included bindings arrive already created by the subclass's view mapping;
   * _localFieldCount tells ViewDataBinding how many observed fields it tracks.
   */
  public InternalShareGroupRvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout avatarLl,
      ConversationGroupIconLayout1Binding conversationGroupIconLayout1,
      ConversationGroupIconLayout2Binding conversationGroupIconLayout2,
      ConversationGroupIconLayout3Binding conversationGroupIconLayout3,
      ConversationGroupIconLayout4Binding conversationGroupIconLayout4, TextView friendGroupName,
      LinearLayout friendGroupNameParent, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLl = avatarLl;
    this.conversationGroupIconLayout1 = conversationGroupIconLayout1;
    this.conversationGroupIconLayout2 = conversationGroupIconLayout2;
    this.conversationGroupIconLayout3 = conversationGroupIconLayout3;
    this.conversationGroupIconLayout4 = conversationGroupIconLayout4;
    this.friendGroupName = friendGroupName;
    this.friendGroupNameParent = friendGroupNameParent;
    this.rootView = rootView;
  }

  public abstract void setFriendGroupBean(@Nullable ChatGroupBean friendGroupBean);

  @Nullable
  public ChatGroupBean getFriendGroupBean() {
    return mFriendGroupBean;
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

  @NonNull
  public static InternalShareGroupRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InternalShareGroupRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternalShareGroupRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware inflate ends here; with a null root and false the row comes back
    // detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.internal_share_group_rv_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InternalShareGroupRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InternalShareGroupRvItemBinding>inflateInternal(inflater, R.layout.internal_share_group_rv_item, null, false, component);
  }

  public static InternalShareGroupRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternalShareGroupRvItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from internal_share_group_rv_item.
    return (InternalShareGroupRvItemBinding)bind(component, view, R.layout.internal_share_group_rv_item);
  }
}
