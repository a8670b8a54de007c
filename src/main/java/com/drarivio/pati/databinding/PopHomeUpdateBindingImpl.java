/*
 * Binds the update pop-up's views and sends clicks from outTv, updateTv and sureTv to the single
 * listener stored in onClick. The constructor passes twelve mapped views to the superclass and
 * creates three callbacks with source ids 1, 2 and 3. It then calls invalidateAll, which sets
 * dirty bit 0x2 so the next executeBindings attaches the callbacks through ViewClickUtils.
 * setOnClick only sets bit 0x1, so attaching happens once and each click reads the listener
 * current at that time.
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

public class PopHomeUpdateBindingImpl extends PopHomeUpdateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener updateTvClickListener;
    @Nullable
    private final android.view.View.OnClickListener sureTvClickListener;
    @Nullable
    private final android.view.View.OnClickListener outTvClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 11 are found by id. Slot 0 is the root, and slots 1 to 3 are outTv, updateTv
        // and sureTv.
        sViewsWithIds.put(R.id.tv1, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.gold_iv, 6);
        sViewsWithIds.put(R.id.gold_tv, 7);
        sViewsWithIds.put(R.id.update_group, 8);
        sViewsWithIds.put(R.id.progress_ll, 9);
        sViewsWithIds.put(R.id.progress_tv, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PopHomeUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11, reaching index 11 used for progressBar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopHomeUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass constructor. For example, slot 1 becomes outTv, slot 2
        // updateTv and slot 3 sureTv, so moving an argument swaps views or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the three clickable views carry tags to clear.
        this.outTv.setTag(null);
        this.sureTv.setTag(null);
        this.updateTv.setTag(null);
        setRootTag(root);
        // listeners
        this.updateTvClickListener = new OnClickListener(this, 2);
        this.sureTvClickListener = new OnClickListener(this, 3);
        this.outTvClickListener = new OnClickListener(this, 1);
        // Kept last because the rebind it requests attaches the three callbacks just created.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, the one bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either bit is set, including when setOnClick has left only 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id notified by setOnClick. Any other id changes nothing and returns
        // false.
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
        // Stored before the dirty bit is set. The callbacks read this field at click time, so no
        // reattachment is needed.
        this.onClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets a setter that runs during binding set a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, so the three callbacks are attached on the first pass after
        // construction. A later pass with only 0x1 skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
                    ViewClickUtils.setOnClick(this.outTv, this.outTvClickListener);
                    ViewClickUtils.setOnClick(this.sureTv, this.sureTvClickListener);
                    ViewClickUtils.setOnClick(this.updateTv, this.updateTvClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // outTv's path. The local copy keeps the null check and the call on one listener,
                // and a null listener swallows the click.
                android.view.View.OnClickListener onClick = this.onClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // updateTv's path, which forwards exactly like case 1.
                android.view.View.OnClickListener onClick = this.onClick;
                boolean onClickJavaLangObjectNull = false;

                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {
                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // sureTv's path. All three cases reach the same listener, which gets only
                // callbackArg_0 to tell the buttons apart.
                android.view.View.OnClickListener onClick = this.onClick;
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
        // No observable fields are registered (count 0), so no change ever forces a rebind.
        return false;
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
