/*
 * Maps the views of the chat-group row, nests and observes the included avatar binding, tracks
 * pending work in a five-bit mask, and wires one click callback on the root. Setters mark bits and
 * request a rebind. executeBindings snapshots and clears the mask and updates the group name text
 * when the bean changed or everything was invalidated. It installs the click listener only on full
 * invalidation and always ends by running the avatar binding's pending work. Clicks forward the
 * bean, position and listener as they stand at click time.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

public class ContactsGroupRvItemBindingImpl extends ContactsGroupRvItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final  ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final  SparseIntArray sViewsWithIds;

    static {
        // The root, at index 0, includes one layout placed in bindings slot 2, which is why that
        // slot is cast to the avatar binding; the four slots cover root, name, include and the
        // id-mapped name parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"conversation_group_icon_layout1"}, new int[]{2}, new int[]{R.layout.conversation_group_icon_layout1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.friend_group_name_parent, 3);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public ContactsGroupRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, name text 1, included avatar 2 and name parent 3, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ContactsGroupRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                );
        // Registers the avatar binding as a child, so its rebind requests are routed to this
        // binding.
        setContainedBinding(this.avatarLl);
        // Clears the tags used to find these views during mapping; friendGroupName has no id
        // entry, so it was located by its tag.
        this.friendGroupName.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit and also invalidates the avatar binding, so both
                // rebind together.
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
        // Pending work in the nested avatar binding also counts, even when this mask is zero.
        if (avatarLl.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8, 21 and 13 route to the bean, position and listener setters; other ids return
        // false and change nothing.
        if (8 == variableId) {
            setFriendGroupBean((com.drarivio.pati.model.ChatGroupBean) variable);
        }
        else if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (13 == variableId) {
            setItemClick((com.drarivio.pati.interf.ItemClickListener) variable);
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
            // Bit 0x2 is in the 0x12 mask, so a new bean refreshes the name text on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x4 triggers no view update because position is read only when clicked; the same
            // holds for 0x8 in setItemClick.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the nested avatar binding, the only observed field here.
        switch (localFieldId) {
            case 0 :
                return onChangeAvatarLl((com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAvatarLl(com.drarivio.pati.databinding.ConversationGroupIconLayout1Binding AvatarLl, int fieldId) {
        // Only a change with field id 0 marks bit 0x1 and reports true; no branch of
        // executeBindings tests that bit, and the avatar binding runs its own pass through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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

        // Example: after setFriendGroupBean the mask is 0x2, and 0x2 & 0x12 is nonzero, so the
        // name is read; after setPosition it is 0x4, and 0x4 & 0x12 is 0, so the text is
        // untouched. A null bean leaves the name null.
        if ((dirtyFlags & 0x12L) != 0) {



                if (friendGroupBean != null) {
                    // read friendGroupBean.name
                    friendGroupBeanName = friendGroupBean.getName();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Passes the name read above, which is null when the bean is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendGroupName, friendGroupBeanName);
        }
        // Runs last and unconditionally, so the avatar layout's pending work completes within this
        // pass.
        executeBindingsOn(avatarLl);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // friendGroupBean
        com.drarivio.pati.model.ChatGroupBean friendGroupBean = mFriendGroupBean;
        // position
        int positionJava = mPosition;
        // itemClick
        com.drarivio.pati.interf.ItemClickListener itemClick = mItemClick;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        // With no listener the click is ignored; the bean goes through without a check, so it may
        // be null.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            itemClick.onItemClick(callbackArg_0, positionJava, friendGroupBean);
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the nested avatar binding shares this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        avatarLl.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): avatarLl
        flag 1 (0x2L): friendGroupBean
        flag 2 (0x4L): position
        flag 3 (0x8L): itemClick
        flag 4 (0x10L): null
    flag mapping end*/
}
