/*
 * Binds the create-room-name screen. The constructor maps its root and ten identified views into
 * an eleven-slot array and hands them to the base class. One onClick variable is tracked by dirty
 * flags: setOnClick stores the listener and sets bit 0x1, and invalidateAll sets both bits. Each
 * binding pass that sees 0x1 installs that same listener on three views: the back area, the input
 * area and the enter parent. The other views get nothing from binding and are handled by whatever
 * owns the screen.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * The onClick listener goes to the back area, the input area and the enter button as it is set.
 */
public class CreateRoomNameFragmentBindingImpl extends CreateRoomNameFragmentBinding {

    /**
     * Null because no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ten ids map to slots 1 to 10, from the toolbar to the enter text. Slot 0 is the root and
        // needs no entry.
        sViewsWithIds.put(R.id.toolBar, 1);
        sViewsWithIds.put(R.id.backBtnArea, 2);
        sViewsWithIds.put(R.id.backBtn, 3);
        sViewsWithIds.put(R.id.toolBarTitle, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.create_chat_room_input, 6);
        sViewsWithIds.put(R.id.input_length, 7);
        sViewsWithIds.put(R.id.name_warn, 8);
        sViewsWithIds.put(R.id.enter_parent, 9);
        sViewsWithIds.put(R.id.enter_text, 10);
    }

    public CreateRoomNameFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CreateRoomNameFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields. The casts are listed in the base constructor's parameter order, not
        // slot order, so slot 3 comes first and slot 0 last. Each cast must match the type of the
        // view with that id, such as the EditText in slot 6 and the OverlapStrokeTextView in slot
        // 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's plain tag after mapping. setRootTag then keeps this binding on the
        // root.
        this.viewRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x3 covers onClick (0x1) and the layout-wide bit (0x2). The first pass therefore
                // sets listeners even if onClick is still null.
                mDirtyFlags = 0x3L;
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
        // 18 is the id handled as onClick here; any other id returns false.
        if (18 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // The listener is stored before the flag is set, so the next pass sees it. The flag is set
        // under the lock shared with executeBindings.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshot so all three views get the same listener in this pass.
        android.view.View.OnClickListener onClick = mOnClick;

        // Runs on the first pass (flags 0x3) and after every setOnClick (flag 0x1). The bare 0x2
        // bit does nothing on its own.
        if ((dirtyFlags & 0x1L) != 0) {
            // All three areas report to one listener, which receives the clicked View and must
            // tell them apart by it.
            this.backBtnArea.setOnClickListener(onClick);
            this.layout.setOnClickListener(onClick);
            this.enterParent.setOnClickListener(onClick);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
