/*
 * Gives typed access to the views of the fragment_name_birth_input layout, which include
 * TextViews, ImageViews, an AppCompatEditText, ConstraintLayouts, a LinearLayout, an
 * OverlapStrokeTextView and an included layout held as its own CommonToolBarBinding in topBar. The
 * class declares no bindable variables, so it only hands views to code that wires them up itself.
 * Every static inflate and bind overload reaches ViewDataBinding with
 * R.layout.fragment_name_birth_input. The overloads without a component argument fill in
 * DataBindingUtil's default component.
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

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

/**
 * All fields are final and assigned once in the constructor, so a binding's views cannot be
 * replaced after inflation.
 */
public abstract class FragmentNameBirthInputBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final TextView birthdaySelect;

  @NonNull
  public final ImageView femaleBtn;

  @NonNull
  public final TextView femaleTv;

  @NonNull
  public final ConstraintLayout genderCl;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final ImageView maleBtn;

  @NonNull
  public final TextView maleTv;

  @NonNull
  public final AppCompatEditText nameEdit;

  @NonNull
  public final TextView nameEditWarn;

  @NonNull
  public final TextView nameHintChoose;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final ConstraintLayout personInfoCl;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final OverlapStrokeTextView saveTv;

  /**
   * topBar is a nested binding, not a view. The included layout's views are reached through its
   * own fields.
   */
  @NonNull
  public final CommonToolBarBinding topBar;

  /**
   * The references are stored in the order given. Many parameters share the TextView or
   * ConstraintLayout type, so a caller that swaps two of them still compiles but wires the wrong
   * view into a field.
   */
  public FragmentNameBirthInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView birthdayLabel, TextView birthdaySelect, ImageView femaleBtn,
      TextView femaleTv, ConstraintLayout genderCl, TextView genderLabel, ImageView maleBtn,
      TextView maleTv, AppCompatEditText nameEdit, TextView nameEditWarn, TextView nameHintChoose,
      TextView nameLabel, ConstraintLayout parent, ConstraintLayout personInfoCl, LinearLayout save,
      OverlapStrokeTextView saveTv, CommonToolBarBinding topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayLabel = birthdayLabel;
    this.birthdaySelect = birthdaySelect;
    this.femaleBtn = femaleBtn;
    this.femaleTv = femaleTv;
    this.genderCl = genderCl;
    this.genderLabel = genderLabel;
    this.maleBtn = maleBtn;
    this.maleTv = maleTv;
    this.nameEdit = nameEdit;
    this.nameEditWarn = nameEditWarn;
    this.nameHintChoose = nameHintChoose;
    this.nameLabel = nameLabel;
    this.parent = parent;
    this.personInfoCl = personInfoCl;
    this.save = save;
    this.saveTv = saveTv;
    this.topBar = topBar;
  }

  @NonNull
  public static FragmentNameBirthInputBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload goes through the component form, which inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentNameBirthInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNameBirthInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root as a child; with root null,
    // attachToRoot has no effect.
    return ViewDataBinding.<FragmentNameBirthInputBinding>inflateInternal(inflater, R.layout.fragment_name_birth_input, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentNameBirthInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNameBirthInputBinding>inflateInternal(inflater, R.layout.fragment_name_birth_input, null, false, component);
  }

  public static FragmentNameBirthInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNameBirthInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to fragment_name_birth_input.
    return (FragmentNameBirthInputBinding)bind(component, view, R.layout.fragment_name_birth_input);
  }
}
