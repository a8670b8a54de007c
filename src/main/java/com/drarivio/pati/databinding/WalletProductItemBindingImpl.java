/*
 * Binds a product list item so that a click on the root container calls the item click listener
 * with the view, the stored position and the stored PayProductBean. Three setters store those
 * values; each sets its own dirty bit and notifies its property id. executeBindings acts only on
 * bit 0x8, which invalidateAll sets, and then attaches the single click callback to the container.
 * The click handler reads all three fields when the click happens, so new values take effect
 * without reattaching anything. mDirtyFlags is shared state guarded by the instance lock.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class WalletProductItemBindingImpl extends WalletProductItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // scene, gold and price take slots 1 to 3 by id; slot 0, the container, is the root and is
        // found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scene, 1);
        sViewsWithIds.put(R.id.gold, 2);
        sViewsWithIds.put(R.id.price, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public WalletProductItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indexed 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WalletProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order: container, gold, price, scene.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Source id 1 is the only one; _internalCallbackOnClick does not switch on it.
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 matters to executeBindings, so assigning it drops value bits
                // without losing anything.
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
    public boolean setVariable(int variableId, @Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // Ids 21, 14 and 20 are the ones each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (21 == variableId) {
            // Unboxes an Integer: a null value throws NullPointerException and a non-Integer
            // throws ClassCastException.
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else if (20 == variableId) {
            setPayProductBean((com.drarivio.pati.model.PayProductBean) variable);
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
            // Bit 0x1 is recorded, but executeBindings never tests it; the position is read at
            // click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x2, like 0x1 and 0x4, only makes hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPayProductBean(@Nullable com.drarivio.pati.model.PayProductBean PayProductBean) {
        this.mPayProductBean = PayProductBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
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
            dirtyFlags = mDirtyFlags;
            // Take and clear together under the lock, so a bit set by a concurrent setter lands in
            // the next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh; the callback is final, so once is enough.
            this.container.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int position = mPosition;
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        com.drarivio.pati.model.PayProductBean payProductBean = mPayProductBean;
        boolean itemClickListenerJavaLangObjectNull = false;



        // Only the listener is null-checked. The position is 0 if never set, and the bean is
        // passed even when null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // Example: after setPosition(2) and setPayProductBean(b), a click on the container
            // calls onItemClick(container, 2, b).
            itemClickListener.onItemClick(callbackArg_0, position, payProductBean);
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
