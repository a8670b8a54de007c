/*
 * Concrete binding for the create-room list item: it finds the four named views plus the root
 * ConstraintLayout, attaches one click listener to the root, and on a click hands the view, stored
 * position and room data to the current ItemClickListener. Each setter stores its value, sets a
 * dirty bit, notifies observers with the variable id and requests a rebind. executeBindings clears
 * every bit but acts only on the 0x8 bit set by invalidateAll. Because the click handler reads the
 * fields at click time, a new position or room data takes effect without any view update.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class HomeFragmentCreateRoomListItemLayoutBindingImpl extends HomeFragmentCreateRoomListItemLayoutBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings
        // is asked for 5 slots for these 4 ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.create_chat_room_cover_iv, 1);
        sViewsWithIds.put(R.id.create_chat_room_selected_iv, 2);
        sViewsWithIds.put(R.id.sceneName, 3);
        sViewsWithIds.put(R.id.sign_image, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public HomeFragmentCreateRoomListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFragmentCreateRoomListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag associates this binding object with the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view and mCallback3 exist, so the first executeBindings has a
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping bits from earlier setters; that loses nothing
                // because 0x8 is the only bit executeBindings tests.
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
        // The ids 25, 21 and 14 are the same ones the setters pass to notifyPropertyChanged; any
        // other id changes nothing and returns false.
        if (25 == variableId) {
            setRoomData((com.drarivio.pati.model.AbsRoomSceneData) variable);
        }
        else if (21 == variableId) {
            // The cast unboxes, so a null value throws NullPointerException and a non-Integer
            // throws ClassCastException instead of setting the position.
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

    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4 marks the listener as changed, though executeBindings never tests it; the
            // new listener is still used because _internalCallbackOnClick reads the field on every
            // click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setRoomData(@Nullable com.drarivio.pati.model.AbsRoomSceneData RoomData) {
        this.mRoomData = RoomData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copies and clears the flags under the lock, so a setter running meanwhile leaves its bit
        // for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only a pass that sees 0x8 attaches the listener, e.g. flags 0x8 or 0xD
            // (0x8|0x4|0x1); a pass with only 0x1 from setRoomData attaches nothing.
            this.mboundView0.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int modelPosition = mPosition;
        // roomData
        com.drarivio.pati.model.AbsRoomSceneData modelRoomData = mRoomData;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // sourceId is not read because the root is the only view using this callback; a null
        // listener turns the click into a no-op.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {



            // Delivers values as they stand at click time: after setPosition(3) with no rebind
            // yet, the listener still receives 3.
            itemClickListener.onItemClick(callbackArg_0, modelPosition, modelRoomData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomData
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
