/*
 * Concrete chat screen binding: it locates the layout's views once, turns one stored click
 * listener into click handling for twelve views, and keeps the included input layout's binding in
 * step with its own. The static tables tell mapBindings where each view lands in a 27-slot array,
 * and the constructor casts those slots into the base class fields. Twelve wrapper listeners, each
 * built with this binding and its own source id, are attached in executeBindings on a full rebind.
 * Clicks come back to _internalCallbackOnClick, which forwards to clickListener as it stands at
 * that moment. mDirtyFlags records changes between setClick, invalidateAll, onFieldChange and
 * executeBindings, and it is read and reset under the object's lock.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.view.binding.adapter.ViewClickUtils;

public class ActivityChatListBindingImpl extends ActivityChatListBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    /**
     * Slot 0, the root, contains the chat_activity_input_layout include, and that include's
     * binding is placed in slot 13 of the view array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 27 must agree with the slot count passed to mapBindings in the public
        // constructor, since both describe the same array of views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(0, 
            new String[] {"chat_activity_input_layout"},
            new int[] {13},
            new int[] { com.drarivio.pati.R.layout.chat_activity_input_layout});
        // These views are reached by resource id and take slots 14 to 26. Slots 1 to 12 hold the
        // tagged views that receive click wrappers, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drarivio.pati.R.id.toolbar, 14);
        sViewsWithIds.put(com.drarivio.pati.R.id.chat_friend_personal_iv, 15);
        sViewsWithIds.put(com.drarivio.pati.R.id.selected_title, 16);
        sViewsWithIds.put(com.drarivio.pati.R.id.chat_group_toolbar, 17);
        sViewsWithIds.put(com.drarivio.pati.R.id.chat_group_title, 18);
        sViewsWithIds.put(com.drarivio.pati.R.id.chat_group_member_count_tv, 19);
        sViewsWithIds.put(com.drarivio.pati.R.id.recyclerView, 20);
        sViewsWithIds.put(com.drarivio.pati.R.id.friend_impression_cl, 21);
        sViewsWithIds.put(com.drarivio.pati.R.id.impression_avatar_iv, 22);
        sViewsWithIds.put(com.drarivio.pati.R.id.title_tv, 23);
        sViewsWithIds.put(com.drarivio.pati.R.id.content_tv, 24);
        sViewsWithIds.put(com.drarivio.pati.R.id.message_notify_iv, 25);
        sViewsWithIds.put(com.drarivio.pati.R.id.message_notify_tv, 26);
    }
    /**
     * The click wrappers are final and created once in the constructor, so each full rebind
     * re-attaches the same objects. The number in each name is the source id it was built with.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /* flag mapping
        flag 0 (0x1L): inputLayout
        flag 1 (0x2L): click
        flag 2 (0x4L): full rebind
    */
    private long mDirtyFlags = -1L;

    /**
     * This public entry point runs mapBindings once over the root to fill the 27-slot array, which
     * the private constructor then unpacks.
     */
    public ActivityChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here is the observed field count; the single observed field is inputLayout
        // at local id 0. The slot indices must agree with the static tables, for example slot 13
        // is the included binding and slot 0 the root ConstraintLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[22]
            , (com.drarivio.pati.databinding.ChatActivityInputLayoutBinding) bindings[13]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags that mapping read on the tagged views, so no leftover binding tags
        // remain on them.
        this.chatFriendPersonalPageBtn.setTag(null);
        this.chatGroupManageLl.setTag(null);
        this.chatGroupToolbarBack.setTag(null);
        this.followBtn.setTag(null);
        this.groupManagerLl.setTag(null);
        // Registers inputLayout as a child binding. invalidateAll, hasPendingBindings and
        // executeBindings below also reach it explicitly.
        setContainedBinding(this.inputLayout);
        this.messageNotifyLl.setTag(null);
        this.reportIv.setTag(null);
        this.reportLl.setTag(null);
        this.reportOutLl.setTag(null);
        this.rootView.setTag(null);
        this.toPersonCloseIv.setTag(null);
        this.toPersonTv.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // Source ids 1 to 12 each match one case of _internalCallbackOnClick and, through
        // executeBindings, one clickable view; for example id 1 goes to toolbarBack.
        mCallback5 = new com.drarivio.pati.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.drarivio.pati.generated.callback.OnClickListener(this, 7);
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.drarivio.pati.generated.callback.OnClickListener(this, 9);
        mCallback12 = new com.drarivio.pati.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.drarivio.pati.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.drarivio.pati.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.drarivio.pati.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.drarivio.pati.generated.callback.OnClickListener(this, 10);
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        mCallback11 = new com.drarivio.pati.generated.callback.OnClickListener(this, 11);
        // Marks a full rebind so the first executeBindings attaches every click wrapper.
        invalidateAll();
    }

    /**
     * The flags are overwritten with 0x4, not ORed, because a full rebind already covers the click
     * and input-layout bits. The included binding is invalidated before requestRebind so both are
     * dirty when the rebind runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        inputLayout.invalidateAll();
        requestRebind();
    }

    /**
     * This binding's own flags are checked under the lock first. The included binding decides the
     * answer only when those flags are zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 7 is accepted, the same id that setClick reports through
     * notifyPropertyChanged. Any other id returns false and leaves the binding untouched, while a
     * non-listener value for id 7 fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, then raises flag 0x2 and requests a rebind. executeBindings only
     * re-attaches wrappers on 0x4, so that rebind leaves the views as they are. The new listener
     * still takes effect at once, because every wrapper reads clickListener at click time.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Forwards the same owner to inputLayout so the parent and the included binding share one
     * owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inputLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is inputLayout, the only observed field, so any other local id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInputLayoutChanged((com.drarivio.pati.databinding.ChatActivityInputLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 raises flag 0x1 and returns true; any other field id is reported as no
     * change.
     */
    private boolean onInputLayoutChanged(com.drarivio.pati.databinding.ChatActivityInputLayoutBinding InputLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are copied and cleared inside the lock, so changes that arrive while binding runs are
     * kept for the next pass. For example, after setClick alone dirtyFlags is 0x2, 0x2 & 0x4 is 0,
     * and no listener is re-attached. After invalidateAll it is 0x4 and all twelve views are
     * wired.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewClickUtils.setOnClick(this.chatFriendPersonalPageBtn, mCallback2);
            ViewClickUtils.setOnClick(this.chatGroupManageLl, mCallback6);
            ViewClickUtils.setOnClick(this.chatGroupToolbarBack, mCallback5);
            ViewClickUtils.setOnClick(this.followBtn, mCallback3);
            ViewClickUtils.setOnClick(this.groupManagerLl, mCallback11);
            ViewClickUtils.setOnClick(this.messageNotifyLl, mCallback12);
            ViewClickUtils.setOnClick(this.reportIv, mCallback4);
            ViewClickUtils.setOnClick(this.reportLl, mCallback10);
            ViewClickUtils.setOnClick(this.reportOutLl, mCallback9);
            ViewClickUtils.setOnClick(this.toPersonCloseIv, mCallback8);
            ViewClickUtils.setOnClick(this.toPersonTv, mCallback7);
            ViewClickUtils.setOnClick(this.toolbarBack, mCallback1);
        }
        // This runs whatever the flags are, so the included binding flushes its own pending work
        // on every pass.
        executeBindingsOn(inputLayout);
    }

    /**
     * Every case does the same work. It reads clickListener into a local once, so a setClick in
     * between cannot change it between the null check and the call, and then forwards the clicked
     * view if a listener is set. With no listener the click is dropped, and an id with no case
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 5 comes from mCallback5, which executeBindings attaches to
            // chatGroupToolbarBack.
            case 5: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 12 comes from mCallback12 on messageNotifyLl.
            case 12: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 11 comes from mCallback11 on groupManagerLl.
            case 11: {
                android.view.View.OnClickListener Click = clickListener;
                boolean ClickJavaLangObjectNull = false;
                ClickJavaLangObjectNull = (Click) != (null);
                if (ClickJavaLangObjectNull) {
                    Click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
