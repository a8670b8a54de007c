/*
 * Concrete binding for pay_pop_window that only gathers view references; it has no variables and
 * binds no expressions. The constructor maps twelve slots, the RelativeLayout root and eleven
 * views with ids, and passes them in the superclass's parameter order. Each slot index must match
 * both the static id table and its cast. Dirty flags still go through invalidateAll and
 * executeBindings, but executeBindings only clears them.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class PayPopWindowBindingImpl extends PayPopWindowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 are in layout order; slot 0 is the root, which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_pop_bottom_container, 1);
        sViewsWithIds.put(R.id.pay_pop_head_ll, 2);
        sViewsWithIds.put(R.id.urge_account, 3);
        sViewsWithIds.put(R.id.pay_pop_payment_rv, 4);
        sViewsWithIds.put(R.id.payment_mode_label, 5);
        sViewsWithIds.put(R.id.pay_pop_wechat_ll, 6);
        sViewsWithIds.put(R.id.protocol_ll, 7);
        sViewsWithIds.put(R.id.pay_agree_tv, 8);
        sViewsWithIds.put(R.id.pay_hint, 9);
        sViewsWithIds.put(R.id.pay_pop_start_btn, 10);
        sViewsWithIds.put(R.id.pay_pop_top_container, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PayPopWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PayPopWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order. For example,
        // payAgreeTv comes first but reads slot 8, and urgeAccount comes last but reads slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // The root RelativeLayout is kept here because the superclass has no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Sets the single flag so hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for every id without storing anything.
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
            // With no expressions, binding only clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
