/*
 * Concrete binding for the group impression item. It embeds the included icon layout's binding as
 * avatarLl and forwards taps on impressionCl to the ItemClickListener with the current position
 * and ConversationBean. The child binding is watched as local field 0, so its changes come through
 * onFieldChange and set bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass through to the child. Setters mark bits 0x2, 0x4 or 0x8 and notify.
 * Only bit 0x10 from invalidateAll makes executeBindings attach the click listener, while the
 * child runs on every pass.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class ItemImpressionGroupLayoutBindingImpl extends ItemImpressionGroupLayoutBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all. The include declared under the root at index 0 is
        // conversation_group_icon_layout1, placed in slot 1 as a binding object. title is found by
        // id and placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"conversation_group_icon_layout1"},
            new int[] {1},
            new int[] { R.layout.conversation_group_icon_layout1});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ItemImpressionGroupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemImpressionGroupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for watching avatarLl. Note that
        // bindings[1] holds a binding, not a view.
        super(bindingComponent, root, 1
            , (com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Links avatarLl to this binding as its container.
        setContainedBinding(this.avatarLl);
        this.impressionCl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // The callback created above, with source id 1, must exist before this first bind attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated too, so a full rebind also rebinds the included layout.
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
        // Pending work in the child also counts, even when this binding's own flags are clear.
        if (avatarLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map as 21 position, 3 bean and 14 itemClickListener; other ids return false. A null
        // value for 21 throws NullPointerException at the unboxing cast.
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

    public void setBean(@Nullable com.drarivio.pati.model.ConversationBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 is recorded, but executeBindings never tests it; the bean is read at click
            // time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down to the included binding, so both use one lifecycle.
        this.avatarLl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is avatarLl. Any other id is not tracked and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarLl((com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarLl(ConversationGroupIconLayout1Binding AvatarLl, int fieldId) {
        // Only field id 0 counts as a change: it sets bit 0x1 and returns true. Any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int position = mPosition;
        // bean
        com.drarivio.pati.model.ConversationBean bean = mBean;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;



        // sourceId is not checked, since the callback with id 1 is the only one. The current
        // position and bean are read at tap time.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        // With a null listener the tap is ignored.
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onItemClick(callbackArg_0, position, bean);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after the constructor dirtyFlags is 0x10, so the listener is attached. A
        // later setBean leaves only 0x4, and this branch is skipped.
        if ((dirtyFlags & 0x10L) != 0) {

            this.impressionCl.setOnClickListener(mCallback5);
        }
        // Runs the child's pending bindings on every call, whether or not bit 0x1 was set.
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
