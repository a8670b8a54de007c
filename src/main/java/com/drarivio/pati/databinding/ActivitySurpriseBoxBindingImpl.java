/*
 * Locates the surprise box layout's views once at construction and passes them to the parent's
 * fields. There are no variables or expressions, so the binding lifecycle reduces to setting and
 * clearing one dirty flag. mapBindings fills a five-slot array: slot 0 holds the root LinearLayout
 * and slots 1 to 4 hold the views listed in sViewsWithIds. The private constructor casts each slot
 * into place. invalidateAll marks the binding dirty and requests a rebind, executeBindings clears
 * the flag, and hasPendingBindings reports whether it is still set.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class ActivitySurpriseBoxBindingImpl extends ActivitySurpriseBoxBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, and the constructor's casts depend on
    // these numbers. For example, fragment_container is put at 4 and read back as bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.surprise_box_title_bar, 1);
    sViewsWithIds.put(R.id.surprise_box_back, 2);
    sViewsWithIds.put(R.id.surprise_box_gold, 3);
    sViewsWithIds.put(R.id.fragment_container, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ActivitySurpriseBoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 is one root slot plus the four mapped ids, so a new id also needs a larger count
    // here.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivitySurpriseBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root view's own tag once mapping is done, before setRootTag records this binding
    // on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier value, including the all-ones initial value, with a single dirty
        // bit. requestRebind then schedules a pass that runs executeBindings.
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
      // Accepts any id and value without storing anything.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // The constructor passed 0 observed fields to super, so no local field id can arrive, and
    // every change is reported as unhandled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind: no view depends on data, and only
        // hasPendingBindings observes the change.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
