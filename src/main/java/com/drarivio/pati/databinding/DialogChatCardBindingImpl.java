/*
 * Concrete binding for dialog_chat_card that finds its views once and then has nothing to bind,
 * since it handles no variables or expressions. The constructor maps views into an array and hands
 * nine of them to the parent in its parameter order. It keeps the root ConstraintLayout privately
 * and then calls invalidateAll. The dirty-flag word is the only mutable state: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings just clears it, each under the object lock.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public class DialogChatCardBindingImpl extends DialogChatCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array. Slot 0 is left for the root, so the ids
        // take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chat_card_top, 1);
        sViewsWithIds.put(R.id.chat_card_avatar, 2);
        sViewsWithIds.put(R.id.chat_card_name, 3);
        sViewsWithIds.put(R.id.chat_card_age_sign, 4);
        sViewsWithIds.put(R.id.chat_card_age, 5);
        sViewsWithIds.put(R.id.chat_card_sign, 6);
        sViewsWithIds.put(R.id.chat_card_desc, 7);
        sViewsWithIds.put(R.id.chat_card_follow, 8);
        sViewsWithIds.put(R.id.chat_card_close, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public DialogChatCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the array for the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogChatCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (OverlapStrokeTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation, then setRootTag stores this binding on
        // the root so later lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag here. Setting it replaces the initial -1, so
                // hasPendingBindings reports true until the first executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
