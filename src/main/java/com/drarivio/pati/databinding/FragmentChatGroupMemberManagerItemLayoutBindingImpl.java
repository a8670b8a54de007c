/*
 * Binds the member management row: it maps four views, keeps a dirty-bit mask, and on a full
 * invalidation sets the click listener on the row container. Each of the three setters sets its
 * own bit, notifies observers with the id that setVariable uses, and requests a rebind.
 * executeBindings acts only on bit 0x8, so changes to the member, listener or position take effect
 * when the next click reads them, not through any view update.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

public class FragmentChatGroupMemberManagerItemLayoutBindingImpl extends FragmentChatGroupMemberManagerItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 come from this id map; slot 0 is the root row container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.item_check_iv, 3);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentChatGroupMemberManagerItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array, indices 0 to 3, from the root and the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentChatGroupMemberManagerItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // The root's layout tag is cleared once mapping is done, and setRootTag then records this
        // binding on the root, so bind() on that view returns this instance.
        this.memberManagerItemLl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Of all the bits, only 0x8 is tested by executeBindings, so only invalidateAll
                // causes the click listener to be installed.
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
        // Example: setVariable(21, 5) unboxes 5 and calls setPosition(5), setting bit 0x1; any
        // unknown id changes nothing and returns false.
        if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (12 == variableId) {
            setGroupMember((com.drarivio.pati.model.GroupMember) variable);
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
    public void setGroupMember(@Nullable com.drarivio.pati.model.GroupMember GroupMember) {
        this.mGroupMember = GroupMember;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position uses bit 0x1 here, which executeBindings never tests, so this rebind
            // updates no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // groupMember
        com.drarivio.pati.model.GroupMember groupMember = mGroupMember;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick
        com.drarivio.pati.interf.ItemClickListener itemClick = mItemClick;


        // The listener is read once into a local, so the check and the call use the same object;
        // when it is null the click does nothing.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            itemClick.onItemClick(callbackArg_0, position, groupMember);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Each full pass installs the same mCallback5 instance; no new listener object is
            // created.
            this.memberManagerItemLl.setOnClickListener(mCallback5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): groupMember
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): null
    flag mapping end*/
}
