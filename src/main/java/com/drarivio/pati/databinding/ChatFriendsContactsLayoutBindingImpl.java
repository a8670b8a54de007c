/*
 * Binds the friends-contacts layout. The static table places seven views at indices 1 to 7, and
 * the constructor casts them to the types the superclass expects while keeping the root
 * LinearLayout privately. The click listener is the only variable: setClick stores it, marks bit
 * 0x1 and requests a rebind, and executeBindings later copies it onto toolbarBack. The
 * constructor's invalidateAll sets both bits, so the first rebind applies the listener even if
 * setClick was never called.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * The click listener goes to the back control as it is set.
 */
public class ChatFriendsContactsLayoutBindingImpl extends ChatFriendsContactsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_ll, 1);
        sViewsWithIds.put(R.id.toolbarBack, 2);
        sViewsWithIds.put(R.id.chat_friends_contacts_rg, 3);
        sViewsWithIds.put(R.id.friend_contacts_followed_rb, 4);
        sViewsWithIds.put(R.id.friends_contacts_fans_rb, 5);
        sViewsWithIds.put(R.id.friends_contacts_group_rb, 6);
        // The highest index is 7 and the root takes 0, hence the count of 8 passed to mapBindings.
        sViewsWithIds.put(R.id.chat_friends_contacts_vp, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChatFriendsContactsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChatFriendsContactsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[3]
            , (com.drarivio.pati.ui.album.widget.PreviewViewPager) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The superclass has no public field for the root, so it is kept here; its tag is cleared
        // once it has been mapped.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x3L;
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
        // Accepts only variable id 7. The value is cast to OnClickListener, so a non-null object
        // of another type throws ClassCastException.
        if (7 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field after the lock is released. A listener set after the snapshot marks the
        // bit again and is applied on the next rebind.
        android.view.View.OnClickListener click = mClick;

        if ((dirtyFlags & 0x1L) != 0) {
            // toolbarBack is a LinearLayout, so the whole back area receives the click.
            this.toolbarBack.setOnClickListener(click);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
