/*
 * Holds typed references to the views of the pay_pop_window layout and declares no bindable
 * variables. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Overloads
 * without a component pass DataBindingUtil's default component. A subclass supplies the view
 * instances through the constructor, so each final field is set once.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class PayPopWindowBinding extends ViewDataBinding {
    @NonNull
    public final TextView payAgreeTv;
    @NonNull
    public final AppCompatTextView payHint;
    @NonNull
    public final ConstraintLayout payPopBottomContainer;
    @NonNull
    public final ConstraintLayout payPopHeadLl;
    @NonNull
    public final RecyclerView payPopPaymentRv;
    @NonNull
    public final OverlapStrokeTextView payPopStartBtn;
    @NonNull
    public final AppCompatImageView payPopTopContainer;
    @NonNull
    public final LinearLayout payPopWechatLl;
    @NonNull
    public final TextView paymentModeLabel;
    @NonNull
    public final LinearLayout protocolLl;
    @NonNull
    public final TextView urgeAccount;

    public PayPopWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView payAgreeTv, AppCompatTextView payHint, ConstraintLayout payPopBottomContainer,
            ConstraintLayout payPopHeadLl, RecyclerView payPopPaymentRv,
            OverlapStrokeTextView payPopStartBtn, AppCompatImageView payPopTopContainer,
            LinearLayout payPopWechatLl, TextView paymentModeLabel, LinearLayout protocolLl,
            TextView urgeAccount) {
        // The local field count is passed through unchanged; the concrete binding passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.payAgreeTv = payAgreeTv;
        this.payHint = payHint;
        this.payPopBottomContainer = payPopBottomContainer;
        this.payPopHeadLl = payPopHeadLl;
        this.payPopPaymentRv = payPopPaymentRv;
        this.payPopStartBtn = payPopStartBtn;
        this.payPopTopContainer = payPopTopContainer;
        this.payPopWechatLl = payPopWechatLl;
        this.paymentModeLabel = paymentModeLabel;
        this.protocolLl = protocolLl;
        this.urgeAccount = urgeAccount;
    }

    @NonNull
    public static PayPopWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is false, the inflated view is not added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayPopWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.pay_pop_window and returns the binding typed as
        // PayPopWindowBinding.
        return ViewDataBinding.<PayPopWindowBinding>inflateInternal(inflater, R.layout.pay_pop_window, root, attachToRoot, component);
    }

    @NonNull
    public static PayPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PayPopWindowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false creates a detached view with no parent layout
        // params.
        return ViewDataBinding.<PayPopWindowBinding>inflateInternal(inflater, R.layout.pay_pop_window, null, false, component);
    }

    public static PayPopWindowBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PayPopWindowBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from pay_pop_window and casts it to
        // this type.
        return (PayPopWindowBinding)bind(component, view, R.layout.pay_pop_window);
    }
}
