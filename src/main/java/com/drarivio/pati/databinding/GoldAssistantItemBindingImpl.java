/*
 * Binds one row layout to a position, a Message and an ItemClickListener, and sends taps on the
 * button view back to that listener. The constructor maps the inflated views into a seven-slot
 * array, passes them to the base class, creates one click callback and marks the binding dirty.
 * Setters store a value, set a dirty bit and request a rebind. executeBindings then clears the
 * flags and attaches the callback only when bit 0x8 is set. A tap reads the current position, bean
 * and listener when it happens, so values set after the last rebind still reach the listener.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class GoldAssistantItemBindingImpl extends GoldAssistantItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots in the bindings array that mapBindings fills. Slots 0 and 1 are
        // not listed here; the constructor reads them as the root LinearLayout and the view it
        // then calls goldBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.gold_ll, 5);
        sViewsWithIds.put(R.id.gold_tv, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public GoldAssistantItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 covers slot indices 0 to 6; a slot index at or above the size would
        // not fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GoldAssistantItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, so reordering
        // either side puts a view in the wrong field or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared, and setRootTag then
        // stores this binding on the root.
        this.goldBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8, so the first executeBindings attaches the click listener to the button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any bits set earlier are replaced by 0x8, the
                // one bit executeBindings acts on.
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
        // Ids outside 21, 3 and 13 store nothing and return false. Id 21 with a null variable
        // fails when it is unboxed to int.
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

    @Override
    public void setPosition(int Position) {
        // The value is kept in bindPosition, which the click handler reads. Bit 0x1 is set, but
        // executeBindings does not test it, so the new position takes effect at the next tap
        // rather than at a redraw.
        this.bindPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable io.rong.imlib.model.Message Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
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
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = this.bindPosition;
        // bean
        io.rong.imlib.model.Message bean = this.mBean;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick
        com.drarivio.pati.interf.ItemClickListener itemClick = this.mItemClick;



        // With no listener, a tap does nothing. Otherwise the listener gets the values current at
        // tap time: after setPosition(4) and no rebind, it still receives 4.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {



            itemClick.onItemClick(callbackArg_0, position, bean);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setter that runs during this pass sets its
        // bit again for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x8, so the listener is attached. A later setBean
        // leaves only 0x2, the test fails, and the button keeps the listener it has.
        if ((dirtyFlags & 0x8L) != 0) {

            this.goldBtn.setOnClickListener(mCallback2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): bean
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): null
    flag mapping end*/
}
