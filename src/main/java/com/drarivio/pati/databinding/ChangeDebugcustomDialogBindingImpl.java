/*
 * Binds change_debugcustom_dialog so that each of its four TextViews gets its own click callback,
 * numbered 1 to 4, and all four funnel through _internalCallbackOnClick to the listener setOnClick
 * last stored. The callbacks are created once in the constructor and attached in executeBindings
 * only when the 0x2L flag set by invalidateAll is pending. Replacing the listener sets only 0x1L
 * and needs no reattachment, because each click reads mOnClick at that moment. mDirtyFlags is read
 * and cleared under the object's lock, so a flag set by a setter during a rebind is kept for the
 * next one.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import common.view.binding.adapter.ViewClickUtils;

public class ChangeDebugcustomDialogBindingImpl extends ChangeDebugcustomDialogBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ChangeDebugcustomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the LinearLayout root at 0 and the four TextViews at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChangeDebugcustomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes cancel, debug, release, test in that order, so slots are picked out
        // of order; for example, cancelTv comes from slot 4 and debugTv from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.cancelTv.setTag(null);
        this.debugTv.setTag(null);
        // The root is kept only so its tag can be cleared; it has no public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.releaseTv.setTag(null);
        this.testTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.drarivio.pati.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Called last so the callbacks exist before any rebind it schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1L, which loses nothing because executeBindings
                // acts only on 0x2L.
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
        // 18 is the same id setOnClick passes to notifyPropertyChanged; any other id returns false
        // so the caller learns this binding has no such variable.
        if (18 == variableId) {
            // A null variable clears the listener; a value of any other type throws
            // ClassCastException here.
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
            // Sets only 0x1L, so the rebind requested below attaches nothing new; the new listener
            // takes effect because each callback reads mOnClick on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Copying and clearing in one locked step ensures that a flag set by another thread
            // after this point survives for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2L, and a later setOnClick makes it 0x3L; this branch
        // then attaches all four callbacks and the flags end at 0. A later setOnClick alone gives
        // 0x1L and skips this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickUtils.setOnClick(this.cancelTv, mCallback4);
            ViewClickUtils.setOnClick(this.debugTv, mCallback1);
            ViewClickUtils.setOnClick(this.releaseTv, mCallback3);
            ViewClickUtils.setOnClick(this.testTv, mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // mOnClick is read once into a local so the check and the call see the same
                // listener; with no listener the click is ignored. Every case forwards the clicked
                // view to that same listener, which can tell the four views apart by that
                // argument.
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;
                if (onClick != null) {
                    onClickJavaLangObjectNull = true;
                }
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;
                if (onClick != null) {
                    onClickJavaLangObjectNull = true;
                }
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;
                if (onClick != null) {
                    onClickJavaLangObjectNull = true;
                }
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener onClick = mOnClick;
                boolean onClickJavaLangObjectNull = false;
                if (onClick != null) {
                    onClickJavaLangObjectNull = true;
                }
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
