/*
 * Concrete binding for activity_friends_search, with no variables or observed fields. The static
 * table gives each non-root view id a slot from 1 to 8. mapBindings fills a nine-slot array with
 * the root at slot 0, and the private constructor casts each slot into the matching base-class
 * field. After that, the binding only tracks a dirty flag, which executeBindings clears.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class ActivityFriendsSearchBindingImpl extends ActivityFriendsSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put fixes a slot that the constructor's casts rely on; for example,
        // friends_search_et at 6 becomes bindings[6], cast to AppCompatEditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friends_search_toolbar, 1);
        sViewsWithIds.put(R.id.friends_search_back, 2);
        sViewsWithIds.put(R.id.friends_search_cancel, 3);
        sViewsWithIds.put(R.id.friends_search_icon, 4);
        sViewsWithIds.put(R.id.friends_search_del, 5);
        sViewsWithIds.put(R.id.friends_search_et, 6);
        sViewsWithIds.put(R.id.friends_search_friends_null, 7);
        sViewsWithIds.put(R.id.friends_search_rv, 8);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityFriendsSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus the eight ids in sViewsWithIds; a smaller count would leave no slot
        // for the higher ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityFriendsSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order; for example,
        // bindings[2] (back) comes first and bindings[0] (container) third.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the mapping tag on the root container so it is not left on the live view.
        this.friendsSearchContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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

}
