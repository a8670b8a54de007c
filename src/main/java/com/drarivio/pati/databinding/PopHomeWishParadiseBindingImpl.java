/*
 * Builds the wish-paradise popup binding by mapping the inflated views into a slot array and
 * passing each slot to the parent constructor. The constructor also creates four callback objects,
 * numbered 1 to 4, that route clicks back to this class. Each rebind runs executeBindings under
 * dirty flags; bit 0x2 (set by invalidateAll) attaches those callbacks to the close image and the
 * three button texts. When a view is clicked, _internalCallbackOnClick forwards the click to
 * whatever mOnClick holds at that moment. Because of this, replacing the listener takes effect
 * without rewiring any view.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class PopHomeWishParadiseBindingImpl extends PopHomeWishParadiseBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: 0 is the root, 1 to 4 are the clickable views
     * that mapBindings locates through their tags rather than by id, and 5 to 25 are the remaining
     * views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.parent, 5);
        sViewsWithIds.put(R.id.to_wish_parent, 6);
        sViewsWithIds.put(R.id.wish_bg_iv, 7);
        sViewsWithIds.put(R.id.wish_title_tv, 8);
        sViewsWithIds.put(R.id.wish_anim, 9);
        sViewsWithIds.put(R.id.wished_parent, 10);
        sViewsWithIds.put(R.id.wished_bg_iv, 11);
        sViewsWithIds.put(R.id.wished_title_tv, 12);
        sViewsWithIds.put(R.id.wished_award_anim, 13);
        sViewsWithIds.put(R.id.wished_award_bg_iv, 14);
        sViewsWithIds.put(R.id.wished_award_iv, 15);
        sViewsWithIds.put(R.id.wished_name_tv, 16);
        sViewsWithIds.put(R.id.wished_content_tv, 17);
        sViewsWithIds.put(R.id.wished_gold_parent, 18);
        sViewsWithIds.put(R.id.wished_gold_bg_iv, 19);
        sViewsWithIds.put(R.id.wished_gold_title_tv, 20);
        sViewsWithIds.put(R.id.wished_award_gold_bg01, 21);
        sViewsWithIds.put(R.id.wished_award_gold_bg02, 22);
        sViewsWithIds.put(R.id.wished_award_gold01, 23);
        sViewsWithIds.put(R.id.wished_award_to_gold_anim, 24);
        sViewsWithIds.put(R.id.wished_award_gold02, 25);
    }
    /**
     * Starts as -1 (all bits set), but the constructor's invalidateAll lowers it to 0x2; bit 0x1
     * marks a new listener and bit 0x2 marks a full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mWishedGoldBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mWishBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mWishedBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener mCloseCallback;

    public PopHomeWishParadiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 26 slots, one more than the highest index placed in sViewsWithIds (25), so
        // index 0 is left for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private PopHomeWishParadiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            );
        // Removes the tags that mapBindings used to locate the clickable views and the root, so
        // those tags are free again once the lookup is done.
        this.closeIv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.wishBtnTv.setTag(null);
        this.wishedBtnTv.setTag(null);
        this.wishedGoldBtnTv.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance instead of a new one.
        setRootTag(root);
        // The numbers 1 to 4 are the source ids that _internalCallbackOnClick receives;
        // executeBindings attaches them to closeIv, wishBtnTv, wishedBtnTv and wishedGoldBtnTv in
        // that order.
        mWishedGoldBtnCallback = new com.drarivio.pati.generated.callback.OnClickListener(this, 4);
        mWishBtnCallback = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        mWishedBtnCallback = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        mCloseCallback = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass; until it runs, the four views have no click callback
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so any pending 0x1 bit is cleared; that is harmless,
                // because only 0x2 drives executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is the same id that setOnClick reports through notifyPropertyChanged; any other id
        // returns false without storing anything.
        if (18 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding before the rebind request.
        notifyPropertyChanged(18);
        // The resulting pass only clears bit 0x1, because clicks read mOnClick when they happen
        // rather than capturing it here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are read and zeroed under the lock, so a change made during this pass sets new
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Wiring happens only when a full rebind is pending; after the first pass, setOnClick
        // alone leaves the attached callbacks untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickUtils.setOnClick(this.closeIv, mCloseCallback);
            ViewClickUtils.setOnClick(this.wishBtnTv, mWishBtnCallback);
            ViewClickUtils.setOnClick(this.wishedBtnTv, mWishedBtnCallback);
            ViewClickUtils.setOnClick(this.wishedGoldBtnTv, mWishedGoldBtnCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the four button callbacks (ids 1 to 4) forward the click
        if (sourceId >= 1 && sourceId <= 4) {
            // Read into a local so that a listener replaced mid-call cannot cause a null check on
            // one value and a call on another.
            android.view.View.OnClickListener onClick = mOnClick;
            boolean onClickJavaLangObjectNull = false;

            onClickJavaLangObjectNull = (onClick) != (null);
            if (onClickJavaLangObjectNull) {
                onClick.onClick(callbackArg_0);
            }
        }
    }
}
