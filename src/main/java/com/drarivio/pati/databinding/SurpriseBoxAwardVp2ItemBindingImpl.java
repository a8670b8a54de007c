/*
 * Binds a layout whose root LinearLayout holds one RecyclerView with an id, and hands that
 * RecyclerView to the base class. The layout declares no binding variables. The constructor maps
 * the inflated tree into a two-slot array, passes slot 1 up, keeps the root from slot 0, then
 * marks itself dirty so a rebind is scheduled. executeBindings then only clears the dirty flag,
 * because there are no expressions to evaluate.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class SurpriseBoxAwardVp2ItemBindingImpl extends SurpriseBoxAwardVp2ItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id view its slot in the bindings array; slot 0 is kept for the root, so the
        // RecyclerView gets 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surprise_box_award_vp2_rv, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SurpriseBoxAwardVp2ItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the array for the root plus one id view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SurpriseBoxAwardVp2ItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
