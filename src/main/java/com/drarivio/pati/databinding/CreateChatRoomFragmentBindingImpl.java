/*
 * Concrete binding for the create chat room layout: it locates the views, wires the back area and
 * the create-room button to numbered click callbacks, and forwards each click from them to the one
 * listener set with setOnClick. Construction maps the views into a ten-slot array, stores them,
 * then calls invalidateAll so that the first executeBindings attaches the callbacks. Dirty bits
 * guarded by synchronized(this) record pending work between setter calls and executeBindings; bit
 * 0x2 drives attaching the callbacks, while bit 0x1 only marks a listener change.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class CreateChatRoomFragmentBindingImpl extends CreateChatRoomFragmentBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array; slots 0 to 2 are absent because they
        // hold the root and the two views whose tags are reset in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.toolBarTitle, 5);
        sViewsWithIds.put(R.id.radio_group, 6);
        sViewsWithIds.put(R.id.game_model_rb, 7);
        sViewsWithIds.put(R.id.homeland_rb, 8);
        sViewsWithIds.put(R.id.create_room_vp, 9);
    }
    /**
     * Callback with source id 2, attached to createRoomBtn in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Callback with source id 1, attached to backBtnArea in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public CreateChatRoomFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the highest index used, 9 for createRoomVp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CreateChatRoomFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 is backBtnArea and 2 is createRoomBtn, the rest follow
        // sViewsWithIds; zero local fields because nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[2]
            , (com.drarivio.pati.ui.album.widget.PreviewViewPager) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.backBtnArea.setTag(null);
        this.createChatRoomRoot.setTag(null);
        this.createRoomBtn.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks exist, since the pass it schedules attaches them to the
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the bit executeBindings checks before attaching callbacks; 0x1 is
                // not needed here because the listener is read at click time.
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
        // so the caller knows this layout has no such variable.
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
            // executeBindings ignores 0x1, so no view is rewired; the callbacks pick up the new
            // mOnClick on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running meanwhile sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set after construction or invalidateAll; a change of listener alone (0x1) skips
        // re-attaching the callbacks.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickUtils.setOnClick(this.backBtnArea, mCallback2);
            ViewClickUtils.setOnClick(this.createRoomBtn, mCallback3);
        }
    }

    // sourceId 1: back button area, 2: create room button
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases pass the clicked view to the same listener, so the listener must compare the
        // view to tell the back area from the create button; with no listener set, a click does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener OnClick = mOnClick;
                boolean OnClickJavaLangObjectNull = false;
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener OnClick = mOnClick;
                boolean OnClickJavaLangObjectNull = false;
                OnClickJavaLangObjectNull = (OnClick) != (null);
                if (OnClickJavaLangObjectNull) {
                    OnClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x2 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
