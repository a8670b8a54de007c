/*
 * Implements the room-card binding. It records which bindable values changed as bits in a mask
 * and, on a rebind, attaches two click listeners: one on the owner avatar and one on the whole
 * card. The constructor maps the layout into 23 view slots and passes them to the parent
 * constructor. It then creates both listeners with distinct source ids and marks the binding
 * dirty, so the first executeBindings installs them. Setters only store the value, set a bit,
 * notify observers and request a rebind, and executeBindings updates no view from those bits. A
 * click reaches _internalCallbackOnClick, which reads the room info, position and listener at
 * click time and forwards them if a listener is set.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

/**
 * The callback interface lets both listener objects call back into _internalCallbackOnClick with
 * their own source id.
 */
public class HomePartyHotRoomItemLayoutBindingImpl extends HomePartyHotRoomItemLayoutBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slots 0 (root card) and 1 (owner
    // avatar) are not listed here, yet the constructor reads and casts them like every other slot.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.room_card_background_iv, 2);
    sViewsWithIds.put(R.id.room_card_game_scene_iv, 3);
    sViewsWithIds.put(R.id.room_card_game_avatar_iv, 4);
    sViewsWithIds.put(R.id.room_card_bottom_title_ll, 5);
    sViewsWithIds.put(R.id.room_card_game_icon_iv, 6);
    sViewsWithIds.put(R.id.room_card_game_name_tv, 7);
    sViewsWithIds.put(R.id.room_card_owner_ll, 8);
    sViewsWithIds.put(R.id.room_card_name_iv, 9);
    sViewsWithIds.put(R.id.room_card_owner_name_and_age_tv, 10);
    sViewsWithIds.put(R.id.room_card_owner_head_bg_iv, 11);
    sViewsWithIds.put(R.id.label_tv, 12);
    sViewsWithIds.put(R.id.anchor_label_tv, 13);
    sViewsWithIds.put(R.id.friend_one_ll, 14);
    sViewsWithIds.put(R.id.friend_one_head_iv, 15);
    sViewsWithIds.put(R.id.friend_one_name_tv, 16);
    sViewsWithIds.put(R.id.friend_two_ll, 17);
    sViewsWithIds.put(R.id.friend_two_head_iv, 18);
    sViewsWithIds.put(R.id.friend_two_name_tv, 19);
    sViewsWithIds.put(R.id.friend_three_ll, 20);
    sViewsWithIds.put(R.id.friend_three_head_iv, 21);
    sViewsWithIds.put(R.id.friend_three_name_tv, 22);
  }
  @Nullable
  private final android.view.View.OnClickListener mOwnerHeadClickListener;
  @Nullable
  private final android.view.View.OnClickListener mRootCardClickListener;
  /**
   * Starts with all bits set; the constructor's call to invalidateAll replaces that with 8.
   */
  private long mDirtyFlags = -1L;

  public HomePartyHotRoomItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 23 covers slots 0 through 22, one per view passed to the parent constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private HomePartyHotRoomItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable values are tracked, which matches onFieldChange
    // always returning false.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[13]
      , (android.widget.ImageView) bindings[15]
      , (android.widget.LinearLayout) bindings[14]
      , (android.widget.TextView) bindings[16]
      , (android.widget.ImageView) bindings[21]
      , (android.widget.LinearLayout) bindings[20]
      , (android.widget.TextView) bindings[22]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[12]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.TextView) bindings[9]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.TextView) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      );
    // Clears the tags on the two views that were found through tags during mapping, so the views
    // keep no mapping marker.
    this.roomCardOwnerHeadIv.setTag(null);
    this.rootCard.setTag(null);
    // Links the root view to this binding so later lookups by that view return this instance.
    setRootTag(root);
    // listeners
    mOwnerHeadClickListener = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
    mRootCardClickListener = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns bit 0x8, the only bit that executeBindings tests, so the next pass reattaches
        // both listeners.
        mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the setter bits 0x1 to 0x4 even though they
        // drive no view change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (21 == variableId) {
      setPosition((int) variable);
    }
    else if (5 == variableId) {
      setChatRoomInfo((com.drarivio.pati.model.ChatRoomInfo) variable);
    }
    else if (14 == variableId) {
      setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(int Position) {
    this.mPosition = Position;
    synchronized(this) {
      // Bit 0x1 marks the position. For example, setPosition followed by setChatRoomInfo leaves
      // the mask at 0x3 until the next executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  @Override
  public void setChatRoomInfo(@Nullable com.drarivio.pati.model.ChatRoomInfo ChatRoomInfo) {
    this.mChatRoomInfo = ChatRoomInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  @Override
  public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the mask under the lock, so a setter that runs during the pass sets its
    // bit for the next pass and the change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached only after construction or invalidateAll; setters never need this
    // because the callback reads the current fields when the click happens.
    if ((dirtyFlags & 0x8L) != 0) {
        this.roomCardOwnerHeadIv.setOnClickListener(mOwnerHeadClickListener);
        this.rootCard.setOnClickListener(mRootCardClickListener);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both cases make the same call, so the listener can tell an avatar click from a card click
    // only by the View it receives.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.drarivio.pati.model.ChatRoomInfo chatRoomInfo = mChatRoomInfo;
        // Reading each field into a local once keeps the values consistent for this click even if
        // a setter runs concurrently.
        int position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // With no listener set, the click is ignored.
        if (itemClickListenerJavaLangObjectNull) {




          itemClickListener.onItemClick(callbackArg_0, position, chatRoomInfo);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.drarivio.pati.model.ChatRoomInfo chatRoomInfo = mChatRoomInfo;
        int position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




          // Passes the clicked avatar view with the same position and room info that a card click
          // would report.
          itemClickListener.onItemClick(callbackArg_0, position, chatRoomInfo);
        }
        break;
      }
    }
  }
}
