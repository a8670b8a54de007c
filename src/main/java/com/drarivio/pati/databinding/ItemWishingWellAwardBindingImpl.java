/*
 * Concrete binding for the wishing-well award item, where only wishContentTv is driven by data,
 * taking its text from the bean's content. setBean stores the message, sets dirty bit 0x2 and
 * requests a rebind. executeBindings later copies and clears the flags under the lock and writes
 * the text when bit 0x2 or the full-rebind bit 0x8 is set. setPosition and setItemClick only store
 * their values and schedule nothing.
 */
package com.drarivio.pati.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public class ItemWishingWellAwardBindingImpl extends ItemWishingWellAwardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because slot 1 is taken by wishContentTv, which is absent from this
        // map; slot 0 is the root.
        sViewsWithIds.put(R.id.wish_avatar, 2);
        sViewsWithIds.put(R.id.wish_goods_ll, 3);
        sViewsWithIds.put(R.id.wish_goods_iv, 4);
        sViewsWithIds.put(R.id.wish_goods_name, 5);
        sViewsWithIds.put(R.id.wish_golds_ll, 6);
        sViewsWithIds.put(R.id.gold_tv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemWishingWellAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemWishingWellAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag of wishContentTv, the one view written during executeBindings.
        this.wishContentTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind and is one of the two bits in the 0xa mask tested in
                // executeBindings, so invalidating refreshes the content text.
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
        // Ids come from the generated BR constants: 21 position, 3 bean, 13 itemClick.
        boolean variableSet = true;
        // variable ids: 21 = position, 3 = bean, 13 = itemClick
        if (21 == variableId) {
            // The cast unboxes the value, so for id 21 the variable must be a non-null Integer.
            setPosition((int) variable);
        }
        else if (3 == variableId) {
            setBean((io.rong.message.TextMessage) variable);
        }
        else if (13 == variableId) {
            setItemClick((com.drarivio.pati.interf.ItemClickListener) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable io.rong.message.TextMessage Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Sets only the bean bit; notifyPropertyChanged(3) then tells listeners of property id
            // 3, the same id setVariable uses for bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setItemClick(@Nullable com.drarivio.pati.interf.ItemClickListener ItemClick) {
        // Only stored, with no dirty bit or rebind, because no expression in executeBindings reads
        // it.
        this.mItemClick = ItemClick;
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setBean that runs during this pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanContent = null;
        io.rong.message.TextMessage bean = mBean;

        // 0xa covers bean (0x2) and full rebind (0x8); for example, after setBean the flags are
        // 0x2, and 0x2 & 0xa = 2, so the content is read.
        if ((dirtyFlags & 0xaL) != 0) {
                // A null bean leaves beanContent null, and that null is then passed to setText.
                if (bean != null) {
                    // read bean.content
                    beanContent = bean.getContent();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The same mask test repeated, so the text is written only when the bean changed or a
            // full rebind is pending.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.wishContentTv, beanContent);
        }
    }
    // dirty flag: 0x2L bean changed, 0x8L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
