/*
 * Resolves the views of fragment_feed_group_layout into the base-class fields and keeps the
 * included empty-state binding in step with this one. mapBindings fills a three-slot array from
 * layout tags: slot 0 is the root FrameLayout, slot 1 the included empty layout, and slot 2 the
 * RecyclerView found by id. The 64-bit mDirtyFlags records pending work and is guarded by
 * synchronizing on this. invalidateAll and change reports from the include set it, and
 * executeBindings clears it and then runs the include's own pending bindings.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFeedGroupLayoutBindingImpl extends FragmentFeedGroupLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The single include group sits under parent slot 0, the root, and places
        // chat_group_list_empty_layout at slot 1. The size 3 matches the slot count passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"chat_group_list_empty_layout"},
            new int[] {1},
            new int[] {com.drarivio.pati.R.layout.chat_group_list_empty_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarivio.pati.R.id.chat_group_rv, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentFeedGroupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFeedGroupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the include, which is the slot
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.drarivio.pati.databinding.ChatGroupListEmptyLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag that mapBindings read to locate this view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.includeEmpty);
        setRootTag(root);
        // This must run after the fields are assigned, because invalidateAll calls into
        // includeEmpty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag tied to no property and serves as the full-rebind marker. It
                // overwrites the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        includeEmpty.invalidateAll();
        // Schedules a later executeBindings pass instead of binding right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so a caller checking this binding sees the
        // whole tree.
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmpty((com.drarivio.pati.databinding.ChatGroupListEmptyLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(com.drarivio.pati.databinding.ChatGroupListEmptyLayoutBinding IncludeEmpty, int fieldId) {
        // fieldId 0 is the catch-all id meaning every property changed. Any other id leaves the
        // flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The include's pending bindings run even when this binding had nothing of its own to
        // update.
        executeBindingsOn(includeEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
