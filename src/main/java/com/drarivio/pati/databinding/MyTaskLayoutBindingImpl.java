/*
 * Binds my_task_layout so that taps on toolbarBack and goldParent reach the one bindable click
 * listener. At construction, each clickable view gets a fixed wrapper listener with its own source
 * id, and executeBindings attaches the wrappers on a full invalidate. At tap time,
 * _internalCallbackOnClick reads the current mClick, so a later setClick needs no rebinding. The
 * dirty flags are shared between the setter and the rebind pass, and every access to them
 * synchronizes on the binding.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

import common.view.binding.adapter.ViewClickUtils;

public class MyTaskLayoutBindingImpl extends MyTaskLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids go only to the four views that have no binding expression. The root (slot 0),
        // toolbarBack (slot 1) and goldParent (slot 2) are found through the tags mapBindings
        // reads, which is why those tags are cleared below. That makes 7 slots in total.
        sViewsWithIds.put(R.id.title_ll, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.fragment_container, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public MyTaskLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyTaskLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clears the tags of the three tag-located views once mapBindings has found them.
        this.goldParent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 marks a click change and 0x2 marks everything. Assigning 0x2 drops a pending
                // 0x1, which is harmless because executeBindings does not act on 0x1.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 matches the id setClick passes to notifyPropertyChanged. Any other id returns false
        // without changing state.
        if (7 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        // Example: setClick alone leaves dirtyFlags at 0x1, and 0x1 & 0x2 is 0, so nothing is
        // reattached. The next tap still reaches the new listener, because the wrappers read
        // mClick when the tap happens.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewClickUtils.setOnClick(this.goldParent, mCallback2);
            // The wrappers are passed to ViewClickUtils.setOnClick, not set directly on the views.
            ViewClickUtils.setOnClick(this.toolbarBack, mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        android.view.View.OnClickListener click = mClick;



        // Both cases do the same thing, so the receiving listener can only tell the back and gold
        // views apart by the View argument. When click is null, the tap is dropped.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
