/*
 * Binds one recent-group row. The group avatar comes from an included layout with its own binding,
 * the title and root are found by slot, and a tap on the root forwards position, bean and listener
 * to ItemClickListener. The included binding is tracked as local field 0, and its changes set bit
 * 0x1 here. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the
 * child, and executeBindings runs the child's pending work, so parent and child stay in step. The
 * setters flag a bit and schedule a rebind, but the click callback is attached only after
 * invalidation.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class InternalShareRecentGroupItemBindingImpl extends InternalShareRecentGroupItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The root (slot 0) includes conversation_group_icon_layout1 as slot 1 and the title takes
        // slot 2, so mapBindings below is sized 3.
        sIncludes.setIncludes(0, 
            new String[] {"conversation_group_icon_layout1"},
            new int[] {1},
            new int[] {R.layout.conversation_group_icon_layout1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public InternalShareRecentGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private InternalShareRecentGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included avatarLl, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Makes avatarLl a child of this binding, so its rebind requests run through this row.
        setContainedBinding(this.avatarLl);
        this.cl.setTag(null);
        setRootTag(root);
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidating the child as well makes its views refresh in the same pass as the
                // click-listener bit 0x10.
                mDirtyFlags = 0x10L;
        }
        avatarLl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row still counts as pending when only the included avatar has work left.
        if (avatarLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (3 == variableId) {
            setBean((com.drarivio.pati.model.ConversationBean) variable);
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
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.drarivio.pati.model.ConversationBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included avatar observes with the same lifecycle as this row.
        avatarLl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included avatarLl, is registered; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarLl((com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarLl(com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding AvatarLl, int fieldId) {
        switch (fieldId) {
            // A field 0 change in the child sets bit 0x1, and returning true tells the framework
            // to rebind. No step in executeBindings tests 0x1, but executeBindingsOn(avatarLl)
            // runs on every pass.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int BeanPosition = mPosition;
        // bean
        com.drarivio.pati.model.ConversationBean Bean = mBean;
        // itemClickListener != null
        boolean ItemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener ItemClickListener = mItemClickListener;



        // As in the friend row, values are read at tap time and a null listener makes the tap a
        // no-op. sourceId is not read, since mCallback2 is this class's only callback.
        ItemClickListenerJavaLangObjectNull = (ItemClickListener) != (null);
        if (ItemClickListenerJavaLangObjectNull) {




            ItemClickListener.onItemClick(callbackArg_0, BeanPosition, Bean);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swapping the flags under the lock lets concurrent setters leave their bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.cl.setOnClickListener(mCallback2);
        }
        // Runs the child's pending bindings right after this row's own step, whatever bits were
        // set here.
        executeBindingsOn(avatarLl);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): avatarLl
        flag 1 (0x2L): position
        flag 2 (0x4L): bean
        flag 3 (0x8L): itemClickListener
        flag 4 (0x10L): null
    flag mapping end*/
}
