/*
 * Fills PopAwardBinding's fifteen view fields from the award layout and binds nothing else. The
 * constructor maps sixteen views, keeps the root RelativeLayout in its own field, and marks
 * everything dirty. executeBindings only clears that flag, and hasPendingBindings reports whether
 * a pass is still due. With no observed fields, onFieldChange always returns false.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class PopAwardBindingImpl extends PopAwardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 15; the constructor reads slots by index in field-name order, so
        // award is slot 2 and awardAccept is slot 14.
        sViewsWithIds.put(R.id.award_bg, 1);
        sViewsWithIds.put(R.id.award, 2);
        sViewsWithIds.put(R.id.award_anim, 3);
        sViewsWithIds.put(R.id.award_title, 4);
        sViewsWithIds.put(R.id.award_img, 5);
        sViewsWithIds.put(R.id.award_tip, 6);
        sViewsWithIds.put(R.id.award_container, 7);
        sViewsWithIds.put(R.id.award_single_img, 8);
        sViewsWithIds.put(R.id.award_single_name, 9);
        sViewsWithIds.put(R.id.award_single_desc, 10);
        sViewsWithIds.put(R.id.award_multiple_rv, 11);
        sViewsWithIds.put(R.id.award_multiple_desc, 12);
        sViewsWithIds.put(R.id.award_lucky_value, 13);
        sViewsWithIds.put(R.id.award_accept, 14);
        sViewsWithIds.put(R.id.award_anim_single_img, 15);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PopAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: index 0 for the root, found by tag, plus fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PopAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // PopAwardBinding has no field for the root RelativeLayout, so it is held here and its tag
        // cleared after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This class uses a single flag, 0x1, meaning all bindings; the all-ones initial
                // value is replaced here.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since the layout has no expressions to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
