/*
 * Connects the phone login layout to a single click listener. The constructor maps the layout's 15
 * views into an array, hands them to the superclass, wraps three click sources in callback objects
 * and marks everything dirty. The first executeBindings pass attaches those callbacks to three
 * views. Each click then goes through _internalCallbackOnClick to whatever listener setOnClick
 * stored at that moment. A long of dirty flags, guarded by synchronizing on this, records what
 * still needs binding between setOnClick or invalidateAll and the next executeBindings.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class PhoneLoginBindingImpl extends PhoneLoginBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached by resource id take array slots 4 to 14; slots 0 to 3 are left for views
        // that mapBindings finds by their binding tags.
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.phone_number_parent, 6);
        sViewsWithIds.put(R.id.number_tips_tv, 7);
        sViewsWithIds.put(R.id.phone_ll, 8);
        sViewsWithIds.put(R.id.phone_et, 9);
        sViewsWithIds.put(R.id.phone_number_format_tips, 10);
        sViewsWithIds.put(R.id.phone_code_parent, 11);
        sViewsWithIds.put(R.id.code_tips_tv, 12);
        sViewsWithIds.put(R.id.verification_code, 13);
        sViewsWithIds.put(R.id.phone_number_hint, 14);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PhoneLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 sizes the bindings array so that every index from 0 to 14 used by the
        // private constructor exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.sytaren.view.VerificationCodeInputView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[2]
            );
        // Clearing the tags that mapBindings relied on frees View.getTag for other code once these
        // views are held in fields.
        this.backCl.setTag(null);
        this.shareChatRoomMainCl.setTag(null);
        this.verificationCodeHint.setTag(null);
        this.verificationCodeTv.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        this.mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        this.mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        // Sets the all-bindings flag so the first executeBindings attaches the click callbacks;
        // the all-ones initial value of mDirtyFlags is replaced here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending onClick bit is dropped, which loses
                // nothing because the 0x2 pass covers everything this class binds.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 for onClick or 0x2 for everything, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 18 is the same id setOnClick passes to notifyPropertyChanged; any other id returns
        // false so the caller knows the variable is not part of this layout.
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
            // Only bit 0x1 is set, and executeBindings acts on 0x2 alone, so the callbacks are not
            // reattached; the new listener still takes effect because each callback reads mOnClick
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Copies and clears the flags in one locked step, so a flag another thread sets while
            // bindings run stays in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation (bit 0x2) attaches the callbacks; callback 1 goes to backCl, 3
        // to verificationCodeHint and 2 to verificationCodeTv.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewClickUtils.setOnClick(this.backCl, this.mCallback1);
            ViewClickUtils.setOnClick(this.verificationCodeHint, this.mCallback3);
            ViewClickUtils.setOnClick(this.verificationCodeTv, this.mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull1 = false;
                // onClick
                android.view.View.OnClickListener onClick1 = mOnClick;


                // Reading mOnClick once into a local keeps the null check and the call on the same
                // listener even if setOnClick runs meanwhile; a null listener makes the click a
                // no-op.
                onClickJavaLangObjectNull1 = (onClick1) != (null);
                if (onClickJavaLangObjectNull1) {


                    // The clicked view is passed through, so one listener can tell backCl,
                    // verificationCodeTv and verificationCodeHint apart by view.
                    onClick1.onClick(callbackArg_0);
                }
                break;
            }
            // Source 2 comes from verificationCodeTv and behaves exactly like source 1.
            case 2: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull2 = false;
                // onClick
                android.view.View.OnClickListener onClick2 = mOnClick;


                onClickJavaLangObjectNull2 = (onClick2) != (null);
                if (onClickJavaLangObjectNull2) {


                    onClick2.onClick(callbackArg_0);
                }
                break;
            }
            // Source 3 comes from verificationCodeHint and behaves exactly like source 1.
            case 3: {
                // localize variables for thread safety
                // onClick != null
                boolean onClickJavaLangObjectNull3 = false;
                // onClick
                android.view.View.OnClickListener onClick3 = mOnClick;


                onClickJavaLangObjectNull3 = (onClick3) != (null);
                if (onClickJavaLangObjectNull3) {



                    onClick3.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): all bindings
    flag mapping end*/
}
