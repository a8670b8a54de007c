/*
 * Binds the award dialog layout. The constructor maps a LinearLayout root and four views into five
 * slots, keeping the root in a private field and passing the rest to the base class. Two variables
 * share one dirty flag word: setBean sets 0x1, setClick sets 0x2, and invalidateAll sets all three
 * bits. executeBindings then acts only on 0x2, putting the listener on the confirm button.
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
 * The click listener goes to the confirm button as it is set. The bean changes no view.
 */
public class DialogBulletBoardAwardBindingImpl extends DialogBulletBoardAwardBinding {

    /**
     * No included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Image, name and hint map to slots 2 to 4. Slot 1, the button, and slot 0, the root, are
        // absent from this table; they are the two views whose plain tags the constructor clears
        // below.
        sViewsWithIds.put(R.id.dialog_sign_award_iv, 2);
        sViewsWithIds.put(R.id.dialog_sign_award_name, 3);
        sViewsWithIds.put(R.id.dialog_sign_award_hint, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogBulletBoardAwardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, button, image, name and hint.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogBulletBoardAwardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields. The casts are in base parameter order: slot 1 is the button, then
        // slot 4 the hint, slot 2 the image and slot 3 the name.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the button's plain tag now that mapping has found it in slot 1.
        this.dialogSignAwardBtn.setTag(null);
        // The root LinearLayout has no base field, so it is kept here from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so bind can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x7 is bean 0x1, click 0x2 and the layout-wide 0x4. The first pass therefore
                // includes the click bit and sets the button listener even if it is null.
                mDirtyFlags = 0x7L;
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
        // Id 3 is handled as bean and 7 as click. Any other id returns false.
        if (3 == variableId) {
            setBean((com.drarivio.pati.model.InviterRewards) variable);
        }
        else if (7 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.drarivio.pati.model.InviterRewards Bean) {
        // Stores the bean and sets bit 0x1, which no check in executeBindings reads. The requested
        // pass then leaves every view unchanged.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        // Stores the listener before raising bit 0x2 under the lock, so the pass that follows
        // reads it. It then notifies observers with id 7.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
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
        // Snapshot of the listener for this pass.
        android.view.View.OnClickListener click = mClick;

        // Only the click bit updates a view. For example, calling setBean then setClick before a
        // pass leaves flags at 0x3, and only the button's listener is set; setBean alone leaves
        // 0x1 and the pass does nothing visible.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dialogSignAwardBtn.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
