/*
 * Concrete binding for the followed-user row: it maps the inflated views into the base class
 * fields, tracks changed bindable values in a bit set, and routes row taps to the
 * ItemClickListener. Each setter stores its value, sets its dirty bit, notifies observers of that
 * property id and requests a rebind. executeBindings then takes and clears the bits under the
 * lock. Only the full-invalidation bit causes view work, attaching the click callback to the root,
 * because the callback reads position, bean and listener from the fields at the moment of the tap.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class InternalShareFollowedRvItemBindingImpl extends InternalShareFollowedRvItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id-carrying child view to its slot in the array that mapBindings fills; slot 0
        // is the root, so the ids take slots 1 to 5 and the array size passed below is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friend_followed_icon, 1);
        sViewsWithIds.put(R.id.friend_label_tv, 2);
        sViewsWithIds.put(R.id.friend_fans_name_parent, 3);
        sViewsWithIds.put(R.id.friend_followed_name, 4);
        sViewsWithIds.put(R.id.friend_followed_desc, 5);
    }
    /**
     * Single click callback for the root, created once with id 1 and reused across rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public InternalShareFollowedRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InternalShareFollowedRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched, which is why
        // onFieldChange returns false; the casts depend on the slot numbers set in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first executeBindings has a callback to attach.
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving bit 0x8 alone, the only
                // bit executeBindings acts on.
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
        // Ids 21, 23 and 14 match the ids each setter passes to notifyPropertyChanged; any other
        // id returns false so the caller knows the variable is not part of this layout. A null
        // value for id 21 fails when unboxed to int.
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
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation rebinds; setPosition alone sets 0x1, which is cleared above
        // without touching any view.
        if ((dirtyFlags & 0x8L) != 0) {
            this.rootView.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callbackArg_0
        android.view.View callbackArg0 = callbackArg_0;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // position
        int position = mPosition;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        // relationFollowedBean
        com.drarivio.pati.model.RelationFollowedBean relationFollowedBean = mRelationFollowedBean;



        // With no listener set the tap is ignored; otherwise the listener gets the tapped view,
        // the current position and the bean, which may be null. sourceId is not checked.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onItemClick(callbackArg0, position, relationFollowedBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): relationFollowedBean
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
