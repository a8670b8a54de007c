/*
 * Holds typed references to the four views of the create-room list item and the three values an
 * adapter supplies for it: an ItemClickListener, an AbsRoomSceneData item and an int position. The
 * static inflate and bind methods build an instance from
 * R.layout.home_fragment_create_room_list_item_layout. They either inflate that layout or wrap a
 * view already inflated from it, and the concrete subclass implements the abstract setters. The
 * getters return whatever the last setter call stored, and the subclass reads the same fields when
 * the item is clicked.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.AbsRoomSceneData;

public abstract class HomeFragmentCreateRoomListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView createChatRoomCoverIv;

  @NonNull
  public final ImageView createChatRoomSelectedIv;

  @NonNull
  public final TextView sceneName;

  @NonNull
  public final ImageView signImage;

  /**
   * May stay null; in the concrete binding a null listener makes a click on the item do nothing.
   */
  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public AbsRoomSceneData mRoomData;

  @Bindable
  public int mPosition;

  /**
   * Receives views the subclass has already found in the inflated hierarchy; _localFieldCount is
   * handed to ViewDataBinding unchanged.
   */
  public HomeFragmentCreateRoomListItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView createChatRoomCoverIv,
      ImageView createChatRoomSelectedIv, TextView sceneName, ImageView signImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createChatRoomCoverIv = createChatRoomCoverIv;
    this.createChatRoomSelectedIv = createChatRoomSelectedIv;
    this.sceneName = sceneName;
    this.signImage = signImage;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  public abstract void setRoomData(@Nullable AbsRoomSceneData roomData);

  public abstract void setPosition(int position);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @Nullable
  public AbsRoomSceneData getRoomData() {
    return mRoomData;
  }

  public int getPosition() {
    return mPosition;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false, root only supplies layout
   * parameters and the caller attaches the returned view itself, as list adapters usually do.
   */
  @NonNull
  public static HomeFragmentCreateRoomListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentCreateRoomListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentCreateRoomListItemLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_create_room_list_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root is detached and its
   * XML layout parameters are not resolved against any container.
   */
  @NonNull
  public static HomeFragmentCreateRoomListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentCreateRoomListItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeFragmentCreateRoomListItemLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_create_room_list_item_layout, null, false, component);
  }

  /**
   * The view must have been inflated from home_fragment_create_room_list_item_layout for the cast
   * on the returned binding to hold.
   */
  public static HomeFragmentCreateRoomListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentCreateRoomListItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeFragmentCreateRoomListItemLayoutBinding)bind(component, view, R.layout.home_fragment_create_room_list_item_layout);
  }
}
