/*
 * Binds a password layout's nine views and sends clicks from three of them to one listener set
 * through setOnClick. The constructor maps the views from the root and builds three callback
 * objects that report source ids 1 to 3. It then calls invalidateAll, so the first executeBindings
 * attaches those callbacks to the back, retrieve and next views. mDirtyFlags, guarded by the
 * instance lock, records what changed; executeBindings takes the flags and acts only on bit 0x2. A
 * click reads the current listener when it happens and is dropped while that listener is null.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class TeenagerPasswordFragmentBindingImpl extends TeenagerPasswordFragmentBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id-only view gets a fixed slot from 4 to 8 in the bindings array. Slots 0 to 3 are
        // filled from the views tagged in the layout instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.password_title, 5);
        sViewsWithIds.put(R.id.password_hint, 6);
        sViewsWithIds.put(R.id.password_code, 7);
        sViewsWithIds.put(R.id.password_error_warn, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public TeenagerPasswordFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 is the largest slot index plus one; with a smaller count, bindings[8] in the
        // next constructor would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TeenagerPasswordFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has no cases.
        // The casts must follow the parent constructor's parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.sytaren.view.VerificationCodeInputView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Only the four views reached through layout tags are cleared here. setRootTag then
        // records this binding on the root view.
        this.backBtn.setTag(null);
        this.passwordNextBtn.setTag(null);
        this.passwordParent.setTag(null);
        this.passwordRetrieve.setTag(null);
        setRootTag(root);
        // The second argument is the id that _internalCallbackOnClick receives: 2 is attached to
        // retrieve, 3 to next and 1 to back. The field numbers don't follow these ids, so match
        // callbacks by that argument.
        mCallback17 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        mCallback19 = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Runs after the final callback fields are set, because the pass it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 bit is dropped, but executeBindings never
                // tests that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Only id 18 is recognised; any other id returns false. A value that is not a
        // View.OnClickListener makes the cast throw ClassCastException.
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
        this.onClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 18, the same id setVariable accepts.
        notifyPropertyChanged(18);
        // Flag 0x1 schedules a rebind, but executeBindings ignores it. The callbacks read this.onClick
        // at click time, so a new listener needs no reattachment.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setter that runs during the pass
            // then sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh. The callbacks are final and read onClick
        // at click time, so attaching them once is enough.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickUtils.setOnClick(this.backBtn, mCallback18);
            ViewClickUtils.setOnClick(this.passwordNextBtn, mCallback19);
            ViewClickUtils.setOnClick(this.passwordRetrieve, mCallback17);
        }
    }

    // source ids 1 to 3 (back, retrieve, next) all forward to the bound click listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // The field is read into a local once, so the null check and the call see the same
                // listener even if setOnClick runs meanwhile.
                android.view.View.OnClickListener OnClick = this.onClick;
                boolean OnClickJavaLangObjectNull = false;
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Same forwarding as case 1, for the retrieve view.
                android.view.View.OnClickListener OnClick = this.onClick;
                boolean OnClickJavaLangObjectNull = false;
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Same forwarding as case 1, for the next view.
                android.view.View.OnClickListener OnClick = this.onClick;
                boolean OnClickJavaLangObjectNull = false;
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnClick
        flag 1 (0x2L): null
    flag mapping end*/
}
