/*
 * Concrete binding for task_list_layout that maps its five views into the fields of
 * TaskListLayoutBinding and stores the three variables. The setters only assign fields: they
 * neither mark anything dirty nor request a rebind. executeBindings only clears the dirty flags,
 * so nothing stored here is pushed into the views. Construction maps the views, tags the root with
 * this binding and calls invalidateAll, which schedules one pass that does nothing but clear
 * flags.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.GameMissionBean;

public class TaskListLayoutBindingImpl extends TaskListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 are found by view id, and slot 0 holds the root, passed on as parent, so
        // mapBindings is given five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_cl, 1);
        sViewsWithIds.put(R.id.task_title, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.day_recycler, 4);
    }

    public TaskListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TaskListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Clears the tag used while mapping, then setRootTag stores this binding on the root so it
        // can be found from the view later.
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x8 rather than ORing it in; earlier bits are
                // dropped, and nothing here reads them.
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
        // Ids other than 5, 21 and 14 return false, telling the caller the variable does not
        // belong to this layout.
        if (5 == variableId) {
            setChatRoomInfo((com.drarivio.pati.model.GameMissionBean) variable);
        }
        else if (21 == variableId) {
            // Unboxes the Object. A null or non-Integer value throws a NullPointerException or
            // ClassCastException instead of returning false.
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
    public void setChatRoomInfo(@Nullable GameMissionBean ChatRoomInfo) {
        this.chatRoomInfo = ChatRoomInfo;
    }
    @Override
    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.itemClickListener = ItemClickListener;
    }
    @Override
    public void setPosition(int Position) {
        this.position = Position;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to views, so a pass only resets the flags, and hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists whose change could need a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
