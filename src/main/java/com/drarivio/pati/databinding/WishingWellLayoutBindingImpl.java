/*
 * Binds the wishing-well layout: it locates the layout's views and attaches one click callback
 * each to toolbarBack, wishedAwardTv and wishedGoodsBtnTv. All three callbacks go through
 * _internalCallbackOnClick, which forwards the click to the listener that setClick last stored.
 * That listener must therefore tell the three views apart by the View it receives. setClick only
 * marks bit 0x1 and requests a rebind. The callbacks are attached once, on the invalidate-all bit
 * 0x2, and they read mClick when a click happens.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class WishingWellLayoutBindingImpl extends WishingWellLayoutBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    /**
     * Slots 4 to 20 are found by id. Slots 0 to 3 (the root, toolbarBack, wishedGoodsBtnTv and
     * wishedAwardTv) are not listed, and mapBindings locates them without this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_ll, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.data_parent, 6);
        sViewsWithIds.put(R.id.wish_award_list_bg, 7);
        sViewsWithIds.put(R.id.title_hint, 8);
        sViewsWithIds.put(R.id.award_parent, 9);
        sViewsWithIds.put(R.id.award_image, 10);
        sViewsWithIds.put(R.id.award_name, 11);
        sViewsWithIds.put(R.id.award_content, 12);
        sViewsWithIds.put(R.id.wish_award_possess, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.wished_award_parent, 15);
        sViewsWithIds.put(R.id.wished_award_bg, 16);
        sViewsWithIds.put(R.id.wished_award_content_cl, 17);
        sViewsWithIds.put(R.id.wished_award_image, 18);
        sViewsWithIds.put(R.id.wished_award_content, 19);
        sViewsWithIds.put(R.id.wish_end_hint, 20);
    }
    // dirty bits, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;
    /**
     * Holds the root ConstraintLayout from slot 0, because the base class has no field for that
     * slot.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener carries the source id that _internalCallbackOnClick switches on: mCallback6
     * has 1 and goes to toolbarBack, mCallback7 has 2 and goes to wishedGoodsBtnTv, and mCallback5
     * has 3 and goes to wishedAwardTv.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public WishingWellLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 21 slots, indices 0 to 20, which covers every index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludedLayouts, sViewsWithIds));
    }
    private WishingWellLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order. For example, slot 12
        // is passed first as awardContent, and slot 1 becomes toolbarBack.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the four views found without ids, then attaches this binding
        // to the root.
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        this.wishedAwardTv.setTag(null);
        this.wishedGoodsBtnTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        // Sets the flags to 0x2 and schedules the first pass, which attaches the three callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 7 is handled, matching the id that setClick sends to notifyPropertyChanged;
     * any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setClick(l) on a clean binding leaves mDirtyFlags at 0x1. The next executeBindings
     * clears it and changes no view, yet the next click still reaches l because the callback reads
     * mClick at that moment.
     */
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // No setter sets 0x2, so the callbacks are attached only after invalidateAll. A new
        // listener takes effect without a rebind.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewClickUtils.setOnClick(this.toolbarBack, mCallback6);
            ViewClickUtils.setOnClick(this.wishedAwardTv, mCallback5);
            ViewClickUtils.setOnClick(this.wishedGoodsBtnTv, mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mClick before the null check, so the check and the call use the same
        // value; with no listener the click is ignored. A source id outside 1 to 3 matches no
        // case, so nothing happens.
        switch(sourceId) {
            case 1: {
                boolean clickJavaLangObjectNull = false;
                android.view.View.OnClickListener click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from wishedGoodsBtnTv; the body is the same as case 1.
            case 2: {
                android.view.View.OnClickListener click = mClick;
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from wishedAwardTv.
            case 3: {
                android.view.View.OnClickListener click = mClick;
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
