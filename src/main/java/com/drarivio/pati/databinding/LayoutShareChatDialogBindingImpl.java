/*
 * Binds the share-to-chat dialog layout. The view tree is scanned once into an eight-slot array,
 * and the slots are cast into the base class's view fields. The root and the cancel view each get
 * a click forwarder. One dirtyFlags word, guarded by synchronized(this), records pending work:
 * setOnClick or invalidateAll ask for a rebind, and executeBindings later takes and clears the
 * flags. Both forwarders send clicks to whatever onClick listener is current at click time, so
 * replacing that listener needs no re-attachment.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

import common.view.binding.adapter.ViewClickUtils;

/**
 * 分享 聊天
 */
public class LayoutShareChatDialogBindingImpl extends LayoutShareChatDialogBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bg_v, 2);
        sViewsWithIds.put(R.id.person_iv, 3);
        sViewsWithIds.put(R.id.title_iv, 4);
        sViewsWithIds.put(R.id.content_gold_tv, 5);
        sViewsWithIds.put(R.id.share_chat_rv, 6);
        sViewsWithIds.put(R.id.cancel_btn_ll, 7);
    }

    @Nullable
    private final View.OnClickListener cancelListener;
    @Nullable
    private final View.OnClickListener mainClickListener;
    // bit 0: onClick changed, bit 1: full rebind
    private long dirtyFlags = -1L;

    public LayoutShareChatDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 through 7, so the count must stay above the largest index in
        // sViewsWithIds (7); otherwise the lookup falls outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutShareChatDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameter order, for example slot 7
        // (cancel_btn_ll) as the LinearLayout and slot 0 as the ConstraintLayout root.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[6]
                , (View) bindings[2]
                , (ImageView) bindings[4]
        );
        this.cancelBtn.setTag(null);
        this.shareChatRoomMainCl.setTag(null);
        setRootTag(root);
        // listeners
        cancelListener = new OnClickListener(this, 2);
        // The numbers 1 and 2 come back as sourceId in _internalCallbackOnClick: 1 for the root
        // view, 2 for the cancel view.
        mainClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 18 is accepted and routed to setOnClick; any other id returns false. A
        // value of the wrong type throws ClassCastException at the cast.
        if (18 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            // Sets bit 0 only. After construction the flags are 2, so they become 3, and the next
            // executeBindings attaches the listeners because bit 1 is set. A call on cleared flags
            // gives 1, and executeBindings attaches nothing.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                View.OnClickListener onClick = this.mOnClick;


                // Reading the field once into a local means a concurrent setOnClick(null) cannot
                // cause a null dereference between the check and the call. With no listener set,
                // the click is ignored.
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {


                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull = false;
                // onClick
                View.OnClickListener onClick = this.mOnClick;


                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {


                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-rebind bit attaches listeners; bit 0 needs no work here because the
        // forwarders read mOnClick on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewClickUtils.setOnClick(this.cancelBtn, this.cancelListener);
            ViewClickUtils.setOnClick(this.shareChatRoomMainCl, this.mainClickListener);
        }
    }
}
