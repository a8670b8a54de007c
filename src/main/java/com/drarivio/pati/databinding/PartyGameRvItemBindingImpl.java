/*
 * Binds one list-item layout whose root ConstraintLayout passes taps to an item click listener,
 * along with the stored position and GameRoomSceneBean. The constructor maps the layout's views,
 * hands them to the superclass, builds one click callback and calls invalidateAll. Each setter
 * stores its value, sets a dirty bit, notifies property observers and requests a rebind.
 * executeBindings attaches the callback only when bit 0x8 is set, and only invalidateAll sets that
 * bit. A tap reads the three fields at click time, so values set after binding still reach the
 * listener.
 */
package com.drarivio.pati.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarivio.pati.R;

public class PartyGameRvItemBindingImpl extends PartyGameRvItemBinding implements com.drarivio.pati.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so these slots
        // start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.game_iv, 1);
        sViewsWithIds.put(R.id.game_sign, 2);
        sViewsWithIds.put(R.id.game_text_tv, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public PartyGameRvItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PartyGameRvItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false. The casts follow slot order: 0 is the root and 1 to
        // 3 are game_iv, game_sign and game_text_tv.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.sytaren.view.OverlapStrokeTextView) bindings[3]
            );
        this.gameCl.setTag(null);

        // Links this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        // listeners
        mCallback3 = new com.drarivio.pati.generated.callback.OnClickListener(this, 1);
        // Marks the click-listener binding dirty so the first executeBindings attaches mCallback3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x8 is the only bit
                // executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also returns true for the initial all-ones value set before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21, 14 and 10 are the same ids the setters pass to notifyPropertyChanged. Casting to int
        // unboxes an Integer, so a null value throws NullPointerException.
        if (21 == variableId) {
            setPosition((int) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else if (10 == variableId) {
            setGameIconBean((com.drarivio.pati.model.GameRoomSceneBean) variable);
        }
        else {
            // An unknown id returns false so callers can tell this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The lock matches executeBindings, which reads and clears the flags under the same
            // monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        // A rebind is requested even though executeBindings ignores bit 0x1; the position is read
        // only when a click happens.
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setGameIconBean(@Nullable com.drarivio.pati.model.GameRoomSceneBean GameIconBean) {
        this.mGameIconBean = GameIconBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one step, so a setter that runs during binding leaves its
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached once per invalidateAll and does not change when a variable
            // changes.
            this.gameCl.setOnClickListener(mCallback3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int positionGetPosition = mPosition;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // itemClickListener
        com.drarivio.pati.interf.ItemClickListener itemClickListener = mItemClickListener;
        // gameIconBean
        com.drarivio.pati.model.GameRoomSceneBean gameIconBean = mGameIconBean;



        // With a null listener the tap does nothing. For example, after
        // setItemClickListener(null), a tap calls nothing.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {




            // sourceId is not checked because this layout has only callback id 1.
            itemClickListener.onItemClick(callbackArg_0, positionGetPosition, gameIconBean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): gameIconBean
        flag 3 (0x8L): null
    flag mapping end*/
}
