/*
 * Binds one list row whose root ConstraintLayout passes taps to an item-click listener, along with
 * the row's position and message. The setters store the position, listener and message, and each
 * raises its own dirty bit. executeBindings acts only on the full-invalidate bit, so the click
 * listener is attached once, and the other values are read only when a tap arrives. Setters,
 * invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags, and every access to it
 * synchronizes on the binding.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

import io.rong.imlib.model.Message;

public class LiveStartListItemBindingImpl extends LiveStartListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These values are slots in the bindings array. The root takes slot 0, so these seven
        // views fill slots 1 to 7, and the constructor sizes mapBindings to 8 to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.unreadDot, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.nickname, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.summary, 6);
        sViewsWithIds.put(R.id.time, 7);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public LiveStartListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiveStartListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means this binding observes no observable fields, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the layout tag on the root, which mapBindings has already used to locate it.
        this.liveStartItemCl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The field initializer set mDirtyFlags to -1; this narrows it to the full-invalidate bit
        // 0x8 and schedules the first pass, which attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings are 0x1 position, 0x2 itemClick, 0x4 bean and 0x8 everything.
                // Assigning instead of OR-ing drops any pending variable bits, which loses nothing
                // because executeBindings does not act on them.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21, 13 and 3 match the ids each setter passes to notifyPropertyChanged. Any other id
        // leaves the state unchanged and returns false.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (13 == variableId) {
            setItemClick((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else if (3 == variableId) {
            setBean((io.rong.imlib.model.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(@Nullable int Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change before the rebind is scheduled.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClick) {
        this.itemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setBean(@Nullable Message Bean) {
        this.bean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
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
            // Copying and clearing under the lock means a setter that runs during this pass raises
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setBean alone, dirtyFlags is 0x4, and 0x4 & 0x8 is 0, so no view is
        // touched; the new bean is still used at the next tap.
        if ((dirtyFlags & 0x8L) != 0) {

            this.liveStartItemCl.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = this.position;
        // bean
        Message bean = this.bean;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick
        com.drarivio.pati.interf.ItemClickListener itemClick = this.itemClick;



        // The fields were copied into locals, so one tap sees a matching set of values even if
        // setters run at the same time. A tap with no listener set is dropped. sourceId is not
        // checked because only callback 1 exists.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {



            itemClick.onItemClick(callbackArg_0, position, bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
