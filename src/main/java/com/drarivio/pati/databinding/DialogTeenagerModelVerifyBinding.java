/*
 * Gives typed access to the dialog_teenager_model_verify layout: a hint text, a
 * VerificationCodeInputView for the code, an error text and two buttons, plus one bindable click
 * listener. Callers inflate or bind through the static factories, which pass
 * R.layout.dialog_teenager_model_verify to the library, then call setOnClick. The subclass stores
 * the listener in mOnClick and applies it to the buttons on the next binding pass.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.sytaren.view.VerificationCodeInputView;

/**
 * Binding for dialog_teenager_model_verify: the hint, the password input, the error text
 * and the verify and skip buttons.
 */
public abstract class DialogTeenagerModelVerifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogBtnVerify;

  @NonNull
  public final TextView dialogJumpBtn;

  @NonNull
  public final VerificationCodeInputView dialogPasswordCode;

  @NonNull
  public final TextView passwordErrorWarn;

  @NonNull
  public final TextView windowContent;

  /**
   * Holds the listener last given to setOnClick and may be null; getOnClick and the subclass's
   * binding pass both read it.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  public DialogTeenagerModelVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogBtnVerify, TextView dialogJumpBtn,
      VerificationCodeInputView dialogPasswordCode, TextView passwordErrorWarn,
      TextView windowContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogBtnVerify = dialogBtnVerify;
    this.dialogJumpBtn = dialogJumpBtn;
    this.dialogPasswordCode = dialogPasswordCode;
    this.passwordErrorWarn = passwordErrorWarn;
    this.windowContent = windowContent;
  }

  /**
   * The subclass stores the listener and schedules a rebind; a null value clears the handler from
   * both buttons on the next pass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  /**
   * Returns the stored listener as is, even if the pass that applies it to the buttons has not run
   * yet.
   */
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static DialogTeenagerModelVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeenagerModelVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTeenagerModelVerifyBinding>inflateInternal(inflater, R.layout.dialog_teenager_model_verify, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTeenagerModelVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeenagerModelVerifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogTeenagerModelVerifyBinding>inflateInternal(inflater, R.layout.dialog_teenager_model_verify, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using DataBindingUtil's default
   * component.
   */
  public static DialogTeenagerModelVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTeenagerModelVerifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogTeenagerModelVerifyBinding)bind(component, view, R.layout.dialog_teenager_model_verify);
  }
}
