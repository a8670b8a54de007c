/*
 * Concrete binding for fragment_music_scan that maps the eight views into an array by id, passes
 * them to the base constructor, and then has nothing further to update. The layout has no
 * variables or observable fields, so executeBindings only clears the dirty flags that
 * invalidateAll set.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class FragmentMusicScanBindingImpl extends FragmentMusicScanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 come from this table and slot 0 is the root, which is why mapBindings is
        // given an array size of 8.
        sViewsWithIds.put(R.id.music_scan_second_cl, 1);
        sViewsWithIds.put(R.id.music_dir_scan_head_ll, 2);
        sViewsWithIds.put(R.id.scan_back_tv, 3);
        sViewsWithIds.put(R.id.music_scan_cb, 4);
        sViewsWithIds.put(R.id.music_dir_rv, 5);
        sViewsWithIds.put(R.id.music_dir_scan_ll, 6);
        sViewsWithIds.put(R.id.music_dir_scan_tv, 7);
    }

    public FragmentMusicScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMusicScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base-constructor order, not the slot order. For example, slot 5,
        // music_dir_rv, is passed first.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's layout tag, and setRootTag then records this binding on the root.
        this.musicScanMainCl.setTag(null);
        setRootTag(root);
        // Leaves a pending flag, so the next executeBindings runs and clears it.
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
            // True from the start because mDirtyFlags begins as all ones, and it stays true until
            // executeBindings sets it to 0.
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
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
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
