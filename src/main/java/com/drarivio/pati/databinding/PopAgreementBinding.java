/*
 * Declares the typed view references and the single click-listener variable for the agreement
 * popup layout, plus the static entry points that build a binding for it. Every inflate and bind
 * overload funnels into ViewDataBinding.inflateInternal or bind with R.layout.pop_agreement. There
 * the data binding library picks the concrete subclass, whose constructor fills these final fields
 * once.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class PopAgreementBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cancel;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final LinearLayout ok;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView permissionContent;

  @NonNull
  public final AppCompatTextView permissionContentMore;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Holds the listener set through the subclass's setOnClick; getOnClick returns it as is, and it
   * is null until set.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  public PopAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cancel, AppCompatTextView content, LinearLayout ok,
      ConstraintLayout parent, AppCompatTextView permissionContent,
      AppCompatTextView permissionContentMore, AppCompatTextView title) {
    // The superclass receives the root and local field count before the seven view fields are
    // assigned in the order the subclass passes them.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.content = content;
    this.ok = ok;
    this.parent = parent;
    this.permissionContent = permissionContent;
    this.permissionContentMore = permissionContentMore;
    this.title = title;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static PopAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; the deprecated overload that takes a component
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<PopAgreementBinding>inflateInternal(inflater, R.layout.pop_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static PopAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the popup's root gets no parent layout parameters.
    return ViewDataBinding.<PopAgreementBinding>inflateInternal(inflater, R.layout.pop_agreement, null, false, component);
  }

  public static PopAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast holds because the layout id pairs the view with a
    // PopAgreementBinding.
    return (PopAgreementBinding)bind(component, view, R.layout.pop_agreement);
  }
}
