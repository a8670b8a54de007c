/*
 * Binds the share-to-web dialog layout. Seven view slots are mapped from the root and handed to
 * the base class, including the stroked cancel text view and the root ConstraintLayout. Each of
 * those two views gets a click forwarder, and both forwarders relay to the single current onClick
 * listener. A synchronized dirtyFlags word tracks pending work between setOnClick or
 * invalidateAll, which request a rebind, and executeBindings, which consumes the flags.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

import common.view.binding.adapter.ViewClickUtils;

public class LayoutShareWebDialogBindingImpl extends LayoutShareWebDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bg_v, 2);
        sViewsWithIds.put(R.id.person_iv, 3);
        sViewsWithIds.put(R.id.title_iv, 4);
        sViewsWithIds.put(R.id.share_web_rv, 5);
        sViewsWithIds.put(R.id.cancel_btn_ll, 6);
    }

    @Nullable
    private final View.OnClickListener mainClickListener;
    @Nullable
    private final View.OnClickListener cancelListener;
    // bit 0: onClick changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public LayoutShareWebDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots span indices 0 through 6, where 6 is cancel_btn_ll, the highest id
        // registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutShareWebDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order: 1 is the cancel text view, 6
        // its LinearLayout, and 0 the root.
        super(bindingComponent, root, 0
                , (OverlapStrokeTextView) bindings[1]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[5]
                , (View) bindings[2]
                , (ImageView) bindings[4]
        );
        this.cancelBtn.setTag(null);
        this.shareWebMainCl.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new OnClickListener(this, 2);
        // Source id 1 marks the root and 2 the cancel view; the callback switch below relies on
        // these two values.
        mainClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 maps to setOnClick; unknown ids return false, and a value that is not a
        // View.OnClickListener throws ClassCastException.
        if (18 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.onClick = onClick;
        synchronized (this) {
            // OR-ing keeps a pending full-rebind bit. A call right after construction turns 2 into
            // 3, so listeners still get attached. A later call only sets bit 0, which needs no
            // view work.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both cases deliver the same listener with the clicked view. A sourceId other than 1 or 2
        // falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                View.OnClickListener onClick = this.onClick;


                // The snapshot in a local prevents a null dereference if onClick is cleared
                // concurrently; a null listener makes the tap a no-op.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {


                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                View.OnClickListener onClick = this.onClick;


                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {


                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the same lock as the setters means a bit set while binding runs stays
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Attaches both forwarders only when bit 1 is set, which happens after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickUtils.setOnClick(this.cancelBtn, this.cancelListener);
            ViewClickUtils.setOnClick(this.shareWebMainCl, this.mainClickListener);
        }
    }
}
