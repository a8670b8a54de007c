/*
 * Exposes twenty-one views of dialog_setting_certification as final public fields, set once
 * through the constructor, and provides static bind and inflate factories. Every factory ends in
 * the base bind or inflateInternal with this layout id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). No bindable variable or setter exists, so callers drive
 * the dialog by reading and writing these views directly, for example taking input text from the
 * two AppCompatEditText fields, name and number.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class DialogSettingCertificationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accept;

  @NonNull
  public final TextView acceptTv;

  @NonNull
  public final TextView award;

  @NonNull
  public final ImageView awardImage;

  @NonNull
  public final TextView awardNum;

  @NonNull
  public final ConstraintLayout certification;

  /**
   * Editable input. Its text comes from getText, which AppCompatEditText declares may return null.
   */
  @NonNull
  public final AppCompatEditText name;

  @NonNull
  public final TextView nameHint;

  @NonNull
  public final TextView nameWarn;

  @NonNull
  public final AppCompatEditText number;

  @NonNull
  public final TextView numberWarn;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final ImageView saveLoading;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final ImageView successAwardImage;

  @NonNull
  public final TextView successAwardNum;

  @NonNull
  public final ConstraintLayout successParent;

  @NonNull
  public final TextView successTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView toPersonCloseIv;

  /**
   * Arguments are positional and many share a type, such as the ten TextViews, four ImageViews and
   * three ConstraintLayouts. A caller that passes them out of order still compiles but fills the
   * wrong fields.
   */
  public DialogSettingCertificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout accept, TextView acceptTv, TextView award,
      ImageView awardImage, TextView awardNum, ConstraintLayout certification,
      AppCompatEditText name, TextView nameHint, TextView nameWarn, AppCompatEditText number,
      TextView numberWarn, ConstraintLayout parent, LinearLayout save, ImageView saveLoading,
      TextView saveTv, ImageView successAwardImage, TextView successAwardNum,
      ConstraintLayout successParent, TextView successTitle, TextView title,
      ImageView toPersonCloseIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accept = accept;
    this.acceptTv = acceptTv;
    this.award = award;
    this.awardImage = awardImage;
    this.awardNum = awardNum;
    this.certification = certification;
    this.name = name;
    this.nameHint = nameHint;
    this.nameWarn = nameWarn;
    this.number = number;
    this.numberWarn = numberWarn;
    this.parent = parent;
    this.save = save;
    this.saveLoading = saveLoading;
    this.saveTv = saveTv;
    this.successAwardImage = successAwardImage;
    this.successAwardNum = successAwardNum;
    this.successParent = successParent;
    this.successTitle = successTitle;
    this.title = title;
    this.toPersonCloseIv = toPersonCloseIv;
  }

  public static DialogSettingCertificationBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingCertificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the base bind returning a binding for this layout id.
    return (DialogSettingCertificationBinding)bind(component, view, R.layout.dialog_setting_certification);
  }

  @NonNull
  public static DialogSettingCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, passing a null root and attachToRoot false through the component
    // overload, so the caller must add the root view where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSettingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSettingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters for the
    // inflated view and does not receive it as a child.
    return (DialogSettingCertificationBinding)inflateInternal(inflater, R.layout.dialog_setting_certification, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogSettingCertificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSettingCertificationBinding)inflateInternal(inflater, R.layout.dialog_setting_certification, null, false, component);
  }
}
