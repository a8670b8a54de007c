/*
 * Concrete binding for fragment_internal_share_fans. The constructor has mapBindings walk the view
 * tree into a three-slot array (root FrameLayout, included empty-state binding, RecyclerView). It
 * then registers the include as a child binding and marks everything dirty. mDirtyFlags records
 * pending work under this object's lock: invalidateAll and change reports from the include set
 * bits, and executeBindings clears them and runs the include's bindings, since this binding
 * evaluates nothing of its own.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drarivio.pati.R;

public class FragmentInternalShareFansBindingImpl extends FragmentInternalShareFansBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  static {
    // Three bound slots in total; slot 0, the root, contains one include whose binding is placed
    // in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"home_friend_fans_list_empty_layout"},
        new int[] {1},
        new int[] {R.layout.home_friend_fans_list_empty_layout});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is located by its id and stored in slot 2.
    sViewsWithIds.put(R.id.recycleView, 2);
  }

  // state
  private long mDirtyFlags = -1L;
  public FragmentInternalShareFansBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentInternalShareFansBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 means the include binding is the only observed field, with local id
    // 0, the id onFieldChange switches on.
    super(bindingComponent, root, 1
      , (com.drarivio.pati.databinding.HomeFriendFansListEmptyLayoutBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    setContainedBinding(this.emptyInclude);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // The root's tag is cleared first, and setRootTag then tags it with this binding, so
    // DataBindingUtil.getBinding on the root returns this instance.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1L with 0x2, the full-rebind bit; 0x1 is set only by
        // onIncludeFieldChange.
        mDirtyFlags = 0x2L;
    }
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
    if (emptyInclude.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyInclude.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludeFieldChange((com.drarivio.pati.databinding.HomeFriendFansListEmptyLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeFieldChange(com.drarivio.pati.databinding.HomeFriendFansListEmptyLayoutBinding EmptyInclude, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // OR keeps any bit already pending; returning true makes the base class request a
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared before the include runs, so a change reported during it leaves a fresh
    // bit.
    executeBindingsOn(emptyInclude);
  }
}
