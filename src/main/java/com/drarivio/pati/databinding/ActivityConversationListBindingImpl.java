/*
 * Concrete conversation list binding: it maps the layout's views into an 8-slot array, casts them
 * into the base fields, and keeps two included bindings, the tips layout and the empty layout, in
 * step with itself. It has no variables or listeners of its own, so its flags only record which
 * include changed and whether a full rebind was requested. executeBindings just clears those flags
 * and flushes both includes. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to includeTips and then includeEmtpty.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityConversationListBindingImpl extends ActivityConversationListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, contains both includes: the tips binding goes to slot 1 and the
        // empty-layout binding to slot 2. The size 8 matches the mapBindings call below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"notification_enabled_tips_layout", "conversation_list_empty_layout"},
            new int[] {1, 2},
            new int[] { com.drarivio.pati.R.layout.notification_enabled_tips_layout,
                com.drarivio.pati.R.layout.conversation_list_empty_layout});
        // The remaining five views are found by resource id and placed in slots 3 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarivio.pati.R.id.toolbar, 3);
        sViewsWithIds.put(com.drarivio.pati.R.id.toolbarBack, 4);
        sViewsWithIds.put(com.drarivio.pati.R.id.selected_title, 5);
        sViewsWithIds.put(com.drarivio.pati.R.id.swipeRefreshLayout, 6);
        sViewsWithIds.put(com.drarivio.pati.R.id.recyclerView, 7);
    }
    /* flag mapping
        flag 0 (0x1L): includeEmtpty
        flag 1 (0x2L): includeTips
        flag 2 (0x4L): full rebind
    */
    private long mDirtyFlags = -1L;

    public ActivityConversationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityConversationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observed fields: local id 0 is includeEmtpty and local id 1 is includeTips,
        // matching onFieldChange. The base constructor takes the empty binding from slot 2 before
        // the tips binding from slot 1.
        super(bindingComponent, root, 2
            , (com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding) bindings[2]
            , (com.drarivio.pati.databinding.NotificationEnabledTipsLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        setContainedBinding(this.includeEmtpty);
        setContainedBinding(this.includeTips);
        // Only the root's tag is cleared, because every other view here is found by id or through
        // an include.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeTips.invalidateAll();
        includeEmtpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any flag is set. Otherwise the tips binding is asked first and
        // then the empty binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTips.hasPendingBindings()) {
            return true;
        }
        if (includeEmtpty.hasPendingBindings()) {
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
        includeTips.setLifecycleOwner(lifecycleOwner);
        includeEmtpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeEmtptyChanged((com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding) object, fieldId);
            case 1 :
                return onIncludeTipsChanged((com.drarivio.pati.databinding.NotificationEnabledTipsLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 from the empty layout raises 0x1. onIncludeTipsChanged below raises 0x2 for
     * the tips layout in the same way.
     */
    private boolean onIncludeEmtptyChanged(com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding IncludeEmtpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIncludeTipsChanged(com.drarivio.pati.databinding.NotificationEnabledTipsLayoutBinding IncludeTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared without being read, since no view of this layout depends on them directly.
     * Both includes still rebind through executeBindingsOn on every pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTips);
        executeBindingsOn(includeEmtpty);
    }
}
