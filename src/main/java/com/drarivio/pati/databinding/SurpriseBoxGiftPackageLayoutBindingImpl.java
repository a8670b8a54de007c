/*
 * Concrete binding for surprise_box_gift_package_layout. A static table gives each of the ten id
 * views a slot, and mapBindings fills an eleven-slot array from the inflated tree. The constructor
 * passes those slots to the abstract binding in its parameter order and keeps the root
 * LinearLayout itself. With no layout variables, binding work reduces to setting and clearing a
 * single dirty bit.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class SurpriseBoxGiftPackageLayoutBindingImpl extends SurpriseBoxGiftPackageLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run 1 to 10 in the order listed; slot 0 is reserved for the root, so the array
        // needs 11 entries.
        sViewsWithIds.put(R.id.gift_top_container, 1);
        sViewsWithIds.put(R.id.gift_top_bg, 2);
        sViewsWithIds.put(R.id.gift_cost_img, 3);
        sViewsWithIds.put(R.id.gift_name, 4);
        sViewsWithIds.put(R.id.gift_award_vp2, 5);
        sViewsWithIds.put(R.id.gift_award_indicator, 6);
        sViewsWithIds.put(R.id.gift_buy_container, 7);
        sViewsWithIds.put(R.id.gift_price, 8);
        sViewsWithIds.put(R.id.gift_original_price, 9);
        sViewsWithIds.put(R.id.gift_original_price_line, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SurpriseBoxGiftPackageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SurpriseBoxGiftPackageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the alphabetical constructor parameters: the indicator
        // comes from slot 6, the pager from 5, the buy container from 7, and so on down to the top
        // container from slot 1. Swapping two indices of the same view type would still compile
        // but bind the wrong view.
        super(bindingComponent, root, 0
            , (com.drarivio.pati.view.PageIndicator) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[4]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 is the root, which has no id entry in the table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit to 0x1 and schedules a rebind, which only clears that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
