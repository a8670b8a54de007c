/*
 * Binds a pop-up layout's views and routes clicks from its two text buttons, startTv and cancelTv,
 * to the single View.OnClickListener held in mOnClick. The constructor collects the inflated views
 * into an array and passes them to the superclass. It then creates one callback per button, tagged
 * with source ids 1 and 2, and calls invalidateAll. That sets dirty bit 0x2, so the next
 * executeBindings attaches both callbacks through ViewClickUtils. Later setOnClick calls only set
 * bit 0x1, and each click reaches _internalCallbackOnClick, which forwards it to whatever mOnClick
 * holds at that moment.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

import common.view.binding.adapter.ViewClickUtils;

public class PopHomeRewardVideoBindingImpl extends PopHomeRewardVideoBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener startTvClickListener;
    @Nullable
    private final android.view.View.OnClickListener cancelTvClickListener;

    static {
        sIncludes = null;
        // Maps view ids to their slot in the bindings array. Slots 3 to 6 are found by id, leaving
        // 0 for the root and 1 and 2 for the two clickable text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.content_tv, 4);
        sViewsWithIds.put(R.id.time_tv, 5);
        sViewsWithIds.put(R.id.gold_iv, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopHomeRewardVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indexes 0 to 6, which covers the highest index, 6, used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopHomeRewardVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields are registered here, which is why onFieldChange can return false.
        // The array slots fill the superclass fields by position, so the casts must match the
        // layout's view types.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[1]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[5]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[3]
            );
        // The tags on these views only served to locate them during mapping, and they are reset to
        // null once the views are held in fields.
        this.cancelTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.startTv.setTag(null);
        setRootTag(root);
        // listeners
        this.startTvClickListener = new OnClickListener(this, 1);
        this.cancelTvClickListener = new OnClickListener(this, 2);
        // Must come after both callbacks exist, because the rebind it schedules attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending 0x1 bit. Bit 0x2 is the only
                // bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any dirty bit is set, including the case where only 0x1 is set after
            // setOnClick.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id that setOnClick passes to notifyPropertyChanged. Any other id leaves
        // everything unchanged and returns false.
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
            // executeBindings ignores bit 0x1. The listeners read this.mOnClick at click time, so a
            // new value applies without reattaching.
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable 18 hear of the change before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding marks a
            // new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. For example, the constructor leaves 0x2, so the first
        // pass attaches both callbacks, while a later setOnClick leaves only 0x1 and this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                    ViewClickUtils.setOnClick(this.cancelTv, this.cancelTvClickListener);
                    ViewClickUtils.setOnClick(this.startTv, this.startTvClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Read into a local so the null check and the call use the same listener even if
                // mOnClick is replaced in between. A null listener turns the click into a no-op.
                android.view.View.OnClickListener onClick = this.mOnClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            // The cancelTv path is identical to case 1, so both buttons reach one listener with
            // only callbackArg_0 to tell them apart.
            case 2: {
                android.view.View.OnClickListener onClick = this.mOnClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0 in the constructor), so no field change
        // ever needs a rebind.
        return false;
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
