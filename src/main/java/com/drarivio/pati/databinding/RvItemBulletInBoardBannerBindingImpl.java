/*
 * Implements the banner row binding. The constructor maps the layout's views into an array, sets
 * the abstract class's image fields and creates one click callback. The first bind pass then
 * attaches that callback to iv. Setters store a value, set a dirty bit and request a rebind, but
 * executeBindings acts only on the full-invalidate bit. This works because the click handler reads
 * the listener, position and bean fields at the moment of the click. A row can therefore get new
 * data without its click listener being set again.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

public class RvItemBulletInBoardBannerBindingImpl extends RvItemBulletInBoardBannerBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    static {
        sIncludes = null;
        // Only free_iv needs an id entry, at index 2. iv is reached through its view tag at index
        // 1, and the root is index 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.free_iv, 2);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public RvItemBulletInBoardBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array for indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemBulletInBoardBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags used to locate these views during mapping; setRootTag then stores this
        // binding on the root view.
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on click; with a single callback, the handler never
        // checks it.
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing them, so only 0x8, the full rebind, is
                // pending afterwards.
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

    // Variable ids: 21 = position, 3 = bean, 14 = itemClickListener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // Unboxing means a null value for position throws NullPointerException.
            setPosition((int) variable);
        }
        else if (3 == variableId) {
            setBean((com.drarivio.pati.model.BulletinBoardBean) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else {
            // Unknown ids leave every field unchanged and report false, so the caller can tell the
            // variable is not in this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.drarivio.pati.model.BulletinBoardBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 marks bean as changed. executeBindings clears it without updating a view,
            // since bean is only read on click.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setter racing with this pass sets its bit
            // for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        // Only a full invalidate, from the constructor or invalidateAll, sets 0x8. The listener is
        // therefore attached once per invalidate, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iv.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        int position = mPosition;
        com.drarivio.pati.model.BulletinBoardBean bean = mBean;
        // itemClickListener != null
        boolean itemClickListenerOnItemClickJavaLangObjectNullItemClickListenerNull = false;



        itemClickListenerOnItemClickJavaLangObjectNullItemClickListenerNull = (itemClickListener) != (null);
        // A null listener makes the click do nothing.
        if (itemClickListenerOnItemClickJavaLangObjectNullItemClickListenerNull) {

            // Passes the clicked view with the position and bean read above, so values set after
            // the last bind pass are still used.
            itemClickListener.onItemClick(callbackArg_0, position, bean);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): bean
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
