/*
 * Builds the dialog_teenager_model_verify binding and keeps the two buttons' click handler in step
 * with the onClick variable. setVariable or setOnClick stores the listener, raises dirty bit 0x1
 * and asks for a rebind. executeBindings then takes and clears the flags under the lock and, when
 * bit 0x1 was set, gives the same listener to both buttons.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * The onClick listener goes to the verify and skip buttons as it is set.
 */
public class DialogTeenagerModelVerifyBindingImpl extends DialogTeenagerModelVerifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 have no id entry here, so the two buttons are found through their tags;
        // slots 3 to 5 are found by id.
        sViewsWithIds.put(R.id.window_content, 3);
        sViewsWithIds.put(R.id.dialog_password_code, 4);
        sViewsWithIds.put(R.id.password_error_warn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogTeenagerModelVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogTeenagerModelVerifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.sytaren.view.VerificationCodeInputView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The two buttons and the root carried the tags used to find them; clearing those tags
        // once mapping is done leaves them free.
        this.dialogBtnVerify.setTag(null);
        this.dialogJumpBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 sets both known bits, so the first pass after construction applies mOnClick
                // even if setOnClick was never called; in that case both buttons get a null
                // listener.
                mDirtyFlags = 0x3L;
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
        // Only id 18 is handled, and it is cast to View.OnClickListener, which throws
        // ClassCastException for any other object type. Every other id returns false, meaning
        // nothing was set.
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
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Example: after setOnClick(l) the flags hold 0x1, the test passes and both buttons
        // receive l. If nothing raised the flag since the last pass, the buttons keep their
        // current listener.
        if ((dirtyFlags & 0x1L) != 0) {
            this.dialogBtnVerify.setOnClickListener(onClick);
            this.dialogJumpBtn.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
