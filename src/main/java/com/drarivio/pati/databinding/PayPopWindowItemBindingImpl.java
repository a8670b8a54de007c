/*
 * Concrete binding for pay_pop_window_item that sends taps on the root ConstraintLayout to an item
 * click listener, with the stored position and PayProductBean. The constructor maps five slots,
 * passes them to the superclass, creates one click callback and calls invalidateAll. Each setter
 * stores its value, sets a dirty bit, notifies observers and requests a rebind. executeBindings
 * attaches the callback only when bit 0x8 is set, which only invalidateAll does. The three fields
 * are read at click time, not at bind time.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class PayPopWindowItemBindingImpl extends PayPopWindowItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 belong to the child views; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_pop_item_deposit_number_ll, 1);
        sViewsWithIds.put(R.id.ic_main_money_coin, 2);
        sViewsWithIds.put(R.id.pay_pop_item_deposit_number, 3);
        sViewsWithIds.put(R.id.pay_pop_item_deposit_money, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public PayPopWindowItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PayPopWindowItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. For example, icMainMoneyCoin reads slot 2 and
        // payPopItemMainCl reads slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.payPopItemMainCl.setTag(null);

        setRootTag(root);
        // listeners
        mCallback4 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8 so the first executeBindings attaches mCallback4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because executeBindings tests only 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also returns true for the initial all-ones flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the notifyPropertyChanged calls: 21 is position, 14 is itemClickListener
        // and 20 is payProductBean. A null Integer for id 21 throws NullPointerException on
        // unboxing.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else if (20 == variableId) {
            setPayProductBean((com.drarivio.pati.model.PayProductBean) variable);
        }
        else {
            // An id this layout does not declare returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Done under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 14; the listener itself is read only when a tap happens.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPayProductBean(@Nullable com.drarivio.pati.model.PayProductBean PayProductBean) {
        this.mPayProductBean = PayProductBean;
        synchronized(this) {
            // Bit 0x4 is set but never tested; the bean is read at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 is set but never tested; the position is read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change triggers a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags together, so bits set during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached once per invalidateAll, whatever variables changed.
            this.payPopItemMainCl.setOnClickListener(mCallback4);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int positionGetPosition = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        // payProductBean
        com.drarivio.pati.model.PayProductBean payProductBean = mPayProductBean;



        // A null listener makes the tap do nothing.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // Sends the tapped view, the current position and bean. For example, with
            // setPosition(2), a tap calls onItemClick(view, 2, payProductBean).
            itemClickListener.onItemClick(callbackArg_0, positionGetPosition, payProductBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): payProductBean
        flag 3 (0x8L): null
    flag mapping end*/
}
