/*
 * Binds the party home layout, a SwipeRefreshLayout root holding a WrapRecyclerView, and tracks
 * pending work in one dirty-flag word. The public constructor has mapBindings fill a two-slot
 * array and passes it to the private constructor. The private constructor hands the two views up
 * and marks the binding dirty. executeBindings only clears the flags and writes nothing to the
 * views.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class HomeFragmentPartyLayoutBindingImpl extends HomeFragmentPartyLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the recycler view's id at slot 1 of the bindings array; mapBindings places the root
        // at slot 0.
        sViewsWithIds.put(R.id.party_recycleView, 1);
    }

    public HomeFragmentPartyLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeFragmentPartyLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is watched, and onFieldChange returns false
        // for any input.
        super(bindingComponent, root, 0
            , (com.drarivio.pati.view.WrapRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // mapBindings finds bound views through their tags, so the tag is cleared once the view
        // has been found.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so the first executeBindings runs once the binding is set
        // up.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run after the superclass constructor returns, so this all-ones value is
     * in place until the constructor's invalidateAll replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
