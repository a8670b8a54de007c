/*
 * Binds a single TextView row to three values (a position, a click listener and a title) and
 * passes each click to the listener along with the position and title. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits under the object's lock and updates only the parts whose bits are set. The click
 * handler is built once in the constructor and attached on the first full pass. Each click reads
 * the listener, position and title as they are at that moment.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.generated.callback.OnClickListener;

public class PopChatReportItemBindingImpl extends PopChatReportItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    // long value of dirty flag
    private long mDirtyFlags = -1L;

    public PopChatReportItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With a count of 1 and no includes or id'd views, the mapped array holds only the root
        // text view, in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PopChatReportItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Leaves 0x8 pending, so the first executeBindings sets the text and also attaches
        // mCallback1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any earlier bits are replaced. 0x8
                // alone is enough because both checks in executeBindings include it.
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
        // An id that matches no case returns false, so the caller can tell this layout lacks that
        // variable. For id 21, a null or non-Integer value throws when it is cast and unboxed to
        // int.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (13 == variableId) {
            setItemClick((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else if (24 == variableId) {
            setReportTitle((java.lang.String) variable);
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
            // No check in executeBindings tests 0x1 or 0x2. Position and listener are read only
            // when a click arrives, so changing them never rewrites the view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClick) {
        this.mItemClick = ItemClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setReportTitle(@Nullable java.lang.String ReportTitle) {
        this.mReportTitle = ReportTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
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
            // Taking and clearing the bits in one locked step means a setter that runs during the
            // pass sets new bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reportTitle = mReportTitle;

        // 0xc is 0x4 | 0x8. After only setReportTitle, dirtyFlags is 0x4: 0x4 & 0xc is 4, so the
        // text is set, and 0x4 & 0x8 is 0, so the listener is not attached again.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, reportTitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemClick
        com.drarivio.pati.interf.ItemClickListener itemClick = mItemClick;
        // reportTitle
        java.lang.String reportTitle = mReportTitle;
        // position
        int position = mPosition;
        // itemClick != null
        boolean itemClickJavaLangObjectNull = false;



        itemClickJavaLangObjectNull = (itemClick) != (null);
        // With no listener set, the click is dropped quietly.
        if (itemClickJavaLangObjectNull) {




            itemClick.onItemClick(callbackArg_0, position, reportTitle);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): itemClick
        flag 2 (0x4L): reportTitle
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
