/*
 * Binds a surprise-box item layout by looking up its views only, with no data driving any of them.
 * The static table maps each view id to a slot in the array that mapBindings fills from the
 * inflated tree. The private constructor then casts those slots and passes them to
 * SurpriseBoxItemBinding in that class's parameter order. Because no variable or observable field
 * affects a view, the dirty-flag cycle only marks the binding as pending after construction and
 * clears that mark when bindings run.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class SurpriseBoxItemBindingImpl extends SurpriseBoxItemBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers run from 1 to 26, and slot 0 holds the root LinearLayout read in the
        // private constructor, so the array needs 27 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 1);
        sViewsWithIds.put(R.id.top_bg, 2);
        sViewsWithIds.put(R.id.cost_img, 3);
        sViewsWithIds.put(R.id.cost, 4);
        sViewsWithIds.put(R.id.first_cost, 5);
        sViewsWithIds.put(R.id.first_cost_line, 6);
        sViewsWithIds.put(R.id.name, 7);
        sViewsWithIds.put(R.id.desc, 8);
        sViewsWithIds.put(R.id.time, 9);
        sViewsWithIds.put(R.id.award_vp2, 10);
        sViewsWithIds.put(R.id.award_indicator, 11);
        sViewsWithIds.put(R.id.buy_and_video_free_container, 12);
        sViewsWithIds.put(R.id.buy_container, 13);
        sViewsWithIds.put(R.id.buy, 14);
        sViewsWithIds.put(R.id.buy_line, 15);
        sViewsWithIds.put(R.id.video_free_container, 16);
        sViewsWithIds.put(R.id.video_free_time, 17);
        sViewsWithIds.put(R.id.video_free_time_img, 18);
        sViewsWithIds.put(R.id.video_free, 19);
        sViewsWithIds.put(R.id.video_free_line, 20);
        sViewsWithIds.put(R.id.loading, 21);
        sViewsWithIds.put(R.id.watch_video, 22);
        sViewsWithIds.put(R.id.video_award_time, 23);
        sViewsWithIds.put(R.id.free_container, 24);
        sViewsWithIds.put(R.id.free, 25);
        sViewsWithIds.put(R.id.free_tip, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SurpriseBoxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 sizes the array for slots 0 through 26 from the static table. A view given a higher
        // slot would need this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private SurpriseBoxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields, since nothing here is watched for changes. The
        // casts follow the superclass constructor's parameter order, not slot order: the first
        // view argument is slot 11 (award_indicator, a PageIndicator) and the second is slot 10
        // (award_vp2, a ViewPager2).
        super(bindingComponent, root, 0
            , (com.drarivio.pati.view.PageIndicator) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[8]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[7]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[23]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root carried a layout tag used to find it during mapping, and the tag is cleared
        // once the view reference is held.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it
        // instead of mapping again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x1, the single flag this class uses, so any earlier
                // flag state is replaced.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones starting value, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Answers true for every id and stores nothing, since this class has no variable field to
        // receive the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no view value depends on data. It is
            // what lets hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passed 0), so no change
        // notification can ask for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
