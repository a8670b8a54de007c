/*
 * Wires the bulletin-board layout. It maps ten slots, including an included sign layout whose
 * binding is nested here, and sends clicks on qqGroupTv and toPersonCloseIv to the one listener in
 * mOnClick. Dirty bits are 0x1 for changes in the nested binding, 0x2 for onClick and 0x4 for a
 * full rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also
 * forward to signLayout, so the parent and the nested binding stay in step. Click handlers are
 * attached only on a full rebind, and the listener is read at the moment of each click.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class PopHomeBulletinBoardBindingImpl extends PopHomeBulletinBoardBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the slot count. setIncludes(1, ...) records that the include sits
        // inside the view in slot 1 (signLl) and that its binding goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"rv_item_bullet_board_sign"},
            new int[] {4},
            new int[] {R.layout.rv_item_bullet_board_sign});
        // Slots 5 to 9 are the id'd views with no binding expressions. Slots 1 to 3 are views
        // without ids, found through their tags, which the constructor clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.banner_rv, 6);
        sViewsWithIds.put(R.id.sign_title_tv, 7);
        sViewsWithIds.put(R.id.sign_rv, 8);
        sViewsWithIds.put(R.id.gold_animation, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    // long value of dirty flag
    private long mDirtyFlags = -1L;

    public PopHomeBulletinBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 is the root, 1 is signLl, 2 is toPersonCloseIv, 3 is qqGroupTv, 4 is the
        // signLayout binding, and 5 to 9 are the id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PopHomeBulletinBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field 0 for signLayout, which onFieldChange's case 0
        // handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[3]
            , (com.drarivio.pati.databinding.RvItemBulletBoardSignBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qqGroupTv.setTag(null);
        // Registers the nested binding as a child so its changes come back through onFieldChange
        // as local field 0.
        setContainedBinding(this.signLayout);
        this.signLl.setTag(null);
        this.toPersonCloseIv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 only, which is the one bit executeBindings
                // tests before attaching click handlers.
                mDirtyFlags = 0x4L;
        }
        signLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding still has pending work when its own flags are 0 but the nested sign layout
        // has unrun bindings.
        if (signLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 18 is accepted, and it matches the id setOnClick notifies. Any other id returns
        // false.
        if (18 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // executeBindings never tests 0x2. A new listener takes effect on the next click
            // because the callbacks read mOnClick each time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the nested binding so both use one lifecycle.
        signLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSignLayout((com.drarivio.pati.databinding.RvItemBulletBoardSignBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignLayout(com.drarivio.pati.databinding.RvItemBulletBoardSignBinding SignLayout, int fieldId) {
        // Only fieldId 0 marks 0x1 and reports a change. Any other field id is ignored and returns
        // false.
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
        // The click callbacks are handed to ViewClickUtils.setOnClick only on a full rebind, such
        // as the first pass after construction. They are not attached again when only onClick
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewClickUtils.setOnClick(this.qqGroupTv, mCallback2);
            ViewClickUtils.setOnClick(this.toPersonCloseIv, mCallback1);
        }
        // The nested binding runs its own pending work on every pass, whether or not any of this
        // binding's bits were set.
        executeBindingsOn(signLayout);
    }
    // Listener Stub Implementations
    // callback impl
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        android.view.View.OnClickListener onClick = mOnClick;



        // Both cases call the same listener. The clicked view is passed through as callbackArg_0,
        // so the listener tells the two views apart by that view, not by sourceId. If onClick is
        // null, the click is ignored.
        switch(sourceId) {
            case 1: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // onClick != null
                onClickJavaLangObjectNull = (onClick) != (null);
                if (onClickJavaLangObjectNull) {

                    onClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): signLayout
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
