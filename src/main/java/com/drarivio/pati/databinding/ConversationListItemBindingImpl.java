/*
 * Binds a plain conversation row: it maps nine views by slot, attaches one click callback to the
 * row container and records changes as bits in mDirtyFlags. Setters store their value, set a bit,
 * notify observers and request a rebind. executeBindings snapshots and clears the bits and touches
 * a view only for the full-rebind bit. The click handler reads position, bean and listener from
 * their fields at click time, so later setter calls apply without rebinding views. Unlike the
 * group row, there is no nested binding and no observed field.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class ConversationListItemBindingImpl extends ConversationListItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so every slot in the mapped array is a view from this layout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.friend_label_tv, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.unreadCount, 4);
        sViewsWithIds.put(R.id.message_not_notify_iv, 5);
        sViewsWithIds.put(R.id.message_not_notify_point_iv, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.summary, 8);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ConversationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root container cl and 1 to 8 are the id-mapped views above; the
        // private constructor casts each slot to the type the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConversationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.cl.setTag(null);

        setRootTag(root);
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value and any earlier bits with the full-rebind
                // bit, the only one executeBindings checks.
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
        // Ids 21, 3 and 14 go to setPosition, setBean and setItemClickListener; other ids return
        // false.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (3 == variableId) {
            setBean((com.drarivio.pati.model.ConversationBean) variable);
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
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Example: setPosition then setItemClickListener gives 0x1 | 0x4 = 0x5; since 0x5 &
            // 0x8 == 0, executeBindings leaves the click listener as is and only clears the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.drarivio.pati.model.ConversationBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because with a local field count of 0 nothing is observed here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under one lock, so bits set by a setter running at the
            // same time are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.cl.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Each field is read once; a null bean is passed on unchanged, and with no listener set
        // the click is ignored.
        int position = mPosition;
        com.drarivio.pati.model.ConversationBean bean = mBean;
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        boolean hasListener = (itemClickListener) != (null);
        if (hasListener) {
            itemClickListener.onItemClick(callbackArg_0, position, bean);
        }
    }
    // bits: 0x1 position, 0x2 bean, 0x4 itemClickListener, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
