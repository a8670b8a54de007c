/*
 * Concrete binding for activity_chat_group_manage_layout that routes taps on ten views to the
 * single click listener held by the parent. The constructor maps the views, creates ten generated
 * OnClickListener callbacks that each carry a source id from 1 to 10, and calls invalidateAll. On
 * the first executeBindings pass the callbacks are attached to their views. Each tap comes back
 * through _internalCallbackOnClick, which reads the current click field and calls it, so calling
 * setClick later needs no rewiring. Dirty flags are read and written under a lock on this object.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

public class ActivityChatGroupManageLayoutBindingImpl extends ActivityChatGroupManageLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the three views without handlers are mapped by id, to slots 11 to 13; mapBindings
        // fills slots 1 to 10 for the clickable views from the layout, and slot 0 is the root,
        // giving 14 slots.
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.selected_title, 12);
        sViewsWithIds.put(R.id.chat_group_member_manager_rv, 13);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each callback is created once in the constructor and stays attached; only the click field it
     * forwards to ever changes.
     */
    @Nullable
    private final View.OnClickListener removeSureClickCallback;
    @Nullable
    private final View.OnClickListener manageClickCallback;
    @Nullable
    private final View.OnClickListener removeCancelClickCallback;
    @Nullable
    private final View.OnClickListener editMaskedClickCallback;
    @Nullable
    private final View.OnClickListener nameTipsClickCallback;
    @Nullable
    private final View.OnClickListener nameLayoutClickCallback;
    @Nullable
    private final View.OnClickListener editNameSureClickCallback;
    @Nullable
    private final View.OnClickListener editNameCancelClickCallback;
    @Nullable
    private final View.OnClickListener backClickCallback;
    @Nullable
    private final View.OnClickListener nameEditClickCallback;

    public ActivityChatGroupManageLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityChatGroupManageLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices follow the slot map, not the parent's parameter order; for example, the
        // back image is slot 1 but is passed last.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[13]
            , (EditText) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (View) bindings[10]
            , (TextView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[1]
            );
        // Resets the tags of the clickable views and of the root before setRootTag records this
        // binding on the root.
        this.chatGroupEditNameCancelTv.setTag(null);
        this.chatGroupEditNameSureTv.setTag(null);
        this.chatGroupManageTv.setTag(null);
        this.chatGroupNameEt.setTag(null);
        this.chatGroupNameLl.setTag(null);
        this.chatGroupNameTipsTv.setTag(null);
        this.chatGroupRemoveCancelTv.setTag(null);
        this.chatGroupRemoveSureTv.setTag(null);
        this.editMasked.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // The source ids 1 to 10 match the cases in _internalCallbackOnClick; every case forwards
        // to click, so the id does not change which action runs.
        removeSureClickCallback = new OnClickListener(this, 6);
        manageClickCallback = new OnClickListener(this, 4);
        removeCancelClickCallback = new OnClickListener(this, 2);
        editMaskedClickCallback = new OnClickListener(this, 10);
        nameTipsClickCallback = new OnClickListener(this, 8);
        nameLayoutClickCallback = new OnClickListener(this, 7);
        editNameSureClickCallback = new OnClickListener(this, 5);
        editNameCancelClickCallback = new OnClickListener(this, 3);
        backClickCallback = new OnClickListener(this, 1);
        nameEditClickCallback = new OnClickListener(this, 9);
        // Sets flag 0x2 so that the first executeBindings pass attaches all ten callbacks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2, the flag for wiring the listeners, is set; 0x1 for click is not
                // included and is only set by setClick.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the generated binding id of the click variable
        if (7 == variableId) {
            // A non-null variable that is not a View.OnClickListener makes this cast throw
            // ClassCastException.
            setClick((View.OnClickListener) variable);
        }
        else {
            // Unknown ids are reported as not set, so the caller can tell the variable does not
            // belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.click = Click;
        synchronized(this) {
            // Flag 0x1 marks the change, but executeBindings acts only on 0x2, so no rewiring
            // happens. The attached callbacks read this.click at tap time, so the new listener
            // takes effect right away.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules a pass even though only 0x1 is set; that pass simply clears the flags.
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
            // Copying and clearing under the lock means a setClick racing with this pass sets
            // fresh flags and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after the constructor the flags are 0x2, so the listeners are attached. A later
        // setClick leaves 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.chatGroupEditNameCancelTv.setOnClickListener(editNameCancelClickCallback);
            this.chatGroupEditNameSureTv.setOnClickListener(editNameSureClickCallback);
            this.chatGroupManageTv.setOnClickListener(manageClickCallback);
            this.chatGroupNameEt.setOnClickListener(nameEditClickCallback);
            this.chatGroupNameLl.setOnClickListener(nameLayoutClickCallback);
            this.chatGroupNameTipsTv.setOnClickListener(nameTipsClickCallback);
            this.chatGroupRemoveCancelTv.setOnClickListener(removeCancelClickCallback);
            this.chatGroupRemoveSureTv.setOnClickListener(removeSureClickCallback);
            this.editMasked.setOnClickListener(editMaskedClickCallback);
            this.toolbarBack.setOnClickListener(backClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                View.OnClickListener click = this.click;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // A tap before setClick, or after click is set to null, is dropped silently.
                    click.onClick(callbackArg_0);
                }
                break;
            }
            // Ids outside 1 to 10 are ignored.
            default:
                break;
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
