/*
 * Gives typed access to the views of the fragment_setting layout. These are LabelBarView rows,
 * three AppCompatEditText fields with their title and warning TextViews, an AppCompatTextView,
 * ImageViews, a ConstraintLayout tool bar with two TextViews, a NestedScrollView and further
 * TextViews. One bindable variable, a View.OnClickListener in mOnClick, can be set on the binding.
 * setOnClick is abstract, so a subclass decides how the listener is stored and applied, while
 * getOnClick reads the field directly. Inflation and binding go through ViewDataBinding with
 * R.layout.fragment_setting, and the overloads without a component fill in DataBindingUtil's
 * default.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.view.LabelBarView;

/**
 * Each view reference is final, marked non-null and fixed once at construction.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final LabelBarView about;

  @NonNull
  public final LabelBarView address;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LabelBarView birthday;

  @NonNull
  public final LabelBarView certification;

  @NonNull
  public final LabelBarView feedback;

  @NonNull
  public final LabelBarView gender;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView logout;

  @NonNull
  public final AppCompatEditText nick;

  @NonNull
  public final TextView nickRepeatChoose;

  @NonNull
  public final TextView nickTitle;

  @NonNull
  public final TextView nickWarn;

  @NonNull
  public final AppCompatEditText pet;

  @NonNull
  public final AppCompatTextView petAdopt;

  @NonNull
  public final TextView petTitle;

  @NonNull
  public final TextView petWarning;

  @NonNull
  public final NestedScrollView setScrollView;

  @NonNull
  public final AppCompatEditText sign;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView signWarning;

  @NonNull
  public final LabelBarView teenagerModel;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final TextView toolbarSend;

  @NonNull
  public final LabelBarView unregister;

  @NonNull
  public final TextView userGroup;

  /**
   * Only the abstract setter gives a subclass the chance to react to a new listener. A direct
   * write to this public field bypasses it.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * The parameters follow the alphabetical order of the field names, and the caller must pass them
   * in that order. Many share the LabelBarView, TextView or AppCompatEditText type, so a swapped
   * pair still compiles but wires the wrong view.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LabelBarView about, LabelBarView address, ImageView backBtn, LabelBarView birthday,
      LabelBarView certification, LabelBarView feedback, LabelBarView gender, ImageView icon,
      TextView logout, AppCompatEditText nick, TextView nickRepeatChoose, TextView nickTitle,
      TextView nickWarn, AppCompatEditText pet, AppCompatTextView petAdopt, TextView petTitle,
      TextView petWarning, NestedScrollView setScrollView, AppCompatEditText sign,
      TextView signTitle, TextView signWarning, LabelBarView teenagerModel, ConstraintLayout toolBar,
      TextView toolBarTitle, TextView toolbarSend, LabelBarView unregister, TextView userGroup) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.address = address;
    this.backBtn = backBtn;
    this.birthday = birthday;
    this.certification = certification;
    this.feedback = feedback;
    this.gender = gender;
    this.icon = icon;
    this.logout = logout;
    this.nick = nick;
    this.nickRepeatChoose = nickRepeatChoose;
    this.nickTitle = nickTitle;
    this.nickWarn = nickWarn;
    this.pet = pet;
    this.petAdopt = petAdopt;
    this.petTitle = petTitle;
    this.petWarning = petWarning;
    this.setScrollView = setScrollView;
    this.sign = sign;
    this.signTitle = signTitle;
    this.signWarning = signWarning;
    this.teenagerModel = teenagerModel;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.toolbarSend = toolbarSend;
    this.unregister = unregister;
    this.userGroup = userGroup;
  }

  /**
   * Null is allowed by the annotation, and what happens to the listener depends entirely on the
   * subclass.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener OnClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    // Returns the last listener stored in mOnClick, or null if none has been stored.
    return this.mOnClick;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, by way of the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated fragment_setting tree. When attachToRoot is true, the
    // tree is also added to root.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument form with root null and attachToRoot false, so no layout
    // parameters come from a parent.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
