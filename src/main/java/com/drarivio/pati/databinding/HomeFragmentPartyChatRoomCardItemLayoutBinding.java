/*
 * Declares the view handles of a chat room card item and its three bindable values: a
 * ChatRoomInfo, an ItemClickListener and an int position. Subclasses implement the setters, and
 * the getters here just return the stored fields. The Impl's click callbacks read those same
 * fields, so whatever was last set is what a click reports. The static inflate and bind methods
 * create or attach an instance for R.layout.home_fragment_party_chat_room_card_item_layout. Each
 * shorter overload supplies DataBindingUtil.getDefaultComponent() and forwards to the deprecated
 * variant that takes the component as an Object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ChatRoomInfo;

public abstract class HomeFragmentPartyChatRoomCardItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView anchorLabelTv;

  @NonNull
  public final ConstraintLayout coverCl;

  @NonNull
  public final ImageView friendOneHeadIv;

  @NonNull
  public final LinearLayout friendOneLl;

  @NonNull
  public final TextView friendOneNameTv;

  @NonNull
  public final ImageView friendThreeHeadIv;

  @NonNull
  public final LinearLayout friendThreeLl;

  @NonNull
  public final TextView friendThreeNameTv;

  @NonNull
  public final ImageView friendTwoHeadIv;

  @NonNull
  public final LinearLayout friendTwoLl;

  @NonNull
  public final TextView friendTwoNameTv;

  @NonNull
  public final TextView labelTv;

  @NonNull
  public final ImageView roomCardBackgroundIv;

  @NonNull
  public final LinearLayout roomCardBottomTitleLl;

  @NonNull
  public final ImageView roomCardGameAvatarIv;

  @NonNull
  public final ImageView roomCardGameIconIv;

  @NonNull
  public final TextView roomCardGameNameTv;

  @NonNull
  public final ImageView roomCardGameSceneIv;

  @NonNull
  public final TextView roomCardNameIv;

  @NonNull
  public final ImageView roomCardOwnerHeadIv;

  @NonNull
  public final LinearLayout roomCardOwnerLl;

  @NonNull
  public final TextView roomCardOwnerNameAndAgeTv;

  @NonNull
  public final ImageView roomCardTopIv;

  @NonNull
  public final ConstraintLayout rootCard;

  /**
   * Null until set; it is passed unchanged, possibly null, to onItemClick when the card is
   * clicked.
   */
  @Bindable
  public ChatRoomInfo mChatRoomInfo;

  /**
   * If this is null, clicks on the card and on the owner avatar do nothing.
   */
  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * A primitive, so it reads 0 until setPosition runs; it is the index handed to onItemClick.
   */
  @Bindable
  public int mPosition;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored in the field
   * of the same name, so callers must pass the views in exactly this parameter order, as the Impl
   * does from its bindings array.
   */
  public HomeFragmentPartyChatRoomCardItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView anchorLabelTv, ConstraintLayout coverCl,
      ImageView friendOneHeadIv, LinearLayout friendOneLl, TextView friendOneNameTv,
      ImageView friendThreeHeadIv, LinearLayout friendThreeLl, TextView friendThreeNameTv,
      ImageView friendTwoHeadIv, LinearLayout friendTwoLl, TextView friendTwoNameTv,
      TextView labelTv, ImageView roomCardBackgroundIv, LinearLayout roomCardBottomTitleLl,
      ImageView roomCardGameAvatarIv, ImageView roomCardGameIconIv, TextView roomCardGameNameTv,
      ImageView roomCardGameSceneIv, TextView roomCardNameIv, ImageView roomCardOwnerHeadIv,
      LinearLayout roomCardOwnerLl, TextView roomCardOwnerNameAndAgeTv, ImageView roomCardTopIv,
      ConstraintLayout rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorLabelTv = anchorLabelTv;
    this.coverCl = coverCl;
    this.friendOneHeadIv = friendOneHeadIv;
    this.friendOneLl = friendOneLl;
    this.friendOneNameTv = friendOneNameTv;
    this.friendThreeHeadIv = friendThreeHeadIv;
    this.friendThreeLl = friendThreeLl;
    this.friendThreeNameTv = friendThreeNameTv;
    this.friendTwoHeadIv = friendTwoHeadIv;
    this.friendTwoLl = friendTwoLl;
    this.friendTwoNameTv = friendTwoNameTv;
    this.labelTv = labelTv;
    this.roomCardBackgroundIv = roomCardBackgroundIv;
    this.roomCardBottomTitleLl = roomCardBottomTitleLl;
    this.roomCardGameAvatarIv = roomCardGameAvatarIv;
    this.roomCardGameIconIv = roomCardGameIconIv;
    this.roomCardGameNameTv = roomCardGameNameTv;
    this.roomCardGameSceneIv = roomCardGameSceneIv;
    this.roomCardNameIv = roomCardNameIv;
    this.roomCardOwnerHeadIv = roomCardOwnerHeadIv;
    this.roomCardOwnerLl = roomCardOwnerLl;
    this.roomCardOwnerNameAndAgeTv = roomCardOwnerNameAndAgeTv;
    this.roomCardTopIv = roomCardTopIv;
    this.rootCard = rootCard;
  }

  /**
   * The Impl stores the value, sets dirty bit 0x2 and requests a rebind.
   */
  public abstract void setChatRoomInfo(@Nullable ChatRoomInfo chatRoomInfo);

  @Nullable
  public ChatRoomInfo getChatRoomInfo() {
    return mChatRoomInfo;
  }

  /**
   * The Impl stores the listener, sets dirty bit 0x4 and requests a rebind.
   */
  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  /**
   * The Impl stores the index, sets dirty bit 0x1 and requests a rebind.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static HomeFragmentPartyChatRoomCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeFragmentPartyChatRoomCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is not attached and gets no layout params from one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeFragmentPartyChatRoomCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the card layout and returns its binding typed as this class;
    // attachToRoot adds the view to root.
    return ViewDataBinding.<HomeFragmentPartyChatRoomCardItemLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_party_chat_room_card_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeFragmentPartyChatRoomCardItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false for attachToRoot leave the inflated view detached.
    return ViewDataBinding.<HomeFragmentPartyChatRoomCardItemLayoutBinding>inflateInternal(inflater, R.layout.home_fragment_party_chat_room_card_item_layout, null, false, component);
  }

  public static HomeFragmentPartyChatRoomCardItemLayoutBinding bind(@NonNull View view) {
    // Use this for a view that is already inflated; it does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentPartyChatRoomCardItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from the card layout id passed here.
    return (HomeFragmentPartyChatRoomCardItemLayoutBinding)bind(component, view, R.layout.home_fragment_party_chat_room_card_item_layout);
  }
}
