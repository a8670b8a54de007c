/*
 * Binds the teenager_password_fragment view tree to nine typed view fields and one bindable
 * View.OnClickListener; one of the fields is a VerificationCodeInputView for entering the code. An
 * instance comes from the static inflate overloads, which inflate
 * R.layout.teenager_password_fragment, or from bind, which wraps a root that is already inflated.
 * Both routes pick the concrete subclass by that layout id. setOnClick is abstract, so how a new
 * listener reaches the views is left to the subclass, while getOnClick returns the stored field.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class TeenagerPasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final VerificationCodeInputView passwordCode;

  @NonNull
  public final TextView passwordErrorWarn;

  @NonNull
  public final TextView passwordHint;

  @NonNull
  public final OverlapStrokeTextView passwordNextBtn;

  @NonNull
  public final ConstraintLayout passwordParent;

  @NonNull
  public final TextView passwordRetrieve;

  @NonNull
  public final TextView passwordTitle;

  @NonNull
  public final ConstraintLayout toolBar;

  /**
   * The single bindable value; which of the views pass their clicks to it is decided by the
   * subclass.
   */
  @Bindable
  public View.OnClickListener onClick;

  /**
   * Views arrive in this fixed order. Four TextViews and two ConstraintLayouts share types, so
   * swapping them would compile but bind the wrong views.
   */
  public TeenagerPasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backBtn, VerificationCodeInputView passwordCode,
      TextView passwordErrorWarn, TextView passwordHint, OverlapStrokeTextView passwordNextBtn,
      ConstraintLayout passwordParent, TextView passwordRetrieve, TextView passwordTitle,
      ConstraintLayout toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.passwordCode = passwordCode;
    this.passwordErrorWarn = passwordErrorWarn;
    this.passwordHint = passwordHint;
    this.passwordNextBtn = passwordNextBtn;
    this.passwordParent = passwordParent;
    this.passwordRetrieve = passwordRetrieve;
    this.passwordTitle = passwordTitle;
    this.toolBar = toolBar;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return onClick;
  }

  @NonNull
  public static TeenagerPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeenagerPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeenagerPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflate overloads and bind all use this layout id, which is how the concrete binding
    // class is found.
    return ViewDataBinding.<TeenagerPasswordFragmentBinding>inflateInternal(inflater, R.layout.teenager_password_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeenagerPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeenagerPasswordFragmentBinding>inflateInternal(inflater, R.layout.teenager_password_fragment, null, false, component);
  }

  public static TeenagerPasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeenagerPasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a teenager_password_fragment layout; the cast assumes the lookup
    // by layout id returns this type.
    return (TeenagerPasswordFragmentBinding)bind(component, view, R.layout.teenager_password_fragment);
  }
}
