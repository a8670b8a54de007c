/*
 * Holds typed references to the fifteen views of the phone_login layout and one bindable
 * View.OnClickListener. The concrete subclass passes the views in through the constructor and
 * implements setOnClick, while getOnClick returns the stored listener. Static inflate overloads
 * create the layout through ViewDataBinding.inflateInternal, and the bind overloads attach a
 * binding to a view that is already inflated. Overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.sytaren.view.VerificationCodeInputView;
import com.drarivio.pati.R;

public abstract class PhoneLoginBinding extends ViewDataBinding {
    /**
     * This field is public; assigning it directly skips whatever the subclass's setOnClick does.
     */
    @Bindable
    public View.OnClickListener mOnClick;
    @NonNull
    public final ImageView backBtn;
    @NonNull
    public final ConstraintLayout backCl;
    @NonNull
    public final TextView codeTipsTv;
    @NonNull
    public final TextView numberTipsTv;
    @NonNull
    public final ConstraintLayout phoneCodeParent;
    @NonNull
    public final EditText phoneEt;
    @NonNull
    public final LinearLayout phoneLl;
    @NonNull
    public final TextView phoneNumberFormatTips;
    @NonNull
    public final TextView phoneNumberHint;
    @NonNull
    public final ConstraintLayout phoneNumberParent;
    @NonNull
    public final ConstraintLayout shareChatRoomMainCl;
    @NonNull
    public final ConstraintLayout toolBar;
    @NonNull
    public final VerificationCodeInputView verificationCode;
    @NonNull
    public final TextView verificationCodeHint;
    @NonNull
    public final OverlapStrokeTextView verificationCodeTv;

    public PhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backBtn, ConstraintLayout backCl, TextView codeTipsTv, TextView numberTipsTv,
            ConstraintLayout phoneCodeParent, EditText phoneEt, LinearLayout phoneLl,
            TextView phoneNumberFormatTips, TextView phoneNumberHint,
            ConstraintLayout phoneNumberParent, ConstraintLayout shareChatRoomMainCl,
            ConstraintLayout toolBar, VerificationCodeInputView verificationCode,
            TextView verificationCodeHint, OverlapStrokeTextView verificationCodeTv) {
        // The local field count is passed through unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.backCl = backCl;
        this.codeTipsTv = codeTipsTv;
        this.numberTipsTv = numberTipsTv;
        this.phoneCodeParent = phoneCodeParent;
        this.phoneEt = phoneEt;
        this.phoneLl = phoneLl;
        this.phoneNumberFormatTips = phoneNumberFormatTips;
        this.phoneNumberHint = phoneNumberHint;
        this.phoneNumberParent = phoneNumberParent;
        this.shareChatRoomMainCl = shareChatRoomMainCl;
        this.toolBar = toolBar;
        this.verificationCode = verificationCode;
        this.verificationCodeHint = verificationCodeHint;
        this.verificationCodeTv = verificationCodeTv;
    }

    /**
     * The subclass stores the listener; the base class has no default body.
     */
    public abstract void setOnClick(@Nullable View.OnClickListener onClick);

    @Nullable
    public View.OnClickListener getOnClick() {
        // Returns the listener stored by setOnClick, or null before any call.
        return mOnClick;
    }

    @NonNull
    public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, attaching to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.phone_login and returns the binding typed as PhoneLoginBinding.
        return ViewDataBinding.<PhoneLoginBinding>inflateInternal(inflater, R.layout.phone_login, root, attachToRoot, component);
    }

    @NonNull
    public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false creates the view detached.
        return ViewDataBinding.<PhoneLoginBinding>inflateInternal(inflater, R.layout.phone_login, null, false, component);
    }

    public static PhoneLoginBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view inflated from phone_login, cast to this type.
        return (PhoneLoginBinding)bind(component, view, R.layout.phone_login);
    }
}
