/*
 * Abstract binding for the wallet_product_item layout. It holds four views found in the layout and
 * three bindable values that a subclass sets: a position, an item click listener and a
 * PayProductBean. The getters return the m-fields directly, while the setters are abstract so a
 * subclass decides how a change is recorded. Static bind and inflate overloads fill in
 * DataBindingUtil's default component when none is given, pass R.layout.wallet_product_item to
 * ViewDataBinding and cast the result.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.PayProductBean;

public abstract class WalletProductItemBinding extends ViewDataBinding {
    /**
     * Write through setPosition rather than this field. In the shown subclass the setter also
     * marks the value dirty and notifies property 21, and a direct write does neither.
     */
    @Bindable
    public int mPosition;
    @Bindable
    public ItemClickListener mItemClickListener;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AppCompatTextView gold;
    @Bindable
    public PayProductBean mPayProductBean;
    @NonNull
    public final AppCompatTextView price;
    @NonNull
    public final LinearLayout scene;

    /**
     * Views are assigned by parameter position, so the caller must pass them in exactly this
     * order.
     */
    public WalletProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout container, AppCompatTextView gold, AppCompatTextView price,
            LinearLayout scene) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.gold = gold;
        this.price = price;
        this.scene = scene;
    }

    /**
     * The shown subclass stores the value, sets bit 0x1 and notifies property 21 here; no view is
     * updated from it.
     */
    public abstract void setPosition(int position);

    /**
     * Returns 0 until a position is set.
     */
    public int getPosition() {
        return mPosition;
    }

    public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

    /**
     * Null until a listener is set; clicks are then ignored by the shown subclass.
     */
    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPayProductBean(@Nullable PayProductBean payProductBean);

    /**
     * Null until set; the shown subclass passes it to the listener even when null.
     */
    @Nullable
    public PayProductBean getPayProductBean() {
        return mPayProductBean;
    }

    public static WalletProductItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletProductItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on R.layout.wallet_product_item resolving to a subclass of this type.
        return (WalletProductItemBinding)bind(component, view, R.layout.wallet_product_item);
    }

    @NonNull
    public static WalletProductItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WalletProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root, attachToRoot has no effect.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static WalletProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WalletProductItemBinding)inflateInternal(inflater, R.layout.wallet_product_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static WalletProductItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null root and attachToRoot false, so the view has no parent.
        return (WalletProductItemBinding)inflateInternal(inflater, R.layout.wallet_product_item, null, false, component);
    }
}
