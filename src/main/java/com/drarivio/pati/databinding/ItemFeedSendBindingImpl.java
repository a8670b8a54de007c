/*
 * Binds one item layout: it maps the item's views, keeps a path, a position and an
 * ItemClickListener, and forwards taps on momentAddCard and momentRemove to that listener. Each
 * setter stores its value, sets its dirty bit, notifies observers and asks for a rebind.
 * executeBindings only attaches the two click listeners, and only when bit 0x8, the bit
 * invalidateAll sets, is present. The click handler reads path, position and listener when the tap
 * happens, so changing them needs no view update. Dirty-flag reads and writes happen while holding
 * the lock on this binding.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class ItemFeedSendBindingImpl extends ItemFeedSendBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go into the five-slot bindings array: momentAdd into slot 3 and
        // momentImgItem into slot 4. Slots 0 to 2 are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.momentAdd, 3);
        sViewsWithIds.put(R.id.momentImgItem, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemFeedSendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into a five-entry array and hands that array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFeedSendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.momentAddCard.setTag(null);
        this.momentRemove.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Source id 1 (mCallback3, above) and id 2 (this one) select the branch in
        // _internalCallbackOnClick. Both callbacks must exist before invalidateAll, because the
        // first bind attaches them.
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any earlier bits are replaced by 0x8, since a full bind
                // covers them all.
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
        // Variable ids map as follows: 19 is path, 21 is position and 14 is itemClickListener. Any
        // other id returns false, so the caller knows the variable was not taken.
        if (19 == variableId) {
            setPath((java.lang.String) variable);
        }
        else if (21 == variableId) {
            // Casting Object to int unboxes an Integer. A null value throws NullPointerException,
            // and a non-Integer value throws ClassCastException.
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPath(@Nullable java.lang.String Path) {
        this.mPath = Path;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings acts on 0x8 only; the new path is
            // simply read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 came from the listener on momentAddCard and 2 from the one on momentRemove.
        // Both cases make the same call, so the listener has to tell them apart by the view passed
        // in.
        switch(sourceId) {
            case 1: {
                // path
                java.lang.String path = this.mPath;
                // position
                int position = this.mPosition;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // itemClickListener
                com.drarivio.pati.interf.ItemClickListener itemClickListener = this.mItemClickListener;



                // With a null listener the tap does nothing.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {



                    itemClickListener.onItemClick(callbackArg_0, position, path);
                }
                break;
            }
            case 2: {
                // path
                java.lang.String path = this.mPath;
                // position
                int position = this.mPosition;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // itemClickListener
                com.drarivio.pati.interf.ItemClickListener itemClickListener = this.mItemClickListener;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {



                    itemClickListener.onItemClick(callbackArg_0, position, path);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, and the views are touched outside
            // it. A setter called in between sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor dirtyFlags is 0x8, so both listeners are set. A later
        // setPath alone leaves 0x1, and nothing here runs.
        if ((dirtyFlags & 0x8L) != 0) {

            this.momentAddCard.setOnClickListener(mCallback3);
            this.momentRemove.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): path
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
