/*
 * Binds one task-list row whose only view wiring is attaching click listeners to four views. Each
 * setter stores its variable, sets its own dirty bit and requests a rebind. executeBindings acts
 * only on the catch-all bit set by invalidateAll, so the listeners are attached on that pass and
 * are not touched when the mission, position or listener change. Clicks arrive at
 * _internalCallbackOnClick with the callback's number. It reads the current fields at that moment
 * and, if a listener is set, forwards the clicked view, position and mission to it.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class TaskListItemLayoutBindingImpl extends TaskListItemLayoutBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 have no entries because those four views are found through their binding
        // tags during mapping. Slot 0 is the root, giving 16 slots in all.
        sViewsWithIds.put(R.id.task_game_image, 5);
        sViewsWithIds.put(R.id.task_sign, 6);
        sViewsWithIds.put(R.id.task_gold_num, 7);
        sViewsWithIds.put(R.id.task_content, 8);
        sViewsWithIds.put(R.id.task_progress, 9);
        sViewsWithIds.put(R.id.task_progress_num, 10);
        sViewsWithIds.put(R.id.task_ad_loading, 11);
        sViewsWithIds.put(R.id.task_ad_content, 12);
        sViewsWithIds.put(R.id.task_ad_hint, 13);
        sViewsWithIds.put(R.id.task_ad_hint_times, 14);
        sViewsWithIds.put(R.id.task_ad_clickable, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public TaskListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private TaskListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. The casts follow the superclass order, so slot 15
        // (task_ad_clickable) is the first view argument and slot 2 (task_update) the last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[12]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[13]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four views were located by their binding tags during mapping, and the tags are
        // cleared once the references are held.
        this.taskAdParent.setTag(null);
        this.taskItemParent.setTag(null);
        this.taskToFinish.setTag(null);
        this.taskUpdate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        // Each callback passes this binding and its own number back to _internalCallbackOnClick.
        // The number, not the field name, picks the switch case there.
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.drarivio.pati.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        // Sets the 0x8 bit that executeBindings checks, so the first pass attaches all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x8 alone, the single bit that executeBindings reads.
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
        // 11, 21 and 14 are the same ids the matching setters pass to notifyPropertyChanged. Any
        // other id returns false.
        if (11 == variableId) {
            setGameMissionBean((com.drarivio.pati.model.GameMissionBean) variable);
        }
        else if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGameMissionBean(@Nullable com.drarivio.pati.model.GameMissionBean GameMissionBean) {
        this.mGameMissionBean = GameMissionBean;
        synchronized(this) {
            // Bit 0x1 is set and a rebind requested, but executeBindings reads only 0x8. The new
            // mission takes effect at the next click, when the callback reads mGameMissionBean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Same pattern with bit 0x2. The position is read at click time, not copied into any
            // view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            // Bit 0x4. A listener set after the row is bound is still used, because each click
            // reads mItemClickListener afresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets 0x8, so listeners are attached on the first pass or after a full
        // invalidation, not after a single variable changes.
        if ((dirtyFlags & 0x8L) != 0) {

            // Callback 4 goes to the ad container and 3 to the finish button through
            // ViewClickUtils.setOnClick. Callback 1 goes to the row and 2 to the update icon
            // through setOnClickListener.
            ViewClickUtils.setOnClick(this.taskAdParent, mCallback4);
            this.taskItemParent.setOnClickListener(mCallback1);
            ViewClickUtils.setOnClick(this.taskToFinish, mCallback3);
            this.taskUpdate.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The case number is the id each callback was built with: 1 row, 2 update icon, 3 finish
        // button, 4 ad container. All four cases behave alike, so the listener tells them apart by
        // the View argument. For example, tapping taskUpdate fires mCallback2 with sourceId 2, and
        // onItemClick receives that view with the current position and mission.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // itemClickListener
                com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // gameMissionBean
                com.drarivio.pati.model.GameMissionBean gameMissionBean = mGameMissionBean;



                // A null listener makes the click do nothing. The mission may still be null and is
                // passed on as it is.
                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {



                    // position is the value last given to setPosition, or 0 if none was set.
                    itemClickListener.onItemClick(callbackArg_0, position, gameMissionBean);
                }
                break;
            }
            // Same steps as case 1, reached from the finish button.
            case 3: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // itemClickListener
                com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // gameMissionBean
                com.drarivio.pati.model.GameMissionBean gameMissionBean = mGameMissionBean;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {



                    itemClickListener.onItemClick(callbackArg_0, position, gameMissionBean);
                }
                break;
            }
            // Same steps as case 1, reached from the ad container.
            case 4: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // itemClickListener
                com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // gameMissionBean
                com.drarivio.pati.model.GameMissionBean gameMissionBean = mGameMissionBean;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {



                    itemClickListener.onItemClick(callbackArg_0, position, gameMissionBean);
                }
                break;
            }
            // Same steps as case 1, reached from the update icon.
            case 2: {
                // localize variables for thread safety
                // position
                int position = mPosition;
                // itemClickListener
                com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
                // itemClickListener != null
                boolean itemClickListenerJavaLangObjectNull = false;
                // gameMissionBean
                com.drarivio.pati.model.GameMissionBean gameMissionBean = mGameMissionBean;



                itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {



                    itemClickListener.onItemClick(callbackArg_0, position, gameMissionBean);
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0), so no field change can trigger a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gameMissionBean
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
