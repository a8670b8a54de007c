/*
 * Binds a conversation group row: it maps the row's views, including the nested avatarLl binding,
 * attaches one click callback to the row container and records changes as bits in mDirtyFlags.
 * Each setter stores its value, sets its bit, notifies observers and requests a rebind;
 * executeBindings later snapshots the bits and clears them. Only the full-rebind bit changes a
 * view, so position, bean and listener are read from their fields when a click happens and new
 * values apply on the next click. avatarLl is invalidated, checked for pending work, rebound and
 * given the lifecycle owner along with this binding.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drarivio.pati.R;

public class ConversationListGroupItemBindingImpl extends ConversationListGroupItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in the mapped array: 0 is the root, 1 the included icon layout, and 2 to 7
        // the id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"conversation_group_icon_layout1"},
            new int[] {1},
            new int[] {R.layout.conversation_group_icon_layout1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.unreadCount, 3);
        sViewsWithIds.put(R.id.message_not_notify_iv, 4);
        sViewsWithIds.put(R.id.message_not_notify_point_iv, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.summary, 7);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ConversationListGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-entry array from the view tree under root, using those slot
        // numbers; the private constructor casts each slot to the type the base constructor
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConversationListGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Registers avatarLl as a child, so changes it reports arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.avatarLl);
        this.cl.setTag(null);

        setRootTag(root);
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, which replaces the all-ones initial value and any
                // earlier bits with the full-rebind bit, the only bit executeBindings acts on.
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
        if (avatarLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 21, 3 and 14 route to setPosition, setBean and setItemClickListener; any other id
        // returns false, telling the caller this layout has no such variable.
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
            // Example: setBean then setPosition leaves 0x4 | 0x2 = 0x6; executeBindings finds 0x6
            // & 0x10 == 0, so the listener is not reattached, yet clicks already read the new
            // values.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        avatarLl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, the avatarLl binding registered in the
                // constructor.
                return onAvatarLlChange((com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onAvatarLlChange(com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding AvatarLl, int fieldId) {
        switch (fieldId) {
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so a setter running in the meantime sets bits for the
        // next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.cl.setOnClickListener(mCallback1);
        }
        // Runs avatarLl's own pending work in the same pass, whatever bits were set here.
        executeBindingsOn(avatarLl);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reads each field once into a local; a null bean is passed on as is, and without a
        // listener the click does nothing.
        int position = mPosition;
        com.drarivio.pati.model.ConversationBean bean = mBean;
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        boolean hasListener = (itemClickListener) != (null);
        if (hasListener) {
            itemClickListener.onItemClick(callbackArg_0, position, bean);
        }
    }
    // bits: 0x1 avatarLl, 0x2 position, 0x4 bean, 0x8 itemClickListener, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
