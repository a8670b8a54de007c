/*
 * Concrete binding for the friend play item: it finds four child views plus rootCard, sets one
 * click listener on rootCard, and on a click passes the view, stored position and FriendPlayBean
 * to the current ItemClickListener. Each setter stores its value, sets a dirty bit, notifies
 * observers with the variable id and requests a rebind. executeBindings clears every bit but
 * attaches the listener only when it sees the 0x8 bit from invalidateAll. The three values are
 * read only when a click arrives, so no view is redrawn from them.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class HomeFragmentFriendPlayItemBindingImpl extends HomeFragmentFriendPlayItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0, so 5 slots are requested for these 4 ids.
        sViewsWithIds.put(R.id.owner_head_iv, 1);
        sViewsWithIds.put(R.id.ownerNameTv, 2);
        sViewsWithIds.put(R.id.roomNameTv, 3);
        sViewsWithIds.put(R.id.gameNameTv, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public HomeFragmentFriendPlayItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFragmentFriendPlayItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: gameNameTv comes from
        // slot 4 and rootCard, being the root, from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // rootCard is the root view, so its tag is cleared here instead of through a separate
        // mboundView0 field.
        this.rootCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Called after mCallback2 is created so that the first executeBindings has a listener to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, the only bit executeBindings tests.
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
        // Ids 21 and 14 match the create-room binding's position and listener ids, so one
        // setVariable call with either id works on both bindings; 9 selects this binding's
        // FriendPlayBean.
        if (21 == variableId) {
            // Unboxing cast: a null value throws NullPointerException and a non-Integer throws
            // ClassCastException.
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else if (9 == variableId) {
            setFriendPlayBean((com.drarivio.pati.model.FriendPlayBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendPlayBean(@Nullable com.drarivio.pati.model.FriendPlayBean FriendPlayBean) {
        this.mFriendPlayBean = FriendPlayBean;
        synchronized(this) {
            // Bit numbering differs from the create-room binding: here 0x4 marks the bean and 0x1
            // the position.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out under the lock so bits set by a concurrent setter survive for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a pass that sees 0x8; a pass triggered by setPosition alone (0x1)
            // attaches nothing.
            this.rootCard.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int modelPosition = mPosition;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        // friendPlayBean
        com.drarivio.pati.model.FriendPlayBean modelFriendPlayBean = mFriendPlayBean;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // A null listener swallows the click; sourceId is ignored because rootCard is the only
        // source of this callback.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {



            // Passes the clicked view, then the position and bean as they stand at click time, not
            // as of the last rebind.
            itemClickListener.onItemClick(callbackArg_0, modelPosition, modelFriendPlayBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): friendPlayBean
        flag 3 (0x8L): null
    flag mapping end*/
}
