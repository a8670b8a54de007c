/*
 * Binds a wonder notification row: it locates the seven views and attaches one click listener to
 * the root, liveWonderItemCl. Clicks are forwarded to the stored ItemClickListener along with the
 * row's position and message. The three setters mark bits 0x1, 0x2 and 0x4 and request a rebind.
 * executeBindings reacts only to the invalidate-all bit 0x8, so no text or image view is filled
 * here. Values reach the listener because the callback reads mPosition, mBean and mItemClick at
 * click time.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class WonderNotificationListItemBindingImpl extends WonderNotificationListItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Slots 1 to 6 are found by id; slot 0, the root, is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.unreadDot, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.nickname, 4);
        sViewsWithIds.put(R.id.summary, 5);
        sViewsWithIds.put(R.id.time, 6);
    }
    // dirty bits, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;
    /**
     * Built once, with source id 1 and this binding as its Listener. _internalCallbackOnClick
     * ignores the source id because this row has only one clickable view.
     */
    private final android.view.View.OnClickListener mLiveWonderItemClick;

    public WonderNotificationListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludedLayouts, sViewsWithIds));
    }
    private WonderNotificationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as liveWonderItemCl, so the whole row is the click target.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            );
        this.liveWonderItemCl.setTag(null);
        setRootTag(root);
        // listeners
        mLiveWonderItemClick = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 0x8 set and schedules the first pass, which attaches the row listener.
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
     * These ids match the ones each setter sends to notifyPropertyChanged; unknown ids return
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Example: setBean(m) followed by setPosition(2) leaves mDirtyFlags at 0x3. executeBindings
     * clears it and changes no view, and a later click calls onItemClick(view, 2, m).
     */
    public void setBean(@Nullable io.rong.imlib.model.Message Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x8, which invalidateAll sets, attaches the listener; the setters' bits are cleared
        // without effect.
        if ((dirtyFlags & 0x8L) != 0) {

            this.liveWonderItemCl.setOnClickListener(mLiveWonderItemClick);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Takes a snapshot of the fields when the row is clicked. With no listener the click is
        // ignored, while a null message is still passed through.
        int ItemClickposition = mPosition;
        io.rong.imlib.model.Message bean = mBean;
        com.drarivio.pati.interf.ItemClickListener ItemClick = mItemClick;
        boolean ItemClickJavaLangObjectNull = false;



        ItemClickJavaLangObjectNull = (ItemClick) != (null);
        if (ItemClickJavaLangObjectNull) {




            ItemClick.onItemClick(callbackArg_0, ItemClickposition, bean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): bean
        flag 2 (0x4L): ItemClick
        flag 3 (0x8L): null
    flag mapping end*/
}
