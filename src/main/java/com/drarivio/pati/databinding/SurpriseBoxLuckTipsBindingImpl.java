/*
 * Shows or hides the whole luck-tips panel according to a Boolean LiveData taken from the
 * HomeViewModel. setViewModel and the LiveData change callback each set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits under the lock, fetches the
 * LiveData from the current view model and re-registers it as observed field 0. It sets the root
 * RelativeLayout to VISIBLE only when the value is true. Because the LiveData is fetched again on
 * each pass, replacing the view model moves the observation to the new view model's LiveData.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class SurpriseBoxLuckTipsBindingImpl extends SurpriseBoxLuckTipsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 go to the named views, and slot 0 is the root, so the public constructor
        // asks mapBindings for 5 slots.
        sViewsWithIds.put(R.id.surprise_box_luck_tips_container, 1);
        sViewsWithIds.put(R.id.surprise_box_luck_tips_content, 2);
        sViewsWithIds.put(R.id.surprise_box_luck_tips_ok, 3);
        sViewsWithIds.put(R.id.surprise_box_luck_tips_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SurpriseBoxLuckTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SurpriseBoxLuckTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, used by updateLiveDataRegistration(0, ...) in
        // executeBindings. The casts follow the superclass parameter order, so slot 4 (the arrow)
        // comes first.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the catch-all bit. Since executeBindings tests the mask 0x7, it forces
                // visibility to be recomputed even when neither the view model nor its LiveData
                // changed.
                mDirtyFlags = 0x4L;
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
        // 28 is the variable id this class uses for the view model, and setViewModel passes the
        // same number to notifyPropertyChanged. Any other id returns false, meaning the variable
        // is not part of this layout.
        if (28 == variableId) {
            setViewModel((com.drarivio.pati.viewmodel.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.drarivio.pati.viewmodel.HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced. ORing keeps bits already waiting from
            // other sources.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is only ever the LiveData registered in executeBindings, which is what
                // makes this cast hold.
                return onChangeViewModelMPercentageTip((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPercentageTip(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMPercentageTip, int fieldId) {
        // field id 0 stands for any change of the observed value
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a new LiveData value, and returning true asks the base class
                    // to schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int viewModelMPercentageTipVISIBLEViewVISIBLEINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMPercentageTip = null;
        java.lang.Boolean viewModelMPercentageTipGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMPercentageTipGetValue = false;

        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during the pass sets
            // fresh bits and brings another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drarivio.pati.viewmodel.HomeViewModel viewModel = mViewModel;

        // All three input bits feed one computation, so any of them recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mPercentageTip
                    viewModelMPercentageTip = viewModel.getMPercentageTip();
                }
                // Called even with null, which drops the observation of an earlier LiveData when
                // the view model is cleared or returns none.
                updateLiveDataRegistration(0, viewModelMPercentageTip);


                // A null view model, or a LiveData with no value yet, leaves the Boolean null, and
                // safeUnbox turns that into false. For example, a value of true gives VISIBLE,
                // while null or false gives INVISIBLE.
                if (viewModelMPercentageTip != null) {
                    // read viewModel.mPercentageTip.getValue()
                    viewModelMPercentageTipGetValue = viewModelMPercentageTip.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mPercentageTip.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelMPercentageTipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMPercentageTipGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelMPercentageTipGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mPercentageTip.getValue()) ? View.VISIBLE : View.INVISIBLE
            viewModelMPercentageTipVISIBLEViewVISIBLEINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelMPercentageTipGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // INVISIBLE rather than GONE keeps the panel's space in the layout while it is hidden.
            this.mboundView0.setVisibility(viewModelMPercentageTipVISIBLEViewVISIBLEINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPercentageTip
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): INVISIBLE
        flag 4 (0x10L): VISIBLE
    flag mapping end*/
}
