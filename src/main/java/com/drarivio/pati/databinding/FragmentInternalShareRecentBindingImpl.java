/*
 * Concrete binding for fragment_internal_share_recent. The constructor uses mapBindings to collect
 * three slots (root LinearLayout, included empty-state binding, RecyclerView), registers the
 * include as a child and invalidates everything. mDirtyFlags is guarded by this object's lock:
 * invalidateAll writes 0x4, an include change ORs in 0x1, and executeBindings clears it before
 * running the include. Besides the include, setVariable accepts one variable id and routes it to
 * setOnClick, which stores the listener.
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

public class FragmentInternalShareRecentBindingImpl extends FragmentInternalShareRecentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // views
  @NonNull
  private final LinearLayout mboundView0;

  static {
    // Three slots; the root at slot 0 contains one include, bound into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"conversation_list_empty_layout"},
        new int[] {1},
        new int[] {R.layout.conversation_list_empty_layout});
    sViewsWithIds = new SparseIntArray();
    // The RecyclerView is found by id and stored in slot 2.
    sViewsWithIds.put(R.id.recycleView, 2);
  }

  // state
  private long mDirtyFlags = -1L;
  public FragmentInternalShareRecentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentInternalShareRecentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 because only the include binding is observed, as local id 0.
    super(bindingComponent, root, 1
      , (com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    setContainedBinding(this.emptyInclude);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared, then setRootTag links it to this binding for lookup through
    // DataBindingUtil.getBinding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Here the full-rebind value is 0x4, not 0x2 as in similar bindings; it overwrites the
        // initial -1L.
        mDirtyFlags = 0x4L;
    }
    emptyInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Example: right after construction the flags are 0x4, so this returns true until
        // executeBindings sets them to 0.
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
    // Only id 18 is accepted; its value is cast to OnClickListener, so any other non-null type
    // throws ClassCastException. Other ids return false and are ignored.
    if (18 == variableId) {
      setOnClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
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
        // Local id 0 is the include; any other id returns false.
        return onIncludeFieldChange((com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onIncludeFieldChange(com.drarivio.pati.databinding.ConversationListEmptyLayoutBinding EmptyInclude, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // The bit is OR-ed in so other pending bits stay set; returning true makes the base
            // class request a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
    // Only assigns the field; no dirty bit is set and no rebind is requested here.
    this.mOnClick = OnClick;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are reset first, then the include's pending bindings run at once; mOnClick is not read
    // in this pass.
    executeBindingsOn(emptyInclude);
  }
}
