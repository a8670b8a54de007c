/*
 * Fills the task list layout's binding from the views that mapBindings finds. Seven ids map to
 * slots 1–7, and the root ConstraintLayout takes slot 0. setClick only records the listener so
 * that getClick returns it. It sets no dirty bit and asks for no pass, and executeBindings just
 * clears the flags.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.view.WrapRecyclerView;

public class FragmentTaskLayoutBindingImpl extends FragmentTaskLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the casts in the private constructor, for example task_recycler
    // at 1 becomes the WrapRecyclerView.
    sViewsWithIds.put(R.id.task_recycler, 1);
    sViewsWithIds.put(R.id.empty_parent, 2);
    sViewsWithIds.put(R.id.empty_icon, 3);
    sViewsWithIds.put(R.id.empty_title, 4);
    sViewsWithIds.put(R.id.finished_parent, 5);
    sViewsWithIds.put(R.id.finished_icon, 6);
    sViewsWithIds.put(R.id.finished_title, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits start set, so hasPendingBindings is true until the first pass; the constructor's
   * invalidateAll then narrows the flags to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentTaskLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots: the root at 0 plus the seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentTaskLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[5]
        , (TextView) bindings[7]
        , (WrapRecyclerView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules an initial pass, whose only effect is to clear the flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 and schedules a pass, so hasPendingBindings reports true until
        // executeBindings runs.
        mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // Variable id 7 is the click listener; any other id is rejected with false.
      if (7 == variableId) {
        setClick((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    // The listener is only stored; no view receives it here.
    this.mClick = Click;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever needs a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock is all a pass does, and afterwards hasPendingBindings
      // returns false.
      mDirtyFlags = 0;
    }
  }
}
