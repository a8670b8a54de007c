/*
 * Concrete binding for the rv_item_bullet_board_sign layout that maps its eleven views, attaches
 * one click callback to the root ConstraintLayout through ViewClickUtils.setOnClick, and routes
 * each click to one of two listeners. Construction runs mapBindings, creates the callback and
 * calls invalidateAll, which leaves only the constant-expression flag 0x10 pending, so the first
 * executeBindings installs the callback. The four setters each store a field, set a bit from 0x1
 * to 0x8 and request a rebind, but executeBindings reacts to 0x10 alone. The click handler reads
 * position, bean and both listeners at the moment of the click, so updated values apply without
 * rebinding.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class RvItemBulletBoardSignBindingImpl extends RvItemBulletBoardSignBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 10 follow this id order and slot 0 is the root. The constructor's casts must
        // use the same numbers; for example, sign_award_name is slot 7 and is cast to
        // OverlapStrokeTextView.
        sViewsWithIds.put(R.id.sign_day_parent, 1);
        sViewsWithIds.put(R.id.sign_day_bg, 2);
        sViewsWithIds.put(R.id.sign_day_iv, 3);
        sViewsWithIds.put(R.id.sign_day_select, 4);
        sViewsWithIds.put(R.id.sign_day_num, 5);
        sViewsWithIds.put(R.id.sign_label, 6);
        sViewsWithIds.put(R.id.sign_award_name, 7);
        sViewsWithIds.put(R.id.sign_retroactive, 8);
        sViewsWithIds.put(R.id.sign_day_status01, 9);
        sViewsWithIds.put(R.id.sign_day_status02, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public RvItemBulletBoardSignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RvItemBulletBoardSignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so the indices jump:
        // bindings[7] feeds signAwardName and bindings[2] feeds signDayBg.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.itemSignCl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag word becomes exactly 0x10, the bit executeBindings checks, whatever it
                // held before.
                mDirtyFlags = 0x10L;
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
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (3 == variableId) {
            setBean((com.drarivio.pati.model.SignRule) variable);
        }
        else if (18 == variableId) {
            // Id 18 sets the fallback View.OnClickListener. Ids 21, 3 and 14 are position, bean
            // and item listener, as in the setters' notifyPropertyChanged calls, and any other id
            // returns false.
            setOnClick((android.view.View.OnClickListener) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.drarivio.pati.model.SignRule Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Here onClick uses 0x4 and itemClickListener uses 0x8, which moves the listener bit
            // compared with the share rows because this binding has four variables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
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
            // Copies and then clears under the lock, so flags raised by a setter during this pass
            // start the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Among the methods, only invalidateAll sets 0x10, so this runs on the first pass;
            // changing a listener later needs no new call here.
            ViewClickUtils.setOnClick(this.itemSignCl,  mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;
        // bean
        com.drarivio.pati.model.SignRule bean = mBean;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener == null
        boolean itemClickListenerNull = false;
        // onClick != null
        boolean onClickNotNull = false;
        // itemClickListener != null
        boolean itemClickListenerNotNull = false;



        // ItemClickListener wins: when it is set, onClick is never called. For example, with both
        // set a click calls onItemClick(view, position, bean); with only onClick set it calls
        // onClick(view); with neither set the click does nothing.
        itemClickListenerNull = (itemClickListener) == (null);
        if (itemClickListenerNull) {



            onClickNotNull = (onClick) != (null);
            if (onClickNotNull) {


                onClick.onClick(callbackArg_0);
            }
        }
        else {



            // Always true in this branch, since the outer test already found the listener
            // non-null.
            itemClickListenerNotNull = (itemClickListener) != (null);
            if (itemClickListenerNotNull) {




                itemClickListener.onItemClick(callbackArg_0, position, bean);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): bean
        flag 2 (0x4L): onClick
        flag 3 (0x8L): itemClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
