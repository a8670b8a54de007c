/*
 * Maps the inflated home game layout into eight slots and passes them to the base fields. The
 * layout has no includes and no observed fields, so the dirty mask is its only state.
 * invalidateAll marks the layout and schedules a rebind, and executeBindings just clears the mask.
 * setVariable routes three numeric ids to the setters, which store values without touching the
 * mask.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class HomeGameLayoutBindingImpl extends HomeGameLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only uses the id table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order here; slot 0 is the root, which has no entry.
        sViewsWithIds.put(R.id.party_game_tips_ll, 1);
        sViewsWithIds.put(R.id.party_game_tips_tv, 2);
        sViewsWithIds.put(R.id.party_game_tips_tv2, 3);
        sViewsWithIds.put(R.id.party_game_vp, 4);
        sViewsWithIds.put(R.id.hot_room_tips_ll, 5);
        sViewsWithIds.put(R.id.party_friend_game_tips_tv, 6);
        sViewsWithIds.put(R.id.party_friend_game_hint, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeGameLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus the seven views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeGameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: R.id.party_friend_game_hint was put in slot 7, so bindings[7] becomes
        // partyFriendGameHint, while slot 6 becomes partyFriendGameTipsTv; 0 local fields because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.drarivio.pati.view.GameRecyclerView) bindings[4]
            );
        // The root has no id in the table, so it is held privately instead of as a public field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the only bit this class ever sets.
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
        // Ids 5, 21 and 14 go to the chat room, position and listener setters; any other id
        // returns false.
        if (5 == variableId) {
            setChatRoomInfo((com.drarivio.pati.model.ChatRoomInfo) variable);
        }
        else if (21 == variableId) {
            // Unboxing cast: a null or non-Integer variable throws instead of returning false.
            setPosition((int) variable);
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
    public void setChatRoomInfo(@Nullable com.drarivio.pati.model.ChatRoomInfo ChatRoomInfo) {
        this.mChatRoomInfo = ChatRoomInfo;
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change callback can mark the layout dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
