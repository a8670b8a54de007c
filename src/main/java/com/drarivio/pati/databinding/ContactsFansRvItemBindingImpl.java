/*
 * Binds a fans list row to a position, a RelationFansBean and an ItemClickListener. mapBindings
 * fills seven slots, and the constructor creates two click callbacks: one for the row root and one
 * for the follow button. Setters only record values and dirty bits. executeBindings attaches both
 * callbacks on a full refresh. On a click, the handler reads the current fields and forwards them
 * to the listener.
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

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.generated.callback.OnClickListener;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.RelationFansBean;

public class ContactsFansRvItemBindingImpl extends ContactsFansRvItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The follow button has no entry here; mapBindings finds slot 1 by the view's tag, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.friend_fans_icon_iv, 2);
        sViewsWithIds.put(R.id.friend_label_tv, 3);
        sViewsWithIds.put(R.id.friend_fans_name_parent_ll, 4);
        sViewsWithIds.put(R.id.friend_fans_name_tv, 5);
        sViewsWithIds.put(R.id.friend_fans_desc_tv, 6);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ContactsFansRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, the follow button and the five views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContactsFansRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (OverlapStrokeTextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tags that mapBindings used on the two views that get callbacks, and
        // setRootTag then records this binding on the root.
        this.friendFansFollowBtn.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 tell the root's clicks apart from the follow button's in
        // _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit; it stands alone after construction, so the first
                // pass attaches both listeners.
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
        // Ids 21, 22 and 14 go to the setters, and any other id returns false. A null value for id
        // 21 throws NullPointerException on unboxing.
        if (21 == variableId) {
            setPosition((Integer) variable);
        }
        else if (22 == variableId) {
            setRelationFansBean((RelationFansBean) variable);
        }
        else if (14 == variableId) {
            setItemClickListener((ItemClickListener) variable);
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
            // Bits 0x1, 0x2 and 0x4 record which value changed. No view is built from these
            // values, so executeBindings only acts on the full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setRelationFansBean(@Nullable RelationFansBean RelationFansBean) {
        this.mRelationFansBean = RelationFansBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setItemClickListener(@Nullable ItemClickListener ItemClickListener) {
        this.mItemClickListener = ItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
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
            // Copying and clearing under the lock lets setters called meanwhile start a fresh set
            // of flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners are set once per full refresh. A later setRelationFansBean alone leaves
        // 0x2, and this block is skipped.
        if ((dirtyFlags & 0x8L) != 0) {
            this.friendFansFollowBtn.setOnClickListener(mCallback2);
            this.rootView.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Both cases call onItemClick the same way, so the listener tells them apart by the view
        // argument: the root row for id 1, the follow button for id 2. With no listener set,
        // clicks are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                ItemClickListener itemClickListener = mItemClickListener;
                RelationFansBean relationFansBean = mRelationFansBean;
                int position = mPosition;
                boolean itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull) {
                    itemClickListener.onItemClick(callbackArg_0, position, relationFansBean);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                ItemClickListener itemClickListener = mItemClickListener;
                RelationFansBean relationFansBean1 = mRelationFansBean;
                int position1 = mPosition;
                boolean itemClickListenerJavaLangObjectNull1 = (itemClickListener) != (null);
                if (itemClickListenerJavaLangObjectNull1) {
                    itemClickListener.onItemClick(callbackArg_0, position1, relationFansBean1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Position
        flag 1 (0x2L): relationFansBean
        flag 2 (0x4L): itemClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
