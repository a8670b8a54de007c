/*
 * Connects the settings screen layout to one click listener supplied by the caller. A static table
 * maps fourteen view ids to slots 14–27 of the array that mapBindings fills. The constructor casts
 * those slots into the superclass fields and builds thirteen callbacks, each holding this object
 * and one source id from 1 to 13. The first binding pass, marked by dirty bit 0x2, attaches those
 * callbacks to thirteen views. A click then reaches _internalCallbackOnClick, which hands the view
 * to whatever listener setOnClick last stored, or does nothing when none is stored.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

import common.view.binding.adapter.ViewClickUtils;

public class FragmentSettingBindingImpl extends FragmentSettingBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts, so mapBindings is given null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by id alone, each mapped to its slot in the bindings array; slots 0–13 are taken
     * by the root and the views that carry click bindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 14);
        sViewsWithIds.put(R.id.toolBarTitle, 15);
        sViewsWithIds.put(R.id.setScrollView, 16);
        sViewsWithIds.put(R.id.icon, 17);
        sViewsWithIds.put(R.id.nickTitle, 18);
        sViewsWithIds.put(R.id.nick, 19);
        sViewsWithIds.put(R.id.nickWarn, 20);
        sViewsWithIds.put(R.id.petTitle, 21);
        sViewsWithIds.put(R.id.pet, 22);
        sViewsWithIds.put(R.id.petWarning, 23);
        sViewsWithIds.put(R.id.signTitle, 24);
        sViewsWithIds.put(R.id.sign, 25);
        sViewsWithIds.put(R.id.signWarning, 26);
        sViewsWithIds.put(R.id.userGroup, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 28 covers every slot from 0 for the root up to 27 for userGroup; a new
        // id slot above 27 needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (com.drarivio.pati.view.LabelBarView) bindings[12]
            , (com.drarivio.pati.view.LabelBarView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.drarivio.pati.view.LabelBarView) bindings[8]
            , (com.drarivio.pati.view.LabelBarView) bindings[5]
            , (com.drarivio.pati.view.LabelBarView) bindings[10]
            , (com.drarivio.pati.view.LabelBarView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (com.drarivio.pati.view.LabelBarView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (com.drarivio.pati.view.LabelBarView) bindings[11]
            , (android.widget.TextView) bindings[27]
            );
        // Clearing the tag on each bound view, and on the root below, leaves the tags free for
        // other use once mapBindings has read them.
        this.about.setTag(null);
        this.address.setTag(null);
        this.backBtn.setTag(null);
        this.birthday.setTag(null);
        this.certification.setTag(null);
        this.feedback.setTag(null);
        this.gender.setTag(null);
        this.logout.setTag(null);
        // Slot 0 always holds the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nickRepeatChoose.setTag(null);
        this.petAdopt.setTag(null);
        this.teenagerModel.setTag(null);
        this.toolbarSend.setTag(null);
        this.unregister.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback5 = new com.drarivio.pati.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.drarivio.pati.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.drarivio.pati.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.drarivio.pati.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.drarivio.pati.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.drarivio.pati.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.drarivio.pati.generated.callback.OnClickListener(this, 13);
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.drarivio.pati.generated.callback.OnClickListener(this, 11);
        mCallback1 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.drarivio.pati.generated.callback.OnClickListener(this, 9);
        mCallback0 = new com.drarivio.pati.generated.callback.OnClickListener(this, 7);
        // Sets dirty bit 0x2 and schedules a pass, so the listeners get attached the first time
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 alone, dropping any pending 0x1; nothing is lost, because
     * executeBindings acts only on 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Handles only variable id 18, the same id setOnClick passes to notifyPropertyChanged; any
     * other id returns false so the caller can tell it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            // A value that is not a View.OnClickListener throws ClassCastException here.
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1, notifies observers of id 18 and asks for a pass. That
     * pass re-attaches nothing, yet the new listener still takes effect, because every callback
     * reads mOnClick at click time.
     */
    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * With no observed fields there is never a change to act on.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a bit set while views are being updated
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: after the constructor the flags are 0x2, so all thirteen listeners are
        // attached; a later setOnClick leaves 0x1, and 0x1 & 0x2 is 0, so this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                    // Each view gets the callback whose source id identifies it, for example about
                    // gets mCallback11 with source id 12 and address gets mCallback0 with source
                    // id 7.
                    ViewClickUtils.setOnClick(this.about, mCallback11);
                    ViewClickUtils.setOnClick(this.address, mCallback0);
                    ViewClickUtils.setOnClick(this.backBtn, mCallback1);
                    ViewClickUtils.setOnClick(this.birthday, mCallback7);
                    ViewClickUtils.setOnClick(this.certification, mCallback4);
                    ViewClickUtils.setOnClick(this.feedback, mCallback9);
                    ViewClickUtils.setOnClick(this.gender, mCallback8);
                    ViewClickUtils.setOnClick(this.logout, mCallback12);
                    ViewClickUtils.setOnClick(this.nickRepeatChoose, mCallback2);
                    ViewClickUtils.setOnClick(this.petAdopt, mCallback5);
                    ViewClickUtils.setOnClick(this.teenagerModel, mCallback6);
                    ViewClickUtils.setOnClick(this.toolbarSend, mCallback3);
                    ViewClickUtils.setOnClick(this.unregister, mCallback10);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // OnClick
        android.view.View.OnClickListener mOnClick = this.mOnClick;
        // mOnClick != null
        boolean mOnClickJavaLangObjectNull = false;



        // All thirteen cases do the same thing, forwarding the clicked view to the stored
        // listener; a source id outside 1–13 matches no case and the click is dropped.
        switch(sourceId) {
            case 6: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                // A click that arrives before any setOnClick, or after setOnClick(null), is
                // ignored rather than throwing.
                if (mOnClickJavaLangObjectNull) {




                    // The clicked view is passed on unchanged, so the one shared listener must
                    // tell the thirteen views apart, for example by id.
                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 12 comes from mCallback11, the callback attached to about.
            case 12: {
                // mOnClick != null
                mOnClickJavaLangObjectNull = (mOnClick) != (null);
                if (mOnClickJavaLangObjectNull) {




                    // Uses the local copy read at the top, so the null check and this call see the
                    // same listener even if setOnClick runs on another thread in between.
                    mOnClick.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): OnClick
        flag 1 (0x2L): null
    flag mapping end*/
}
