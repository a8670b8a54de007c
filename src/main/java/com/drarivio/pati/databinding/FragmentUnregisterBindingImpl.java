/*
 * Concrete binding for fragment_unregister: it finds every view once at construction and hands
 * them to the abstract parent. A static table maps each view id to a slot in a 20-entry array that
 * mapBindings fills from the inflated tree. The layout has no binding expressions, so the
 * dirty-flag cycle only moves from pending to clear. invalidateAll sets the flag and asks for a
 * rebind, and executeBindings clears it again.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class FragmentUnregisterBindingImpl extends FragmentUnregisterBinding {

    /**
     * No other layouts are included, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indexes into the result of mapBindings; for example R.id.back
        // lands in slot 2, and that slot is cast to AppCompatImageView in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.risk_container, 4);
        sViewsWithIds.put(R.id.risk_content_tips, 5);
        sViewsWithIds.put(R.id.risk_content1_title, 6);
        sViewsWithIds.put(R.id.risk_content1, 7);
        sViewsWithIds.put(R.id.risk_content2_title, 8);
        sViewsWithIds.put(R.id.risk_content2, 9);
        sViewsWithIds.put(R.id.risk_ok, 10);
        sViewsWithIds.put(R.id.unregister_container, 11);
        sViewsWithIds.put(R.id.unregister_content_tips, 12);
        sViewsWithIds.put(R.id.unregister_content1, 13);
        sViewsWithIds.put(R.id.unregister_content2, 14);
        sViewsWithIds.put(R.id.unregister_content3, 15);
        sViewsWithIds.put(R.id.unregister_btn_container, 16);
        sViewsWithIds.put(R.id.unregister_ok, 17);
        sViewsWithIds.put(R.id.unregister_cancel, 18);
        sViewsWithIds.put(R.id.unregister_cb, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUnregisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the array size: slot 0 for the root plus the nineteen id-mapped slots 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentUnregisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that matches the parent's parameter order, so riskContent1
        // takes slot 7 even though riskContentTips comes earlier in the table at slot 5.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[17]
            );
        // Slot 0 is the root LinearLayout, which has no id entry and is kept only in this private
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the layout used for mapping, now that the view is bound.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so a later lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single flag, so exactly one
        // rebind is pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, since this single bit is the only flag the
                // layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the one used by the writers, so a half-done update is never read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so running the bindings only marks them as done, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
