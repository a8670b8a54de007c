/*
 * Base binding for the pay_pop_window_item layout: five view references and three bindable
 * variables, a click listener, a PayProductBean and a list position. Getters return the stored
 * fields directly. Setters are abstract so the subclass can set dirty flags, notify observers and
 * request a rebind along with storing the value. Static inflate and bind overloads create the
 * binding or attach it to an existing view, using either the default component or a given one.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.PayProductBean;

public abstract class PayPopWindowItemBinding extends ViewDataBinding {
    /**
     * These fields are public; assigning them directly skips the dirty bits and notifications that
     * the subclass setters add.
     */
    @Bindable
    public ItemClickListener mItemClickListener;
    @Bindable
    public PayProductBean mPayProductBean;
    /**
     * Stays 0 until setPosition is called.
     */
    @Bindable
    public int mPosition;
    @NonNull
    public final ImageView icMainMoneyCoin;
    @NonNull
    public final TextView payPopItemDepositMoney;
    @NonNull
    public final TextView payPopItemDepositNumber;
    @NonNull
    public final LinearLayout payPopItemDepositNumberLl;
    @NonNull
    public final ConstraintLayout payPopItemMainCl;

    public PayPopWindowItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icMainMoneyCoin, TextView payPopItemDepositMoney,
            TextView payPopItemDepositNumber, LinearLayout payPopItemDepositNumberLl,
            ConstraintLayout payPopItemMainCl) {
        // The local field count comes from the subclass, which passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.icMainMoneyCoin = icMainMoneyCoin;
        this.payPopItemDepositMoney = payPopItemDepositMoney;
        this.payPopItemDepositNumber = payPopItemDepositNumber;
        this.payPopItemDepositNumberLl = payPopItemDepositNumberLl;
        this.payPopItemMainCl = payPopItemMainCl;
    }

    /**
     * The implementation must store the value and mark it dirty, not just assign the field.
     */
    public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

    @Nullable
    public ItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    public abstract void setPayProductBean(@Nullable PayProductBean payProductBean);

    @Nullable
    public PayProductBean getPayProductBean() {
        return mPayProductBean;
    }

    public abstract void setPosition(int position);

    /**
     * Returns the last stored value, or 0 if setPosition was never called.
     */
    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static PayPopWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayPopWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.pay_pop_window_item under root, attaching it only when attachToRoot is
        // true.
        return ViewDataBinding.<PayPopWindowItemBinding>inflateInternal(inflater, R.layout.pay_pop_window_item, root, attachToRoot, component);
    }

    @NonNull
    public static PayPopWindowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayPopWindowItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached view.
        return ViewDataBinding.<PayPopWindowItemBinding>inflateInternal(inflater, R.layout.pay_pop_window_item, null, false, component);
    }

    public static PayPopWindowItemBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PayPopWindowItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from pay_pop_window_item, cast to this type.
        return (PayPopWindowItemBinding)bind(component, view, R.layout.pay_pop_window_item);
    }
}
