/*
 * Declares the public face of the home game layout: seven views as final fields and three bindable
 * values, a chat room, an item click listener and a position. Each value has a getter here and an
 * abstract setter the subclass fills in. Static inflate and bind overloads resolve the layout by
 * its resource id and use the default component unless one is passed. Every factory ends in
 * inflateInternal or the library bind.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ChatRoomInfo;
import com.drarivio.pati.view.GameRecyclerView;

public abstract class HomeGameLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hotRoomTipsLl;

  @NonNull
  public final TextView partyFriendGameHint;

  @NonNull
  public final TextView partyFriendGameTipsTv;

  @NonNull
  public final LinearLayout partyGameTipsLl;

  @NonNull
  public final TextView partyGameTipsTv;

  @NonNull
  public final TextView partyGameTipsTv2;

  /**
   * Typed as the layout's own list subclass, not a plain RecyclerView.
   */
  @NonNull
  public final GameRecyclerView partyGameVp;

  /**
   * The three bindable fields are plain storage: getters return whatever the last setter stored,
   * null for the two object fields and 0 for position until set.
   */
  @Bindable
  public ChatRoomInfo mChatRoomInfo;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  /**
   * View parameters arrive in alphabetical order, not layout order; the subclass maps its slots
   * into this order.
   */
  public HomeGameLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hotRoomTipsLl, TextView partyFriendGameHint, TextView partyFriendGameTipsTv,
      LinearLayout partyGameTipsLl, TextView partyGameTipsTv, TextView partyGameTipsTv2,
      GameRecyclerView partyGameVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hotRoomTipsLl = hotRoomTipsLl;
    this.partyFriendGameHint = partyFriendGameHint;
    this.partyFriendGameTipsTv = partyFriendGameTipsTv;
    this.partyGameTipsLl = partyGameTipsLl;
    this.partyGameTipsTv = partyGameTipsTv;
    this.partyGameTipsTv2 = partyGameTipsTv2;
    this.partyGameVp = partyGameVp;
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
   * Takes a primitive, so a boxed value passed through setVariable must be a non-null Integer.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static HomeGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot true adds the new root to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the inflated tree.
    return ViewDataBinding.<HomeGameLayoutBinding>inflateInternal(inflater, R.layout.home_game_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HomeGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeGameLayoutBinding>inflateInternal(inflater, R.layout.home_game_layout, null, false, component);
  }

  public static HomeGameLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeGameLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library bind is untyped; the view must be the root of this
    // layout.
    return (HomeGameLayoutBinding)bind(component, view, R.layout.home_game_layout);
  }
}
