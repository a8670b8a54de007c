/*
 * Implements the chat room card binding. It maps the inflated view tree into the view fields,
 * stores the three variables and wires two click listeners. Each setter ORs in its own dirty bit
 * and requests a rebind. executeBindings takes and clears the flags under the lock, and only on
 * the full-invalidate bit 0x8 does it attach mCallback1 to rootCard and mCallback2 to
 * roomCardOwnerHeadIv. A click on either view arrives in _internalCallbackOnClick, which reads the
 * current listener, position and ChatRoomInfo at that moment, so new values take effect without
 * reattaching anything.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ChatRoomInfo;

public class HomeFragmentPartyChatRoomCardItemLayoutBindingImpl extends HomeFragmentPartyChatRoomCardItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.room_card_top_iv, 2);
        sViewsWithIds.put(R.id.cover_cl, 3);
        sViewsWithIds.put(R.id.room_card_background_iv, 4);
        sViewsWithIds.put(R.id.room_card_game_scene_iv, 5);
        sViewsWithIds.put(R.id.room_card_game_avatar_iv, 6);
        sViewsWithIds.put(R.id.room_card_bottom_title_ll, 7);
        sViewsWithIds.put(R.id.room_card_game_icon_iv, 8);
        sViewsWithIds.put(R.id.room_card_game_name_tv, 9);
        sViewsWithIds.put(R.id.room_card_owner_ll, 10);
        sViewsWithIds.put(R.id.room_card_name_iv, 11);
        sViewsWithIds.put(R.id.room_card_owner_name_and_age_tv, 12);
        sViewsWithIds.put(R.id.label_tv, 13);
        sViewsWithIds.put(R.id.anchor_label_tv, 14);
        sViewsWithIds.put(R.id.friend_one_ll, 15);
        sViewsWithIds.put(R.id.friend_one_head_iv, 16);
        sViewsWithIds.put(R.id.friend_one_name_tv, 17);
        sViewsWithIds.put(R.id.friend_two_ll, 18);
        sViewsWithIds.put(R.id.friend_two_head_iv, 19);
        sViewsWithIds.put(R.id.friend_two_name_tv, 20);
        sViewsWithIds.put(R.id.friend_three_ll, 21);
        sViewsWithIds.put(R.id.friend_three_head_iv, 22);
        sViewsWithIds.put(R.id.friend_three_name_tv, 23);
    }
    /**
     * Both listeners are created once in the constructor, so every rebind attaches the same
     * objects.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentPartyChatRoomCardItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the size of the bindings array, one slot per mapped view, indices 0 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private HomeFragmentPartyChatRoomCardItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[14]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[16]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[17]
            , (ImageView) bindings[22]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[23]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[13]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[5]
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags by which mapBindings located slots 0 and 1.
        this.roomCardOwnerHeadIv.setTag(null);
        this.rootCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Source ids 1 and 2 are the values _internalCallbackOnClick switches on; the final fields
        // must be assigned before invalidateAll schedules the pass that attaches them.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies outside the variable bits (0x1 position, 0x2 ChatRoomInfo, 0x4
                // listener), and only this bit makes executeBindings attach the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map to setters as follows: 21 is the position, 5 the ChatRoomInfo and 14 the
        // ItemClickListener, and the same ids go to notifyPropertyChanged. A null passed for id 21
        // throws NullPointerException on unboxing, and a value of the wrong type throws
        // ClassCastException.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (5 == variableId) {
            setChatRoomInfo((ChatRoomInfo) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((ItemClickListener) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Example: flags are 0x8 after construction, and setPosition makes them 0x9. The next
            // executeBindings sees bit 0x8, attaches the listeners and resets the flags to 0. A
            // later setPosition on its own leaves 0x1, which attaches nothing.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for property 21 are told that the value changed.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setChatRoomInfo(@Nullable ChatRoomInfo ChatRoomInfo) {
        this.mChatRoomInfo = ChatRoomInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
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
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ItemClickListener itemClickListener = mItemClickListener;
        // The null check and the call below use this one snapshot, so a setter running meanwhile
        // cannot split them.
        ChatRoomInfo chatRoomInfo = mChatRoomInfo;
        int position = mPosition;

        switch(sourceId) {
            case 1: {
                // is  itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    // Passes the clicked view itself, here rootCard; chatRoomInfo may be null.
                    itemClickListener.onItemClick(callbackArg_0, position, chatRoomInfo);
                }
                break;
            }
            case 2: {
                // is  itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;

                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    // Same call as case 1, but the view passed is roomCardOwnerHeadIv.
                    itemClickListener.onItemClick(callbackArg_0, position, chatRoomInfo);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bits 0x1 to 0x4 change no view here, so for them the pass only clears the flags.
        if ((dirtyFlags & 0x8L) != 0) {
            this.roomCardOwnerHeadIv.setOnClickListener(mCallback2);
            this.rootCard.setOnClickListener(mCallback1);
        }
    }
}
