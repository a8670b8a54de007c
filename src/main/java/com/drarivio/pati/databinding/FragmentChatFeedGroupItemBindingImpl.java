/*
 * Binds the chat group item: it locates the views once, records changed inputs as bits in a mask,
 * and applies them in executeBindings. Each setter stores its value, sets its bit, notifies
 * observers under the id that setVariable accepts, and requests a rebind. invalidateAll sets only
 * bit 0x8, which drives first-time work. A click forwards the bean, position and listener as they
 * are at that moment.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

public class FragmentChatFeedGroupItemBindingImpl extends FragmentChatFeedGroupItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chat_group_item_tips_ll, 3);
        sViewsWithIds.put(R.id.item_chat_group_members_tv, 4);
        sViewsWithIds.put(R.id.item_chat_group_more_gender_tv, 5);
        sViewsWithIds.put(R.id.item_chat_group_more_age_tv, 6);
        sViewsWithIds.put(R.id.avatar_iv1, 7);
        sViewsWithIds.put(R.id.avatar_iv2, 8);
        sViewsWithIds.put(R.id.avatar_iv3, 9);
        sViewsWithIds.put(R.id.avatar_iv4, 10);
        sViewsWithIds.put(R.id.avatar_iv5, 11);
        sViewsWithIds.put(R.id.avatar_iv6, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentChatFeedGroupItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 13-slot array, indices 0 to 12, which
        // the private constructor then casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentChatFeedGroupItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.chatGroupJoinTv.setTag(null);
        this.chatGroupNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so that bind() on the same root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Starts with only bit 0x8 set. The first pass therefore installs the click listener, and
        // because 0x9 includes 0x8, it also sets the name text, to null if no bean has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts the three ids that the setters pass to notifyPropertyChanged; for any other id
        // it returns false, so the caller can tell the value was not used.
        if (4 == variableId) {
            setChatGroupBean((com.drarivio.pati.model.ChatGroupBean) variable);
        }
        else if (21 == variableId) {
            setPosition((java.lang.Integer) variable);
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
    public void setChatGroupBean(@Nullable com.drarivio.pati.model.ChatGroupBean ChatGroupBean) {
        this.mChatGroupBean = ChatGroupBean;
        synchronized(this) {
            // Apart from a full invalidation, bit 0x1 is the only change that makes
            // executeBindings update a view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Sets a bit that executeBindings never tests, so the rebind changes no view; the new
            // value reaches the listener when the next click reads mPosition.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // chatGroupBean
        com.drarivio.pati.model.ChatGroupBean chatGroupBean = mChatGroupBean;
        // position
        int position = mPosition;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;
        // itemClick
        com.drarivio.pati.interf.ItemClickListener itemClick = mItemClick;


        // The check and the call both use the copied local, so they see the same listener even if
        // setItemClick runs in between. With no listener the click is dropped. sourceId is ignored
        // because mCallback1 is the only callback.
        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {




            itemClick.onItemClick(callbackArg_0, position, chatGroupBean);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock means a setter that runs during the view
            // updates sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel.name
        java.lang.String currentViewModelName = null;
        // currentViewModel
        com.drarivio.pati.model.ChatGroupBean currentViewModel = mChatGroupBean;

        // Example: after only setChatGroupBean, dirtyFlags is 0x1, and 0x1 & 0x9 is nonzero, so
        // the name is read and applied. The 0x8 block below is skipped, and the listener already
        // installed stays in place.
        if ((dirtyFlags & 0x9L) != 0) {



                if (currentViewModel != null) {
                    // read currentViewModel.name
                    currentViewModelName = currentViewModel.getName();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.chatGroupJoinTv.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatGroupNameTv, currentViewModelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        flag 0 (0x1L): chatGroupBean
        flag 1 (0x2L): position
        flag 2 (0x4L): itemClick
        flag 3 (0x8L): null
    flag mapping end*/
}
