/*
 * Binds chat_activity_input_layout so that clicks on publishBtn go to the listener given to
 * setClick. Only the input field is found through the id table, at slot 2; the root panel and
 * publish button fill slots 0 and 1. A single callback with id 1 is created in the constructor and
 * attached in executeBindings when invalidateAll's 0x2L flag is pending. setClick marks only 0x1L,
 * since the callback reads mClick on each click.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class ChatActivityInputLayoutBindingImpl extends ChatActivityInputLayoutBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three slots in all: panel at 0, publish button at 1, input at 2.
        sViewsWithIds.put(R.id.input, 2);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ChatActivityInputLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatActivityInputLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.drarivio.pati.ui.comment.DispatchEditView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Tags are cleared on the panel and the publish button; the input, found by its id, is not
        // touched.
        this.commentInputPanel.setTag(null);
        this.publishBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because executeBindings ignores 0x1L.
                mDirtyFlags = 0x2L;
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
        // 7 matches the id setClick sends to notifyPropertyChanged; other ids return false.
        if (7 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Only 0x1L is set, so no reattachment happens; the existing callback already reads
            // mClick on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2L, so the first rebind attaches mCallback1
        // once; a later setClick gives 0x1L and skips this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickUtils.setOnClick(this.publishBtn, mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        android.view.View.OnClickListener click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // sourceId is not checked because mCallback1 is the only callback; mClick is read once
        // into a local, and a null listener means the click is dropped.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {


            click.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
