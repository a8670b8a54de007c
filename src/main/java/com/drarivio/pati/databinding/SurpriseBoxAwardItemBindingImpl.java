/*
 * Implements the award cell binding. The constructor collects the cell's eight views into an array
 * using fixed id-to-index slots, passes seven of them to the abstract class and creates the one
 * click callback. The first bind pass attaches that callback to the root ConstraintLayout, so a
 * tap anywhere in the cell reports the award. Setters store a value, set a dirty bit and request a
 * rebind, yet executeBindings acts only on the full-invalidate bit. Clicks read the award,
 * position and listener fields when they happen, so new values take effect without rebinding the
 * view.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;

public class SurpriseBoxAwardItemBindingImpl extends SurpriseBoxAwardItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    static {
        sIncludes = null;
        // Indices 1 to 7 come from this table and the root takes 0. For example,
        // surprise_box_award_img maps to 2, so bindings[2] becomes surpriseBoxAwardImg in the
        // constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.surprise_box_award_img_bg, 1);
        sViewsWithIds.put(R.id.surprise_box_award_img, 2);
        sViewsWithIds.put(R.id.surprise_box_award_level, 3);
        sViewsWithIds.put(R.id.surprise_box_award_sign_bg, 4);
        sViewsWithIds.put(R.id.surprise_box_award_sign, 5);
        sViewsWithIds.put(R.id.surprise_box_award_name, 6);
        sViewsWithIds.put(R.id.surprise_box_award_price, 7);
    }

    private long mDirtyFlags = -1L;

    public SurpriseBoxAwardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SurpriseBoxAwardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order, so the indices jump: image 2, background
        // 1, level 3, name 6, price 7, sign 5, sign background 4, matching the table above.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[6]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this callback; the click handler ignores it since the binding has
        // only one.
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x8 alone, the only bit executeBindings reacts
                // to.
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

    // Variable ids: 21 = position, 2 = award, 14 = itemClickListener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // A null position cannot be unboxed and throws NullPointerException.
            setPosition((int) variable);
        }
        else if (2 == variableId) {
            setAward((com.drarivio.pati.model.Award) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else {
            // Any other id, such as 3, which the banner row binding uses for bean, is rejected
            // with false rather than cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAward(@Nullable com.drarivio.pati.model.Award Award) {
        this.mAward = Award;
        synchronized(this) {
            // Bit 0x2 is recorded, but executeBindings clears it unused, since award is only read
            // on click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock, so a setter running at the same time sets its bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attaching to the root rather than to one image makes the whole cell respond to taps.
            this.mboundView0.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        int position = mPosition;
        com.drarivio.pati.model.Award award = mAward;
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerOnItemClickJavaLangObjectNullItemClickListenerNull = false;



        itemClickListenerOnItemClickJavaLangObjectNullItemClickListenerNull = (itemClickListener) != (null);
        // With no listener set, the tap is ignored.
        if (itemClickListenerOnItemClickJavaLangObjectNullItemClickListenerNull) {

            // Position and award come from the fields at click time, so a reused cell reports its
            // latest data once setPosition and setAward have run.
            itemClickListener.onItemClick(callbackArg_0, position, award);
        }
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): award
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
