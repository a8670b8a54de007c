/*
 * Resolves the wallet layout's views once and passes them to the parent's fourteen fields. The
 * root RelativeLayout has no mapped id, so it is kept here in its own private field. mapBindings
 * fills fifteen slots: slot 0 is the root and slots 1 to 14 follow sViewsWithIds. The private
 * constructor then casts each slot into the parent's alphabetical parameter order. There are no
 * variables, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test one
 * dirty flag.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class ActivityWalletBindingImpl extends ActivityWalletBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id's number is the slot the constructor reads. For example, product_rv at 14 becomes
    // bindings[14], and gold_img at 10 becomes bindings[10].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_container, 1);
    sViewsWithIds.put(R.id.back, 2);
    sViewsWithIds.put(R.id.bottom_container, 3);
    sViewsWithIds.put(R.id.agreement_tv, 4);
    sViewsWithIds.put(R.id.pay_hint, 5);
    sViewsWithIds.put(R.id.pay_wx, 6);
    sViewsWithIds.put(R.id.top_container, 7);
    sViewsWithIds.put(R.id.my_gold, 8);
    sViewsWithIds.put(R.id.gold, 9);
    sViewsWithIds.put(R.id.gold_img, 10);
    sViewsWithIds.put(R.id.video_container, 11);
    sViewsWithIds.put(R.id.video_gold, 12);
    sViewsWithIds.put(R.id.video_time, 13);
    sViewsWithIds.put(R.id.product_rv, 14);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public ActivityWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 15 is one root slot plus the fourteen mapped ids, so adding an id means raising
    // this count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the parent's alphabetical parameter order, so the indices jump around:
    // agreementTv comes first but sits in slot 4, and back comes second but sits in slot 2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.sytaren.view.OverlapStrokeTextView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (com.sytaren.view.OverlapStrokeTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        );
    // Slot 0 always holds the root, which the parent class exposes under no field.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's own tag after mapping, before setRootTag records this binding on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with 1 and requests a pass that runs
        // executeBindings.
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
      // Returns true for any id or value and stores nothing.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    // 0 observed fields were passed to super, so no case can match and the result is always false.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // No view depends on data, so resetting the flag is the whole rebind and
        // hasPendingBindings then returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
