/*
 * Binds the gold cat list row: it locates six views, makes the whole row the click target and
 * forwards taps to the ItemClickListener with the row's position and Message. Setters write the
 * base-class fields, raise a dirty bit and ask for a rebind. executeBindings consumes the flags
 * but acts only on bit 0x8, which invalidateAll sets, by attaching the single callback to the root
 * ConstraintLayout. The tap handler reads mPosition, mBean and mItemClick when the tap happens, so
 * updating them never requires attaching the listener again.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class GoldCatListItemBindingImpl extends GoldCatListItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 are found by view id. Slot 0 is not listed, and the constructor reads it as
        // the root ConstraintLayout, so the array needs 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.unreadDot, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.time, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public GoldCatListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoldCatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: slot 1 avatar, 4 content, 0 root, 3
        // nickname, 5 time, 2 unread dot. The local field count is 0 because no observable fields
        // are watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the root's mapping tag before setRootTag stores this binding on the root view.
        this.goldCatItemCl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 makes executeBindings do any work, so bits 0x1 to 0x4 set before
                // this call are dropped.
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
        // For example, setVariable(13, listener) calls setItemClick and returns true, while
        // setVariable(5, x) matches no branch and returns false without storing x.
        boolean variableSet = true;
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (3 == variableId) {
            setBean((io.rong.imlib.model.Message) variable);
        }
        else if (13 == variableId) {
            setItemClick((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Bit 0x1 records the change, but executeBindings tests only 0x8, so the new value is seen
        // at the next tap rather than at a redraw.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property callbacks registered for id 21 about the change before the rebind is
        // requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable io.rong.imlib.model.Message Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // bean
        io.rong.imlib.model.Message bean = mBean;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick
        com.drarivio.pati.interf.ItemClickListener itemClick = mItemClick;



        // With no listener set, a tap on the row does nothing.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {



            itemClick.onItemClick(callbackArg_0, position, bean);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock: a setter that runs after this point sets its bit
        // again for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The first pass sees 0x8 and wires the row's click. A later setBean gives 0x2, so nothing
        // is attached again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.goldCatItemCl.setOnClickListener(mCallback1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): bean
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): null
    flag mapping end*/
}
