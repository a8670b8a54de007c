/*
 * Maps the inflated followed-contact row into typed fields, keeps a bitmask of pending changes,
 * and wires a single click callback onto the root. Setters record their value and a dirty bit.
 * executeBindings clears the mask and installs the click listener only after a full invalidation.
 * On click, _internalCallbackOnClick reads the current listener, position and bean and forwards
 * them, so values set after binding still take effect on the next click.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

public class ContactsFollowedRvItemBindingImpl extends ContactsFollowedRvItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friend_followed_icon, 1);
        sViewsWithIds.put(R.id.friend_label_tv, 2);
        sViewsWithIds.put(R.id.friend_fans_name_parent, 3);
        sViewsWithIds.put(R.id.friend_followed_name, 4);
        sViewsWithIds.put(R.id.friend_followed_desc, 5);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately narrows it to
     * 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContactsFollowedRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five id-mapped children at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ContactsFollowedRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the root's tag once mapping has located it; setRootTag then associates this
        // binding with the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId on click, and it is the only callback this class
        // creates.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the only bit executeBindings tests, so only a full invalidation
                // reattaches the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids 21, 23 and 14 route to the position, bean and listener setters; any other id changes
        // nothing and returns false.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (23 == variableId) {
            setRelationFollowedBean((com.drarivio.pati.model.RelationFollowedBean) variable);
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
            // Setter bits 0x1, 0x2 and 0x4 do not affect executeBindings, because the click
            // handler reads the fields at click time instead of copying them into views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setRelationFollowedBean(@Nullable com.drarivio.pati.model.RelationFollowedBean RelationFollowedBean) {
        this.mRelationFollowedBean = RelationFollowedBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter running at the same time sets its bit in
        // the fresh mask and is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setPosition the mask is 0x1, and 0x1 & 0x8 is 0, so nothing is rebound;
        // after invalidateAll it is 0x8 and the listener is set.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootView.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // position
        int positionJava = mPosition;
        // relationFollowedBean
        com.drarivio.pati.model.RelationFollowedBean relationFollowedBean = mRelationFollowedBean;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;



        // A null listener turns the click into a no-op; position and bean are passed on as they
        // are, so the bean may still be null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            itemClickListener.onItemClick(callbackArg_0, positionJava, relationFollowedBean);
        }
    }
}
