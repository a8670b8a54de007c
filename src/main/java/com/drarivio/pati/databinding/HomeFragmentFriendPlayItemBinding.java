/*
 * Holds typed references to the friend play item's five views, including the root ConstraintLayout
 * rootCard, and the three values an adapter supplies: a FriendPlayBean, an ItemClickListener and
 * an int position. Instances come from the static inflate and bind methods, which use
 * R.layout.home_fragment_friend_play_item. The concrete subclass implements the abstract setters
 * and forwards clicks on rootCard to the listener. The getters return the fields directly, so they
 * reflect the last setter call.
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
import com.drarivio.pati.model.FriendPlayBean;

public abstract class HomeFragmentFriendPlayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final ImageView ownerHeadIv;

  @NonNull
  public final TextView ownerNameTv;

  @NonNull
  public final TextView roomNameTv;

  /**
   * This is the layout's root view, so the click listener the subclass puts on it covers the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout rootCard;

  /**
   * Passed as the item argument on each click and may be null; it is not copied, so later changes
   * to the object are seen at click time.
   */
  @Bindable
  public FriendPlayBean mFriendPlayBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  /**
   * Views arrive already found by the subclass, in this parameter order, which differs from their
   * slot order in the bindings array.
   */
  public HomeFragmentFriendPlayItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView gameNameTv, ImageView ownerHeadIv, TextView ownerNameTv,
      TextView roomNameTv, ConstraintLayout rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameNameTv = gameNameTv;
    this.ownerHeadIv = ownerHeadIv;
    this.ownerNameTv = ownerNameTv;
    this.roomNameTv = roomNameTv;
    this.rootCard = rootCard;
  }

  public abstract void setFriendPlayBean(@Nullable FriendPlayBean friendPlayBean);

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  public abstract void setPosition(int position);

  @Nullable
  public FriendPlayBean getFriendPlayBean() {
    return mFriendPlayBean;
  }

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public int getPosition() {
    return mPosition;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only provides layout
   * parameters and the caller attaches the returned view.
   */
  @NonNull
  public static HomeFragmentFriendPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentFriendPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFriendPlayItemBinding>inflateInternal(inflater, R.layout.home_fragment_friend_play_item, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root is detached and the caller must add it to a container.
   */
  @NonNull
  public static HomeFragmentFriendPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentFriendPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentFriendPlayItemBinding>inflateInternal(inflater, R.layout.home_fragment_friend_play_item, null, false, component);
  }

  /**
   * Casts the binding ViewDataBinding.bind returns for this layout id, so the view must have been
   * inflated from home_fragment_friend_play_item.
   */
  public static HomeFragmentFriendPlayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentFriendPlayItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentFriendPlayItemBinding)bind(component, view, R.layout.home_fragment_friend_play_item);
  }
}
