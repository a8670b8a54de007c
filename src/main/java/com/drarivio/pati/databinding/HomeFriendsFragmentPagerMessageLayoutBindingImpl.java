/*
 * Wires the message layout to its two included layouts and tracks which of them needs a rebind
 * through a bit mask. Construction maps the inflated tree into five slots and hands them to the
 * base fields. It links each include as a contained binding and then marks everything dirty. Later
 * invalidations, lifecycle owners and pending-binding checks are passed on to both includes.
 * executeBindings clears the mask and runs the includes' own pending work. mDirtyFlags is read and
 * written under the object's lock.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class HomeFriendsFragmentPagerMessageLayoutBindingImpl extends HomeFriendsFragmentPagerMessageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the total slot count; setIncludes(0, ...) places both includes inside
        // slot 0, the root, and puts them in slots 1 and 2 with the given layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"notification_enabled_tips_layout", "conversation_list_empty_layout"},
            new int[] {1, 2},
            new int[] {R.layout.notification_enabled_tips_layout,
                R.layout.conversation_list_empty_layout});
        // Views that have ids but are not includes: swipeRefreshLayout goes to slot 3 and
        // recycleView to slot 4, the slots the constructor casts from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 3);
        sViewsWithIds.put(R.id.recycleView, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeFriendsFragmentPagerMessageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the five-slot array, so the private constructor
        // never searches the tree itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFriendsFragmentPagerMessageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves local field ids 0 and 1, which onFieldChange maps to emptyInclude and
        // notificationInclude; the base parameters are ordered unlike the slots, so slot 2 becomes
        // emptyInclude and slot 1 notificationInclude.
        super(bindingComponent, root, 2
            , (com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding) bindings[2]
            , (com.drarivio.pati.databinding.NotificationEnabledTipsLayoutBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.drarivio.pati.view.CustomSwipeRefreshLayout) bindings[3]
            );
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this one.
        setContainedBinding(this.emptyInclude);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.notificationInclude);
        // Stores this binding on root so a later bind on the same view can find it.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x8 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks the whole layout; bits 0x1 and 0x2 come only from the includes' change
                // callbacks.
                mDirtyFlags = 0x8L;
        }
        notificationInclude.invalidateAll();
        emptyInclude.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own mask is clear, but pending work can still sit in either include, so each one is
        // asked in turn.
        if (notificationInclude.hasPendingBindings()) {
            return true;
        }
        if (emptyInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is recognised and goes to setOnClick; any other id returns false so the
        // caller can tell the variable does not belong to this layout.
        if (18 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes observe LiveData through the same owner as this binding.
        notificationInclude.setLifecycleOwner(lifecycleOwner);
        emptyInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyInclude((com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding) object, fieldId);
            case 1 :
                return onChangeNotificationInclude((com.drarivio.pati.databinding.NotificationEnabledTipsLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyInclude(com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding EmptyInclude, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and leaves the mask as it is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNotificationInclude(com.drarivio.pati.databinding.NotificationEnabledTipsLayoutBinding NotificationInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The mask is cleared before the includes run, so a change that arrives while they
            // bind sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        // Runs only whatever bindings the include still has pending.
        executeBindingsOn(notificationInclude);
        executeBindingsOn(emptyInclude);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x8 before any
     * pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
