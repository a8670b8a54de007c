/*
 * Concrete binding for teenager_info_fragment that sends clicks on backBtn, modelChangeSecret and
 * modelOpenBtn to whatever onClick listener is set at click time. Three fixed callback objects are
 * created once in the constructor with ids 1 to 3 and call back into _internalCallbackOnClick,
 * which reads this.onClick afresh on every click. Because of that late read, executeBindings
 * attaches the callbacks only on a pass after invalidateAll (bit 0x2), and a later setOnClick (bit
 * 0x1) needs no reattaching. Dirty flags, guarded by synchronizing on this, decide what the next
 * pass does.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class TeenagerInfoFragmentBindingImpl extends TeenagerInfoFragmentBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only toolBar, model_title and model_content are found by id, as slots 4 to 6. Slots 1 to
        // 3 hold the three clickable views and slot 0 the root, seven slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.model_title, 5);
        sViewsWithIds.put(R.id.model_content, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TeenagerInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TeenagerInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Clears the mapping tags on the three clickable views and the root, then setRootTag
        // stores this binding on the root.
        this.backBtn.setTag(null);
        this.modelChangeSecret.setTag(null);
        this.modelOpenBtn.setTag(null);
        this.modelParent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        // Each callback is given this as listener and an id that matches a case in
        // _internalCallbackOnClick: 1 goes to backBtn, 2 to modelChangeSecret and 3 to
        // modelOpenBtn, as executeBindings wires them.
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        // Comes after the callbacks exist, so the first pass, which sees bit 0x2, has non-null
        // callbacks to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, dropping any pending 0x1; 0x2 is the only bit
                // executeBindings tests.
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
        // Only id 18, the same id setOnClick passes to notifyPropertyChanged, is accepted; any
        // other id returns false.
        if (18 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.onClick = OnClick;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed, but executeBindings ignores it because the
            // callbacks read onClick only when a view is clicked.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 18 changed, then asks the parent class for a rebind pass.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags together under the lock, so a flag set by another thread
        // during the pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setOnClick alone the flags are 0x1, 0x1 & 0x2 is 0, and the block is
        // skipped. After invalidateAll they are 0x2, and all three views get their callbacks.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickUtils.setOnClick(this.backBtn, mCallback1);
            ViewClickUtils.setOnClick(this.modelChangeSecret, mCallback2);
            ViewClickUtils.setOnClick(this.modelOpenBtn, mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 to 3 match the ids given to mCallback1 to mCallback3; any other id matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = this.onClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                // A null listener makes the click do nothing, and the view is passed on unchanged
                // to a listener that is set.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Same as case 1, for the callback wired to modelChangeSecret.
            case 2: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = this.onClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // Same as case 1, for the callback wired to modelOpenBtn.
            case 3: {
                // localize variables for thread safety
                // onClick
                android.view.View.OnClickListener onClick = this.onClick;
                // onClick != null
                boolean onClickJavaLangObjectNull = false;



                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {




                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
