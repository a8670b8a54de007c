/*
 * Declares the public face of the home hot room layout: five views as final fields, including its
 * root container, plus bindable chat room, click listener and position values. The values have
 * getters here and abstract setters in the subclass. Inflate and bind overloads pick
 * R.layout.home_hot_room_layout and use the default component when none is given. Each overload
 * ends in inflateInternal or the library bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ChatRoomInfo;

public abstract class HomeHotRoomLayoutBinding extends ViewDataBinding {
  /**
   * Root container of the layout: it is both the binding root and a public field.
   */
  @NonNull
  public final ConstraintLayout hotRoomLl;

  @NonNull
  public final LinearLayout hotRoomTipsLl;

  @NonNull
  public final TextView partyFriendGameHint;

  @NonNull
  public final TextView partyFriendGameTipsTv;

  /**
   * Unlike the game layout, the list here is a plain RecyclerView.
   */
  @NonNull
  public final RecyclerView partyHotGameVp;

  /**
   * Plain storage like the other two bindables; getChatRoomInfo returns null until a setter runs.
   */
  @Bindable
  public ChatRoomInfo mChatRoomInfo;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  /**
   * Views arrive in alphabetical order; the subclass maps its slots into this order.
   */
  public HomeHotRoomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout hotRoomLl, LinearLayout hotRoomTipsLl, TextView partyFriendGameHint,
      TextView partyFriendGameTipsTv, RecyclerView partyHotGameVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotRoomLl = hotRoomLl;
    this.hotRoomTipsLl = hotRoomTipsLl;
    this.partyFriendGameHint = partyFriendGameHint;
    this.partyFriendGameTipsTv = partyFriendGameTipsTv;
    this.partyHotGameVp = partyHotGameVp;
  }

  public abstract void setChatRoomInfo(@Nullable ChatRoomInfo chatRoomInfo);

  @Nullable
  public ChatRoomInfo getChatRoomInfo() {
    return mChatRoomInfo;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Primitive parameter; getPosition returns 0 until it is set.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static HomeHotRoomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeHotRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the new root to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeHotRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeHotRoomLayoutBinding>inflateInternal(inflater, R.layout.home_hot_room_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeHotRoomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the caller must add the returned root view.
    return ViewDataBinding.<HomeHotRoomLayoutBinding>inflateInternal(inflater, R.layout.home_hot_room_layout, null, false, component);
  }

  public static HomeHotRoomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeHotRoomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind is untyped, hence the cast; the view must be this layout's root.
    return (HomeHotRoomLayoutBinding)bind(component, view, R.layout.home_hot_room_layout);
  }
}
