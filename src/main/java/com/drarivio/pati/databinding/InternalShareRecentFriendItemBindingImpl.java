/*
 * Binds one recent-friend row of the internal share list. It finds the avatar, label and title
 * views by id and the root ConstraintLayout at slot 0, and turns a tap on that root into an
 * ItemClickListener call. The position, bean and listener setters store the value, set a dirty bit
 * and request a rebind. executeBindings takes the bits under the lock and does one thing,
 * attaching the click callback. The tap handler then reads whichever fields are current when the
 * tap happens.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class InternalShareRecentFriendItemBindingImpl extends InternalShareRecentFriendItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 of the bindings array get these ids and slot 0 is the root, so mapBindings
        // below is sized 4.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.friend_label_tv, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public InternalShareRecentFriendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InternalShareRecentFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.cl.setTag(null);
        setRootTag(root);
        // One listener instance is kept for the binding's life, and the 1 comes back as sourceId
        // in _internalCallbackOnClick.
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Overwrites the all-ones field initializer with bit 0x8 alone, so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending setter bits; of all the bits,
                // only 0x8 has an effect in executeBindings.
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
        // Each id matches the one its setter passes to notifyPropertyChanged. The (int) cast
        // unboxes, so null for id 21 throws NullPointerException. Unknown ids return false.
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
        return false;
    }

    /**
     * Reads position, bean and listener at tap time, so values set after the last bind still reach
     * the listener. With no listener the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int BeanPosition = mPosition;
        // bean
        com.drarivio.pati.model.ConversationBean Bean = mBean;
        // itemClickListener != null
        boolean ItemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener ItemClickListener = mItemClickListener;



        ItemClickListenerJavaLangObjectNull = (ItemClickListener) != (null);
        if (ItemClickListenerJavaLangObjectNull) {




            ItemClickListener.onItemClick(callbackArg_0, BeanPosition, Bean);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock means a concurrent setter's bit lands either in
            // this pass or in the next.
            mDirtyFlags = 0;
        }
        // The setter bits 0x1 to 0x4 change no view, because the click handler reads those fields
        // directly.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cl.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): bean
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
