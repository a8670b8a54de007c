/*
 * Implements the surprise box binding over a five-slot view array. Slot 0 is the root
 * ConstraintLayout, slot 1 a LinearLayout holding the included gift package layout, slot 2 that
 * layout's binding, and slots 3 and 4 the refresh layout and the recycler view. The nested
 * giftContainer is registered as local field 0. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then call through to it. A
 * change reported by the nested binding sets bit 0x1 here, so onFieldChange's true result
 * schedules a rebind.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class HomeFragmentSurpriseBoxLayoutBindingImpl extends HomeFragmentSurpriseBoxLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots, matching the count passed to mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the view at slot 1, and its binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"surprise_box_gift_package_layout"},
            new int[] {2},
            new int[] {R.layout.surprise_box_gift_package_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surprise_box_refresh, 3);
        sViewsWithIds.put(R.id.surprise_box_rv, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public HomeFragmentSurpriseBoxLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeFragmentSurpriseBoxLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the nested giftContainer binding.
        super(bindingComponent, root, 1
            , (com.drarivio.pati.databinding.SurpriseBoxGiftPackageLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Registers giftContainer as field 0, so its changes arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.giftContainer);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.surpriseBoxGather.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so a full refresh also rebinds the included layout.
        giftContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here even when this binding's own
        // flags are clear.
        if (giftContainer.hasPendingBindings()) {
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
        // Without this call, the nested binding would not get the lifecycle owner set on this
        // binding.
        giftContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is giftContainer, registered in the constructor; any other localFieldId
                // falls through to false.
                return onChangeGiftContainer((com.drarivio.pati.databinding.SurpriseBoxGiftPackageLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGiftContainer(com.drarivio.pati.databinding.SurpriseBoxGiftPackageLayoutBinding GiftContainer, int fieldId) {
        // Example: fieldId 0 ORs 0x1 into mDirtyFlags and returns true; any other fieldId returns
        // false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work after this binding's flags are cleared.
        executeBindingsOn(giftContainer);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
