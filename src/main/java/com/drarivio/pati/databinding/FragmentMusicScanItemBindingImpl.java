/*
 * Fills a row's two text views with the name and path of a MusicDirBean and routes the row click
 * and the check-box toggle to listeners held on the binding. Each setter stores its value, ORs one
 * bit into mDirtyFlags (position 0x1, checked listener 0x2, click listener 0x4, bean 0x8),
 * notifies observers and requests a rebind. executeBindings later takes and clears the flags under
 * the lock and touches only the views those bits select. Bit 0x10 is set only by invalidateAll,
 * which the constructor calls, and it is the only bit that attaches the click and check listeners.
 * The two _internalCallback methods read the current fields when an event fires, so a listener or
 * bean swapped after binding is used without waiting for a rebind.
 */
package com.drarivio.pati.databinding;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class FragmentMusicScanItemBindingImpl extends FragmentMusicScanItemBinding implements com.drarivio.pati.generated.callback.OnCheckedChangeListener.Listener, com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the icon's view id to slot 4 of the array that mapBindings fills; the private
        // constructor then casts that slot to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_music_dir_iv, 4);
    }
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback2;

    public FragmentMusicScanItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 5-slot array. The slot indices must line up with
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMusicScanItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are registered because nothing here is observable, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.itemMusicCl.setTag(null);
        this.itemMusicDirNameTv.setTag(null);
        this.itemMusicDirPathTv.setTag(null);
        this.itemScanCb.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.drarivio.pati.generated.callback.OnCheckedChangeListener(this, 2);
        // The ids 2 and 1 come back as sourceId, but neither callback reads sourceId, because each
        // callback kind has a single source view.
        mCallback2 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so pending setter bits are replaced by 0x10.
                // The bean texts still refresh because their mask 0x18 includes 0x10.
                mDirtyFlags = 0x10L;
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
        // Any id not listed returns false, telling the caller this layout has no such variable.
        // For id 21, a null value fails when it is unboxed to int.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (6 == variableId) {
            setCheckedChangedListener((com.drarivio.pati.interf.CheckedChangedListener) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else if (17 == variableId) {
            setMusicDirBean((com.drarivio.pati.model.MusicDirBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheckedChangedListener(@Nullable com.drarivio.pati.interf.CheckedChangedListener CheckedChangedListener) {
        this.mCheckedChangedListener = CheckedChangedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Both the notification and the rebind request run on every call, even when the new value
        // equals the old one.
        notifyPropertyChanged(6);
        super.requestRebind();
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
    public void setMusicDirBean(@Nullable com.drarivio.pati.model.MusicDirBean MusicDirBean) {
        this.mMusicDirBean = MusicDirBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset in one locked step. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String musicDirBeanName = null;
        java.lang.String musicDirBeanName1 = null;
        com.drarivio.pati.model.MusicDirBean musicDirBean = mMusicDirBean;
        // batch finished

        if ((dirtyFlags & 0x18L) != 0) {

                // A null bean leaves both strings null, so the text views receive null text
                // instead of keeping the previous row's values.
                if (musicDirBean != null) {
                    // read musicDirBean.name
                    musicDirBeanName = musicDirBean.getName();
                    // read musicDirBean.path
                    musicDirBeanName1 = musicDirBean.getPath();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.itemMusicCl.setOnClickListener(mCallback2);
            // No inverse listener is passed, so toggling the box updates no bound variable. The
            // change reaches the code only through mCallback3.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.itemScanCb, mCallback3, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMusicDirNameTv, musicDirBeanName);
            // Example: setMusicDirBean sets 0x8, and 0x8 & 0x18 is non-zero, so both texts
            // refresh. The listener block, guarded by 0x10 alone, is skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemMusicDirPathTv, musicDirBeanName1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        // musicDirBean
        com.drarivio.pati.model.MusicDirBean musicDirBean = mMusicDirBean;



        // The position and bean passed on are the values current when the click fires, not the
        // ones from the last rebind. With no listener set, the click is dropped.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {


            itemClickListener.onItemClick(callbackArg_0, position, musicDirBean);
        }
    }
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // musicDirBean
        com.drarivio.pati.model.MusicDirBean musicDirBean = mMusicDirBean;
        // checkedChangedListener
        com.drarivio.pati.interf.CheckedChangedListener checkedChangedListener = mCheckedChangedListener;
        // checkedChangedListener != null
        boolean checkedChangedListenerJavaLangObjectNull = false;



        // The bean passed on is the one bound at this moment, and the checked state comes straight
        // from the CompoundButton argument. With no listener set, the toggle goes unreported.
        checkedChangedListenerJavaLangObjectNull = (checkedChangedListener) != (null);
        if (checkedChangedListenerJavaLangObjectNull) {


            checkedChangedListener.onCheckedChanged(callbackArg_0, callbackArg_1, musicDirBean);
        }
    }
}
