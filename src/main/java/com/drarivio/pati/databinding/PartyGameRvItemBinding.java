/*
 * Declares the views and bindable data of the party_game_rv_item layout, a ConstraintLayout
 * holding two ImageViews and an OverlapStrokeTextView. It holds three bindable values: a
 * GameRoomSceneBean, an ItemClickListener and the item position. Their setters are abstract, so a
 * subclass decides how each change is stored and rebound, and the getters read back the m-prefixed
 * fields that subclass fills. As in the other binding classes, the static factories pass this
 * layout's id and DataBindingUtil's default component through to ViewDataBinding.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.GameRoomSceneBean;

public abstract class PartyGameRvItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout gameCl;

  @NonNull
  public final ImageView gameIv;

  @NonNull
  public final ImageView gameSign;

  @NonNull
  public final OverlapStrokeTextView gameTextTv;

  @Bindable
  public GameRoomSceneBean mGameIconBean;

  /**
   * Null until set; a subclass decides what a tap does when this is null.
   */
  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * An int, so it reads 0 until setPosition is called.
   */
  @Bindable
  public int mPosition;

  public PartyGameRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout gameCl, ImageView gameIv, ImageView gameSign,
      OverlapStrokeTextView gameTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCl = gameCl;
    this.gameIv = gameIv;
    this.gameSign = gameSign;
    this.gameTextTv = gameTextTv;
  }

  /**
   * A subclass stores the value in mGameIconBean; getGameIconBean reads only that field.
   */
  public abstract void setGameIconBean(@Nullable GameRoomSceneBean gameIconBean);

  @Nullable
  public GameRoomSceneBean getGameIconBean() {
    return mGameIconBean;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * Takes a primitive int, so a position cannot be null.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static PartyGameRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with root supplying layout parameters, and attaches the view only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyGameRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartyGameRvItemBinding>inflateInternal(inflater, R.layout.party_game_rv_item, root, attachToRoot, component);
  }

  @NonNull
  public static PartyGameRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller, for example an adapter, must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PartyGameRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartyGameRvItemBinding>inflateInternal(inflater, R.layout.party_game_rv_item, null, false, component);
  }

  public static PartyGameRvItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from party_game_rv_item, instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartyGameRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding for party_game_rv_item.
    return (PartyGameRvItemBinding)bind(component, view, R.layout.party_game_rv_item);
  }
}
