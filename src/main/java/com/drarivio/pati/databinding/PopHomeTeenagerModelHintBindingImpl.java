/*
 * Binds the teenager-mode hint pop-up's views and routes clicks from windowBtnOk and
 * windowModelJumpBtn to the one listener stored in onClick. The constructor passes the views to
 * the superclass, gives each button a callback with source id 1 or 2, and calls invalidateAll. The
 * rebind that follows sees dirty bit 0x2 and attaches both callbacks through ViewClickUtils. A
 * later setOnClick only sets bit 0x1, so the attached callbacks stay in place and read the new
 * listener on the next click.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

import common.view.binding.adapter.ViewClickUtils;

public class PopHomeTeenagerModelHintBindingImpl extends PopHomeTeenagerModelHintBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener windowBtnOkClickListener;
    @Nullable
    private final android.view.View.OnClickListener windowModelJumpBtnClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold views found by id (parent, window_title, window_content). Slot 0 is
        // the root, and slots 1 and 2 are the two buttons.
        sViewsWithIds.put(R.id.parent, 3);
        sViewsWithIds.put(R.id.window_title, 4);
        sViewsWithIds.put(R.id.window_content, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopHomeTeenagerModelHintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indexes 0 to 5, matching the highest index, 5, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopHomeTeenagerModelHintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor. For example, slot 1 becomes windowBtnOk
        // and slot 2 becomes windowModelJumpBtn, so reordering either side breaks the casts or
        // swaps the views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the two clickable views carry tags to clear. The views found by id
        // have none to reset.
        this.windowBtnOk.setTag(null);
        this.windowModelJumpBtn.setTag(null);
        setRootTag(root);
        // listeners
        this.windowBtnOkClickListener = new OnClickListener(this, 1);
        this.windowModelJumpBtnClickListener = new OnClickListener(this, 2);
        // Called last because the rebind it schedules needs both callbacks to be assigned already.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with just 0x2, the bit that makes executeBindings attach
                // the callbacks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either bit is set, so a setOnClick that sets only 0x1 still
            // counts as pending until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 18 is the only one accepted, and it is the same id notified in setOnClick. A
        // false result tells the caller that the id belongs to no variable here.
        if (18 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Written before the lock is taken. The callbacks read this field directly at click time,
        // so the new listener applies without reattaching anything.
        this.onClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock lets a concurrent setter mark
            // another pass instead of losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass, because the constructor's invalidateAll set 0x2. A pass
        // triggered only by setOnClick has just 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                    ViewClickUtils.setOnClick(this.windowBtnOk, this.windowBtnOkClickListener);
                    ViewClickUtils.setOnClick(this.windowModelJumpBtn, this.windowModelJumpBtnClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copying to a local keeps the null check and the call on the same listener. With
                // a null listener the click does nothing.
                android.view.View.OnClickListener onClick = this.onClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // The windowModelJumpBtn path forwards to the same listener as case 1. Any source
                // id other than 1 or 2 falls through the switch and is dropped.
                android.view.View.OnClickListener onClick = this.onClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (field count 0), so no change ever calls for a rebind.
        return false;
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
