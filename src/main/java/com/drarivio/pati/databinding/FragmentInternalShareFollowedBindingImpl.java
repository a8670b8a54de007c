/*
 * Concrete binding for fragment_internal_share_followed. The constructor has mapBindings fill a
 * three-slot array from the view tree (root FrameLayout, included empty-state binding,
 * RecyclerView). It then registers the include as a child and invalidates everything. mDirtyFlags
 * tracks pending work under this object's lock: invalidateAll writes 0x2, an include change ORs in
 * 0x1, and executeBindings resets it to zero before running the include's bindings, as no
 * expressions are evaluated here.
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

public class FragmentInternalShareFollowedBindingImpl extends FragmentInternalShareFollowedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final FrameLayout mboundView0;

  static {
    // Slot count 3; the root in slot 0 holds one include, bound into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"home_friend_followed_list_empty_layout"},
        new int[] {1},
        new int[] {R.layout.home_friend_followed_list_empty_layout});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id and stored in slot 2.
    sViewsWithIds.put(R.id.recycleView, 2);
  }

  // state
  private long mDirtyFlags = -1L;
  public FragmentInternalShareFollowedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentInternalShareFollowedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field: the include binding, at local id 0, which onFieldChange checks.
    super(bindingComponent, root, 1
      , (com.drarivio.pati.databinding.HomeFriendFollowedListEmptyLayoutBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    setContainedBinding(this.emptyInclude);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clearing the root's tag and then calling setRootTag links the root view to this binding for
    // later lookup through DataBindingUtil.getBinding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the starting -1L with 0x2 so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The include's own flags are reset as well, so a full invalidation reaches its views too.
    emptyInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Example: just after construction the flags are 0x2, so this returns true; after
        // executeBindings they are 0 and the result depends on the include alone.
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
    // Nothing is stored; the method returns true for every variableId and ignores the value.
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
        // Only local id 0, the include, is observed; other ids return false and cause no rebind.
        return onIncludeFieldChange((com.drarivio.pati.databinding.HomeFriendFollowedListEmptyLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeFieldChange(com.drarivio.pati.databinding.HomeFriendFollowedListEmptyLayoutBinding EmptyInclude, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // The bit is OR-ed in so other pending bits survive; returning true makes the base
            // class schedule a rebind.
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
    // Runs the include's pending bindings immediately, within this pass.
    executeBindingsOn(emptyInclude);
  }
}
