/*
 * Binding for the recent-conversation row of internal_share_recent_friend_item, holding an avatar
 * image, a label text, a title text and the view named cl. A subclass implements the abstract
 * setters for three bindable variables: a ConversationBean, an ItemClickListener and a position.
 * The getters return whatever was last stored. Rows are created with the inflate overloads, or
 * bound to an inflated view with bind. Each reaches ViewDataBinding with this layout resource and
 * the default component unless one is passed.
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
import com.drarivio.pati.model.ConversationBean;

public abstract class InternalShareRecentFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView friendLabelTv;

  @NonNull
  public final TextView title;

  /**
   * These bindable variables start as null and 0 and change only through the subclass setters.
   */
  @Bindable
  public ConversationBean mBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  /**
   * No separate root field is kept here; _root goes only to ViewDataBinding, whose getRoot returns
   * it.
   */
  public InternalShareRecentFriendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout cl, TextView friendLabelTv,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cl = cl;
    this.friendLabelTv = friendLabelTv;
    this.title = title;
  }

  /**
   * Implementations store the bean and schedule a rebind; getBean only reads the field back.
   */
  public abstract void setBean(@Nullable ConversationBean bean);

  @Nullable
  public ConversationBean getBean() {
    return mBean;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static InternalShareRecentFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InternalShareRecentFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternalShareRecentFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.internal_share_recent_friend_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InternalShareRecentFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false, so the caller must place the
    // root view.
    return ViewDataBinding.<InternalShareRecentFriendItemBinding>inflateInternal(inflater, R.layout.internal_share_recent_friend_item, null, false, component);
  }

  public static InternalShareRecentFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternalShareRecentFriendItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from internal_share_recent_friend_item.
    return (InternalShareRecentFriendItemBinding)bind(component, view, R.layout.internal_share_recent_friend_item);
  }
}
