/*
 * Implements the live card binding. mapBindings fills a two-slot array with the ConstraintLayout
 * root at slot 0 and the ImageView at slot 1; the image is passed up and the root is kept
 * privately. setVariable routes a variable id to one of three setters, and each setter only stores
 * its value. invalidateAll sets the dirty flags to one bit and executeBindings clears them,
 * writing nothing to the views.
 */
package com.drarivio.pati.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class HomeFragmentPartyLiveCardItemLayoutBindingImpl extends HomeFragmentPartyLiveCardItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_card_image, 1);
    }
    /**
     * Root view from slot 0, kept only so its tag can be cleared in the constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeFragmentPartyLiveCardItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HomeFragmentPartyLiveCardItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view's tag is free again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves one nonzero bit, so hasPendingBindings stays true until executeBindings
                // clears it.
                mDirtyFlags = 0x8L;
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
        // Example: setVariable(21, 3) unboxes 3, passes it to setPosition and returns true; a null
        // or non-Integer value for this id throws on the cast.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else if (15 == variableId) {
            setLiveCardItemBean((com.drarivio.pati.model.LiveCardItemBean) variable);
        }
        else {
            // Any id other than 21, 14 or 15 is left unhandled and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Stores the value only: no dirty bit is set and no rebind is requested, so this call does
        // not update the views.
        this.mPosition = Position;
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
    }
    @Override
    public void setLiveCardItemBean(@Nullable com.drarivio.pati.model.LiveCardItemBean LiveCardItemBean) {
        this.mLiveCardItemBean = LiveCardItemBean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is this method's only effect.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
