/*
 * Maps the three views of the party title layout and takes chat-room info, position and an item
 * click listener by variable id. Its setters only assign fields: they set no dirty bit, send no
 * property notification and request no rebind. executeBindings just clears the flags and touches
 * no view. The only rebind request comes from invalidateAll in the constructor, and
 * hasPendingBindings reports false once executeBindings has run.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class HomeAllPartyTitleLayoutBindingImpl extends HomeAllPartyTitleLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the tips text and slot 2 the hint. Slot 0, the root LinearLayout, comes from
        // the constructor, which gives an array of 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.party_chat_tips_tv, 1);
        sViewsWithIds.put(R.id.party_chat_tips_hint_tv, 2);
    }

    public HomeAllPartyTitleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeAllPartyTitleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order hint, tips, root matches the base constructor's parameters, not the slot
        // numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's mapping tag, and setRootTag then stores this binding on the root.
        this.partyGameTipsTwoLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks that a pass is due, though executeBindings does not check which
                // bits are set.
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
        // Ids 5, 21 and 14 go to setChatRoomInfo, setPosition and setItemClickListener. Any other
        // id returns false, and id 21 with a null variable fails when it is unboxed to int.
        if (5 == variableId) {
            setChatRoomInfo((com.drarivio.pati.model.ChatRoomInfo) variable);
        }
        else if (21 == variableId) {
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
        // A plain assignment: the getter sees the change at once, but no view is redrawn.
        this.mChatRoomInfo = ChatRoomInfo;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears every flag, so hasPendingBindings returns false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
