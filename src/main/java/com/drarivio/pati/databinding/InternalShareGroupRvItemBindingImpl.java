/*
 * Concrete binding for the group share row: it maps views and the four included icon bindings,
 * keeps an 8-bit dirty set, and binds the group name text and the row click. Setters and change
 * notices from the included bindings set bits under the lock. executeBindings takes and clears
 * those bits, refreshes the name when the bean bit or the full bit is set, and attaches the click
 * callback on a full rebind. It then runs each included layout's pending bindings. Invalidation,
 * pending checks and the lifecycle owner all fan out to the four children so the row and its icons
 * stay in step.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class InternalShareGroupRvItemBindingImpl extends InternalShareGroupRvItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the avatarLl container, includes the four icon layouts, whose bindings land in
        // slots 3 to 6. Slot 2 holds the group name text, per the constructor casts, and the name
        // container takes slot 7 from sViewsWithIds, giving 8 slots in all.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"conversation_group_icon_layout1", "conversation_group_icon_layout2", "conversation_group_icon_layout3", "conversation_group_icon_layout4"},
            new int[] {3, 4, 5, 6},
            new int[] {R.layout.conversation_group_icon_layout1,
                R.layout.conversation_group_icon_layout2,
                R.layout.conversation_group_icon_layout3,
                R.layout.conversation_group_icon_layout4});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friend_group_name_parent, 7);
    }
    /**
     * Row click callback with id 1, made once in the constructor and attached to the root on a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public InternalShareGroupRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InternalShareGroupRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observed local fields are the included bindings; their local ids 0 to 3 are what
        // onFieldChange switches on.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) bindings[3]
            , (com.drarivio.pati.databinding.ConversationGroupIconLayout2Binding) bindings[4]
            , (com.drarivio.pati.databinding.ConversationGroupIconLayout3Binding) bindings[5]
            , (com.drarivio.pati.databinding.ConversationGroupIconLayout4Binding) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the mapped views; registering the included bindings as contained lets
        // their changes reach onFieldChange.
        this.avatarLl.setTag(null);
        setContainedBinding(this.conversationGroupIconLayout1);
        setContainedBinding(this.conversationGroupIconLayout2);
        setContainedBinding(this.conversationGroupIconLayout3);
        setContainedBinding(this.conversationGroupIconLayout4);
        this.friendGroupName.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so the first rebind can attach it.
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full bit 0x80, which, through the 0xc0 mask in executeBindings,
                // also refreshes the name; the children are invalidated next so their own views
                // rebind.
                mDirtyFlags = 0x80L;
        }
        conversationGroupIconLayout1.invalidateAll();
        conversationGroupIconLayout2.invalidateAll();
        conversationGroupIconLayout3.invalidateAll();
        conversationGroupIconLayout4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this row has any dirty bit, or when any of the four included bindings
        // reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (conversationGroupIconLayout1.hasPendingBindings()) {
            return true;
        }
        if (conversationGroupIconLayout2.hasPendingBindings()) {
            return true;
        }
        if (conversationGroupIconLayout3.hasPendingBindings()) {
            return true;
        }
        if (conversationGroupIconLayout4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is position, 13 the click listener and 8 the group bean, matching each setter's
        // notifyPropertyChanged; other ids return false.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (13 == variableId) {
            setItemClick((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else if (8 == variableId) {
            setFriendGroupBean((com.drarivio.pati.model.ChatGroupBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriendGroupBean(@Nullable com.drarivio.pati.model.ChatGroupBean FriendGroupBean) {
        this.mFriendGroupBean = FriendGroupBean;
        synchronized(this) {
            // Bit 0x40 falls inside the 0xc0 mask, so a new bean rewrites the name text on the
            // next rebind.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            // Bit 0x20 causes no view work, since the click callback reads mItemClick at tap time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The children share this owner, so lifecycle-aware data in the icon layouts follows the
        // same lifecycle as the row.
        super.setLifecycleOwner(lifecycleOwner);
        conversationGroupIconLayout1.setLifecycleOwner(lifecycleOwner);
        conversationGroupIconLayout2.setLifecycleOwner(lifecycleOwner);
        conversationGroupIconLayout3.setLifecycleOwner(lifecycleOwner);
        conversationGroupIconLayout4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow observation order, not the layout numbering: 0 is layout3, 1 is
        // layout4, 2 is layout1 and 3 is layout2.
        switch (localFieldId) {
            case 0 :
                return onChangeLayout3((com.drarivio.pati.databinding.ConversationGroupIconLayout3Binding) object, fieldId);
            case 1 :
                return onChangeLayout4((com.drarivio.pati.databinding.ConversationGroupIconLayout4Binding) object, fieldId);
            case 2 :
                return onChangeLayout1((com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) object, fieldId);
            case 3 :
                return onChangeLayout2((com.drarivio.pati.databinding.ConversationGroupIconLayout2Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayout3(com.drarivio.pati.databinding.ConversationGroupIconLayout3Binding Layout3, int fieldId) {
        // Only field id 0 marks the row dirty, here with bit 0x1, and the true return tells
        // ViewDataBinding a rebind is needed; bits 0x1 to 0x8 drive no view update of their own,
        // since executeBindingsOn runs the children regardless.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout4(com.drarivio.pati.databinding.ConversationGroupIconLayout4Binding Layout4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout1(com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding Layout1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayout2(com.drarivio.pati.databinding.ConversationGroupIconLayout2Binding Layout2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String friendGroupBeanName = null;
        com.drarivio.pati.model.ChatGroupBean friendGroupBean = mFriendGroupBean;

        // 0xc0 covers the bean bit 0x40 and the full bit 0x80. Example: setFriendGroupBean leaves
        // dirtyFlags at 0x40, and 0x40 & 0xc0 is nonzero, so the name is read. setPosition gives
        // 0x10, and 0x10 & 0xc0 is 0, so the text is untouched.
        if ((dirtyFlags & 0xc0L) != 0) {



                if (friendGroupBean != null) {
                    // read friendGroupBean.name
                    friendGroupBeanName = friendGroupBean.getName();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendGroupName, friendGroupBeanName);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Happens only on a full rebind, after construction or invalidateAll.
            this.rootView.setOnClickListener(mCallback2);
        }
        // Runs each child's own pending bindings after this row's, every time, whatever bits were
        // set.
        executeBindingsOn(conversationGroupIconLayout1);
        executeBindingsOn(conversationGroupIconLayout2);
        executeBindingsOn(conversationGroupIconLayout3);
        executeBindingsOn(conversationGroupIconLayout4);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callbackArg_0
        android.view.View callbackArg0 = callbackArg_0;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // itemClick
        com.drarivio.pati.interf.ItemClickListener itemClick = mItemClick;
        // friendGroupBean
        com.drarivio.pati.model.ChatGroupBean friendGroupBean = mFriendGroupBean;



        // The tap is dropped when no listener is set; otherwise the listener gets the view, the
        // current position and the group bean, possibly null. sourceId is not checked.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {


            itemClick.onItemClick(callbackArg0, position, friendGroupBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layout3
        flag 1 (0x2L): layout4
        flag 2 (0x4L): layout1
        flag 3 (0x8L): layout2
        flag 4 (0x10L): position
        flag 5 (0x20L): itemClick
        flag 6 (0x40L): friendGroupBean
        flag 7 (0x80L): null
    flag mapping end*/
}
