/*
 * Holds typed references to every child view of one room-card layout, plus three bindable values:
 * the room info, a click listener and the list position. A subclass turns those values into click
 * wiring. Callers get an instance in one of two ways. The inflate overloads expand the layout
 * resource into new views. The bind overloads attach to a view that was already expanded from that
 * layout. When no component is given, both paths use DataBindingUtil's default component. Setters
 * are abstract, so each subclass decides how a new value schedules a rebind, while the getters
 * here only return the stored fields.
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

public abstract class HomePartyHotRoomItemLayoutBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so an adapter may cache it for the
   * life of the binding.
   */
  @NonNull
  public final TextView anchorLabelTv;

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
  public final ImageView roomCardOwnerHeadBgIv;

  @NonNull
  public final ImageView roomCardOwnerHeadIv;

  @NonNull
  public final LinearLayout roomCardOwnerLl;

  @NonNull
  public final TextView roomCardOwnerNameAndAgeTv;

  @NonNull
  public final ConstraintLayout rootCard;

  /**
   * The subclass setters write these public fields and also raise a dirty flag and notify
   * observers; assigning a field directly skips both steps.
   */
  @Bindable
  public ChatRoomInfo mChatRoomInfo;

  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * Stays 0 until setPosition runs, so a click before the first assignment reports position 0.
   */
  @Bindable
  public int mPosition;

  /**
   * Arguments are assigned to fields by position. Swapping two parameters of the same type would
   * silently attach a view to the wrong field, because no cast would fail to catch it.
   */
  public HomePartyHotRoomItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView anchorLabelTv, ImageView friendOneHeadIv,
      LinearLayout friendOneLl, TextView friendOneNameTv, ImageView friendThreeHeadIv,
      LinearLayout friendThreeLl, TextView friendThreeNameTv, ImageView friendTwoHeadIv,
      LinearLayout friendTwoLl, TextView friendTwoNameTv, TextView labelTv,
      ImageView roomCardBackgroundIv, LinearLayout roomCardBottomTitleLl,
      ImageView roomCardGameAvatarIv, ImageView roomCardGameIconIv, TextView roomCardGameNameTv,
      ImageView roomCardGameSceneIv, TextView roomCardNameIv, ImageView roomCardOwnerHeadBgIv,
      ImageView roomCardOwnerHeadIv, LinearLayout roomCardOwnerLl, TextView roomCardOwnerNameAndAgeTv,
      ConstraintLayout rootCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorLabelTv = anchorLabelTv;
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
    this.roomCardOwnerHeadBgIv = roomCardOwnerHeadBgIv;
    this.roomCardOwnerHeadIv = roomCardOwnerHeadIv;
    this.roomCardOwnerLl = roomCardOwnerLl;
    this.roomCardOwnerNameAndAgeTv = roomCardOwnerNameAndAgeTv;
    this.rootCard = rootCard;
  }

  /**
   * Abstract so the subclass can mark the value dirty and request a rebind after storing it.
   */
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

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Passing a parent lets the parent's layout params apply to the new view even when attachToRoot
   * is false.
   */
  @NonNull
  public static HomePartyHotRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is supplied, so the new view is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static HomePartyHotRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomePartyHotRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false, which is why this overload takes no parent.
    return ViewDataBinding.<HomePartyHotRoomItemLayoutBinding>inflateInternal(inflater, R.layout.home_party_hot_room_item_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static HomePartyHotRoomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomePartyHotRoomItemLayoutBinding>inflateInternal(inflater, R.layout.home_party_hot_room_item_layout, root, attachToRoot, component);
  }

  /**
   * Uses the default component; the view must come from the same layout resource that the
   * two-argument bind names.
   */
  public static HomePartyHotRoomItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomePartyHotRoomItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library looks up or creates the binding for this view and layout id; the cast assumes
    // that layout's binding is this type.
    return (HomePartyHotRoomItemLayoutBinding)bind(component, view, R.layout.home_party_hot_room_item_layout);
  }
}
