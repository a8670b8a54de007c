/*
 * Wires the fragment_home_layout view tree into the base fields and forwards the HomeViewModel to
 * three included bindings. mapBindings fills nine slots. Slot 0 is the root GatherLayout, slot 1 a
 * RelativeLayout, slots 2 to 4 the indicator, bottom and surprise-box includes, and slots 5 to 8
 * views found by id. mDirtyFlags, guarded by synchronizing on this, is set by setViewModel,
 * invalidateAll and change reports from the includes. executeBindings reads and clears it, pushes
 * the model down when needed, then runs each include's pending bindings.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentHomeLayoutBindingImpl extends FragmentHomeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine entries match the slot count, and include groups are indexed by the slot of their
        // parent view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Parent slot 0, the root, holds the indicator at slot 2 and the surprise-box tips at slot
        // 4.
        sIncludes.setIncludes(0, 
            new String[] {"fragment_home_pager_indicator_layout", "surprise_box_luck_tips"},
            new int[] {2, 4},
            new int[] {com.drarivio.pati.R.layout.fragment_home_pager_indicator_layout, com.drarivio.pati.R.layout.surprise_box_luck_tips});
        // Parent slot 1, the RelativeLayout, holds the bottom layout at slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_home_layout_bottom_layout"},
            new int[] {3},
            new int[] {com.drarivio.pati.R.layout.fragment_home_layout_bottom_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.drarivio.pati.R.id.guideTop, 5);
        sViewsWithIds.put(com.drarivio.pati.R.id.homeViewPager, 6);
        sViewsWithIds.put(com.drarivio.pati.R.id.guide_top_left, 7);
        sViewsWithIds.put(com.drarivio.pati.R.id.guide_top_right, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 gives one observer slot per include, matching the three cases
        // in onFieldChange.
        super(bindingComponent, root, 3
            , (com.drarivio.pati.databinding.FragmentHomeLayoutBottomLayoutBinding) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (com.drarivio.pati.view.GatherLayout) bindings[0]
            , (com.drarivio.pati.ui.album.widget.PreviewViewPager) bindings[6]
            , (com.drarivio.pati.databinding.FragmentHomePagerIndicatorLayoutBinding) bindings[2]
            , (com.drarivio.pati.databinding.SurpriseBoxLuckTipsBinding) bindings[4]
            );
        setContainedBinding(this.bottomInclude);
        // Clears the plain tag that mapBindings read to locate the root.
        this.homeFragmentRoot.setTag(null);
        setContainedBinding(this.indicator);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.surpriseBoxLuckTips);
        setRootTag(root);
        // This runs last because invalidateAll uses all three include fields, which are assigned
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind flag and overwrites the all-ones start value. Together
                // with 0x8, it forms the 0x18 mask that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        indicator.invalidateAll();
        bottomInclude.invalidateAll();
        surpriseBoxLuckTips.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include also counts as pending for this binding.
        if (indicator.hasPendingBindings()) {
            return true;
        }
        if (bottomInclude.hasPendingBindings()) {
            return true;
        }
        if (surpriseBoxLuckTips.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is the generated id of the viewModel variable
        if (28 == variableId) {
            // Any id other than 28 returns false and leaves the model untouched.
            setViewModel((com.drarivio.pati.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.drarivio.pati.viewmodel.HomeViewModel ViewModel) {
        // The field is written before the flag is raised, so the pass triggered by this flag reads
        // the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Announces property 28 to registered callbacks before the rebind is scheduled.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include gets the same owner, so its bindings follow the same lifecycle as this one.
        indicator.setLifecycleOwner(lifecycleOwner);
        bottomInclude.setLifecycleOwner(lifecycleOwner);
        surpriseBoxLuckTips.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId matches the flag bit of the same position: 0 is the indicator (0x1), 1
        // the surprise-box tips (0x2), and 2 the bottom layout (0x4).
        switch (localFieldId) {
            case 0 :
                return onChangeIndicator((com.drarivio.pati.databinding.FragmentHomePagerIndicatorLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSurpriseBoxLuckTips((com.drarivio.pati.databinding.SurpriseBoxLuckTipsBinding) object, fieldId);
            case 2 :
                return onChangeBottomInclude((com.drarivio.pati.databinding.FragmentHomeLayoutBottomLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndicator(com.drarivio.pati.databinding.FragmentHomePagerIndicatorLayoutBinding Indicator, int fieldId) {
        // Only the catch-all id 0 sets the flag; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSurpriseBoxLuckTips(com.drarivio.pati.databinding.SurpriseBoxLuckTipsBinding SurpriseBoxLuckTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomInclude(com.drarivio.pati.databinding.FragmentHomeLayoutBottomLayoutBinding BottomInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags inside one locked block means a change arriving during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drarivio.pati.viewmodel.HomeViewModel viewModel = this.viewModel;
        // 0x18 combines the viewModel flag 0x8 with the full-rebind flag 0x10. After setViewModel
        // the flags hold 0x8, and 0x8 & 0x18 is nonzero, so all three includes get the model. If
        // only the indicator reported a change (0x1), 0x1 & 0x18 is zero and the model is not
        // pushed again.
        if ((dirtyFlags & 0x18L) != 0) {
            this.bottomInclude.setViewModel(viewModel);
            this.indicator.setViewModel(viewModel);
            this.surpriseBoxLuckTips.setViewModel(viewModel);
        }
        // Runs each include's pending bindings in the order indicator, bottom, tips, which
        // includes applying any model handed to it above.
        executeBindingsOn(indicator);
        executeBindingsOn(bottomInclude);
        executeBindingsOn(surpriseBoxLuckTips);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): indicator
        flag 1 (0x2L): surpriseBoxLuckTips
        flag 2 (0x4L): bottomInclude
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
