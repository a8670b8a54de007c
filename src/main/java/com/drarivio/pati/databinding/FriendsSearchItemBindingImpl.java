/*
 * Concrete row binding for friends_search_item that turns clicks on the row and on its follow view
 * into ItemClickListener calls. The constructor maps six slots, clears the mapping tags, creates
 * two click callbacks with source ids 1 and 2, and marks the row fully dirty. executeBindings
 * attaches those callbacks only on that first full pass. The setters for bean, listener and
 * position set their own dirty bits and report the change, but the views never show these values.
 * Each click reads the current fields, so a new bean or position takes effect without attaching
 * the listeners again.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class FriendsSearchItemBindingImpl extends FriendsSearchItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 are missing from this table; mapBindings fills them from the root and from
        // the follow view's binding tag instead.
        sViewsWithIds.put(R.id.friends_search_item_avatar, 2);
        sViewsWithIds.put(R.id.friends_search_item_name, 3);
        sViewsWithIds.put(R.id.friends_search_item_age, 4);
        sViewsWithIds.put(R.id.friends_search_item_sign, 5);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FriendsSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root row, the follow view, and the four id-mapped views in slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FriendsSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the follow view, becomes friendsSearchItemFollow, and slot 0, the root, becomes
        // friendsSearchRl.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.friendsSearchItemFollow.setTag(null);
        this.friendsSearchRl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Comes after the callbacks are created, because the rebind it queues is what attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, the one bit that executeBindings acts on.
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
        // These ids are the same ones the setters pass to notifyPropertyChanged: 21 is position, 3
        // is bean, 14 is the listener.
        if (21 == variableId) {
            // Unboxes the value, so passing null for the position throws NullPointerException.
            setPosition((int) variable);
        }
        else if (3 == variableId) {
            setBean((com.drarivio.pati.model.User) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else {
            // An unknown id is ignored, and returning false tells the caller the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.drarivio.pati.model.User Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Marks the bean bit. executeBindings does not read it, so the rebind changes no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
    public void setPosition(int Position) {
        // Example: setPosition(5) sets bit 0x1, and a later tap on the row passes 5 to
        // onItemClick.
        this.bindPosition = Position;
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during binding
            // queues a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only true after invalidateAll, so the listeners are attached once and later setter calls
        // do not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {
            this.friendsSearchItemFollow.setOnClickListener(mCallback2);
            this.friendsSearchRl.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // A tap on the whole row.
            case 1: {
                // localize variables for thread safety
                int position = bindPosition;
                com.drarivio.pati.model.User bean = mBean;
                com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
                // With no listener set, the tap does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(callbackArg_0, position, bean);
                }
                break;
            }
            // A tap on the follow view. It makes the same call as a row tap, so the listener has
            // to check the passed view to tell the two apart.
            case 2: {
                // localize variables for thread safety
                int position = bindPosition;
                com.drarivio.pati.model.User bean = mBean;
                com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(callbackArg_0, position, bean);
                }
                break;
            }
            default: {
            }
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
