/*
 * Concrete binding for dialog_live_video_multiple_share_layout that finds its views once and has
 * no variables or expressions to bind. The constructor maps four array slots to the parent's
 * fields, with slot 0, the root, becoming shareLiveVideoCl, and then calls invalidateAll.
 * invalidateAll sets the dirty-flag word, hasPendingBindings checks it and executeBindings clears
 * it, each under the object lock.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public class DialogLiveVideoMultipleShareLayoutBindingImpl extends DialogLiveVideoMultipleShareLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 3. Slot 0 is the root, so 4 slots are requested below.
        sViewsWithIds.put(R.id.share_live_video_tv, 1);
        sViewsWithIds.put(R.id.share_close_iv, 2);
        sViewsWithIds.put(R.id.recycleView, 3);
    }

    private long mDirtyFlags = -1L;
    public DialogLiveVideoMultipleShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogLiveVideoMultipleShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tag the root carried from inflation, then setRootTag stores this binding on
        // the root.
        this.shareLiveVideoCl.setTag(null);
        setRootTag(root);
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
        // Holds no variable, yet returns true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
