/*
 * Binds the dialog_setting_certification layout by mapping its twenty-one views, root included,
 * into the base class's fields in one pass over the inflated tree. The layout has no variables, so
 * after construction the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears. The text, images and visibility of the form, its warnings, the save
 * control and the success panel are never set by this class.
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
 * No variables: only maps the views.
 */
public class DialogSettingCertificationBindingImpl extends DialogSettingCertificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every slot from 1 to 20 is reached by view id; only slot 0 has no entry here, so the
        // root is found through its tag during mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.to_person_close_iv, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.certification, 3);
        sViewsWithIds.put(R.id.name_hint, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.name_warn, 6);
        sViewsWithIds.put(R.id.number, 7);
        sViewsWithIds.put(R.id.number_warn, 8);
        sViewsWithIds.put(R.id.award_image, 9);
        sViewsWithIds.put(R.id.award, 10);
        sViewsWithIds.put(R.id.award_num, 11);
        sViewsWithIds.put(R.id.save, 12);
        sViewsWithIds.put(R.id.save_loading, 13);
        sViewsWithIds.put(R.id.save_tv, 14);
        sViewsWithIds.put(R.id.success_parent, 15);
        sViewsWithIds.put(R.id.success_title, 16);
        sViewsWithIds.put(R.id.success_award_image, 17);
        sViewsWithIds.put(R.id.success_award_num, 18);
        sViewsWithIds.put(R.id.accept, 19);
        sViewsWithIds.put(R.id.accept_tv, 20);
    }

    public DialogSettingCertificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the twenty id-mapped slots plus the root in slot 0, so it must
        // cover the highest slot, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogSettingCertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 19 comes first and
        // slot 1 last, and the root in slot 0 is passed twelfth, between slots 8 and 12.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tag on parent once mapping is done, leaving that tag free for other use.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A fresh 0x1 marks one binding pass as due, and requestRebind asks the library to
                // schedule it.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the same lock as invalidateAll, so a concurrent
        // invalidate either lands before the copy or leaves 0x1 set for the next pass; no view
        // depends on the value read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
