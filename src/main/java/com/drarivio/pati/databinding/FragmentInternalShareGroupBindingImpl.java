/*
 * Concrete binding for fragment_internal_share_group. Its constructor asks mapBindings to gather
 * three slots from the view tree (root LinearLayout, included empty-state binding, RecyclerView),
 * registers the include as a child binding and marks all work pending. mDirtyFlags, guarded by
 * this object's lock, is set by invalidateAll and by include change reports and cleared by
 * executeBindings, which then only forwards to the include because this binding evaluates nothing
 * of its own.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drarivio.pati.R;

public class FragmentInternalShareGroupBindingImpl extends FragmentInternalShareGroupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  static {
    // Three slots in total; the root at slot 0 contains one include, whose binding fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"conversation_list_empty_layout"},
        new int[] {1},
        new int[] {R.layout.conversation_list_empty_layout});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is looked up by id into slot 2.
    sViewsWithIds.put(R.id.recycleView, 2);
  }

  // state
  private long mDirtyFlags = -1L;
  public FragmentInternalShareGroupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentInternalShareGroupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 covers only the include binding, observed as local id 0.
    super(bindingComponent, root, 1
      , (com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    setContainedBinding(this.emptyInclude);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag tags it with this binding so
    // DataBindingUtil.getBinding can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind and replaces the initial -1L; 0x1 comes only from include
        // changes.
        mDirtyFlags = 0x2L;
    }
    emptyInclude.invalidateAll();
    // Defers executeBindings to a later pass instead of running it now.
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
    // Stores nothing and returns true for any variableId, whatever the value.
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
        // Only local id 0 is handled; any other id returns false.
        return onIncludeFieldChange((com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeFieldChange(com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding EmptyInclude, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // OR preserves other pending bits; returning true has the base class request a rebind.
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
    // Flags are zeroed first, so a change raised while the include runs is kept as a new pending
    // bit.
    executeBindingsOn(emptyInclude);
  }
}
