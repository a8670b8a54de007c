/*
 * Connects a share row (a LinearLayout root holding an image and a text view) to a position, an
 * ItemClickListener and a ShareIconBean. Each setter stores its value, sets its own dirty bit and
 * schedules a rebind. executeBindings only attaches the click callback to the root, and only on a
 * full refresh. The callback reads the current fields when the click happens, so later setter
 * calls need no view update.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ShareIconBean;

public class ChatRoomShareLayoutBindingImpl extends ChatRoomShareLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is kept for the root, so the two ids here take slots 1 and
        // 2 and mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.text, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public ChatRoomShareLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChatRoomShareLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapBindings has used it, and setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick. The callback has to
        // exist before invalidateAll so the first executeBindings can attach it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with only 0x8, the full-refresh bit that
                // executeBindings tests.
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
        // Ids 21, 14 and 27 go to the typed setters, and any other id returns false. A null value
        // for id 21 throws NullPointerException when it is unboxed to int.
        if (21 == variableId) {
            setPosition((Integer) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((ItemClickListener) variable);
        }
        else if (27 == variableId) {
            setShareBean((ShareIconBean) variable);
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
            // Each setter ORs in its own bit (0x1, 0x2 or 0x4), so several changes made before one
            // rebind are handled in a single executeBindings pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setShareBean(@Nullable ShareIconBean ShareBean) {
        this.mShareBean = ShareBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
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
            // Flags are copied and cleared under the lock. After construction they are 0x8, so the
            // listener is attached. A later setPosition leaves only 0x1, and that pass changes no
            // view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ItemClickListener itemClickListener = mItemClickListener;
        ShareIconBean shareBean = mShareBean;
        int position = mPosition;
        // Fields are read once into locals, so one click uses one consistent set of values. With
        // no listener set, the click is ignored.
        boolean itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
            itemClickListener.onItemClick(callbackArg_0, position, shareBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Position
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): shareBean
        flag 3 (0x8L): null
    flag mapping end*/
}
