/*
 * Binds one wish-list row: it keeps a position, a WishAwardBean and an ItemClickListener, and
 * sends clicks on wishItemBg to that listener. Each setter marks a bit in mDirtyFlags and requests
 * a rebind. executeBindings clears all the bits, but only the invalidate-all bit 0x8 changes a
 * view, and it does so by attaching the click listener. The click callback reads the three fields
 * when the click happens, so values set later still reach the listener without another rebind.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class WishListItemBindingImpl extends WishListItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.wish_item_bg_color, 2);
        sViewsWithIds.put(R.id.wish_item_goods, 3);
        sViewsWithIds.put(R.id.wish_item_possess, 4);
        sViewsWithIds.put(R.id.wish_item_goods_name, 5);
    }
    // dirty bits, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;
    /**
     * Built once, with source id 1 and this binding as its Listener.
     */
    private final android.view.View.OnClickListener mWishItemBgClick;

    public WishListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private WishListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. No
        // observable local fields are tracked, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the lookup tags left on these views; setRootTag then attaches this binding to the
        // root.
        this.wishItemBg.setTag(null);
        this.wishItemParent.setTag(null);
        setRootTag(root);
        // listeners
        mWishItemBgClick = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 flags with 0x8 only and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * These ids match the ones each setter passes to notifyPropertyChanged, and unknown ids return
     * false. A null value for id 21 throws when it is unboxed to int.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (29 == variableId) {
            setWishAwardBean((com.drarivio.pati.model.WishAwardBean) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setPosition(3) on a clean binding leaves mDirtyFlags at 0x1. executeBindings clears
     * it without touching any view, and a later click still passes 3.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setWishAwardBean(@Nullable com.drarivio.pati.model.WishAwardBean WishAwardBean) {
        this.mWishAwardBean = WishAwardBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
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
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and cleared together under the lock, so a setter that runs during the
        // pass keeps its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.wishItemBg.setOnClickListener(mWishItemBgClick);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // With no listener set, the click is ignored; a null bean is still passed through.
        int itemClickListenerPosition = mPosition;
        com.drarivio.pati.model.WishAwardBean wishAwardBean = mWishAwardBean;
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        boolean itemClickListenerJavaLangObjectNull = false;



        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onItemClick(callbackArg_0, itemClickListenerPosition, wishAwardBean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): wishAwardBean
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
