/*
 * Holds direct references to the views of the fragment_unregister layout so callers can reach them
 * without looking each one up by id. The views form three groups: a title bar with a back button,
 * a risk notice with its confirm button, and an unregister panel with confirm and cancel buttons
 * and a check box. The class declares no bindable variables, so nothing is pushed into these views
 * by data binding. The static inflate and bind methods hand the layout id to ViewDataBinding,
 * which builds the concrete subclass and fills these fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

/**
 * Abstract binding whose final fields are set once, in the constructor, and never change
 * afterwards.
 */
public abstract class FragmentUnregisterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RelativeLayout riskContainer;

  @NonNull
  public final AppCompatTextView riskContent1;

  @NonNull
  public final AppCompatTextView riskContent1Title;

  @NonNull
  public final AppCompatTextView riskContent2;

  @NonNull
  public final AppCompatTextView riskContent2Title;

  @NonNull
  public final AppCompatTextView riskContentTips;

  @NonNull
  public final OverlapStrokeTextView riskOk;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final LinearLayout unregisterBtnContainer;

  @NonNull
  public final OverlapStrokeTextView unregisterCancel;

  @NonNull
  public final AppCompatCheckBox unregisterCb;

  @NonNull
  public final RelativeLayout unregisterContainer;

  @NonNull
  public final AppCompatTextView unregisterContent1;

  @NonNull
  public final AppCompatTextView unregisterContent2;

  @NonNull
  public final AppCompatTextView unregisterContent3;

  @NonNull
  public final AppCompatTextView unregisterContentTips;

  @NonNull
  public final OverlapStrokeTextView unregisterOk;

  /**
   * The subclass has to pass the views in exactly this parameter order, because each argument is
   * stored straight into the field of the same name.
   */
  public FragmentUnregisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, RelativeLayout riskContainer, AppCompatTextView riskContent1,
      AppCompatTextView riskContent1Title, AppCompatTextView riskContent2,
      AppCompatTextView riskContent2Title, AppCompatTextView riskContentTips,
      OverlapStrokeTextView riskOk, AppCompatTextView title, RelativeLayout titleContainer,
      LinearLayout unregisterBtnContainer, OverlapStrokeTextView unregisterCancel,
      AppCompatCheckBox unregisterCb, RelativeLayout unregisterContainer,
      AppCompatTextView unregisterContent1, AppCompatTextView unregisterContent2,
      AppCompatTextView unregisterContent3, AppCompatTextView unregisterContentTips,
      OverlapStrokeTextView unregisterOk) {
    // Hands the root view and the local field count to ViewDataBinding, which uses them to track
    // rebinds before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.riskContainer = riskContainer;
    this.riskContent1 = riskContent1;
    this.riskContent1Title = riskContent1Title;
    this.riskContent2 = riskContent2;
    this.riskContent2Title = riskContent2Title;
    this.riskContentTips = riskContentTips;
    this.riskOk = riskOk;
    this.title = title;
    this.titleContainer = titleContainer;
    this.unregisterBtnContainer = unregisterBtnContainer;
    this.unregisterCancel = unregisterCancel;
    this.unregisterCb = unregisterCb;
    this.unregisterContainer = unregisterContainer;
    this.unregisterContent1 = unregisterContent1;
    this.unregisterContent2 = unregisterContent2;
    this.unregisterContent3 = unregisterContent3;
    this.unregisterContentTips = unregisterContentTips;
    this.unregisterOk = unregisterOk;
  }

  /**
   * Inflates the layout under the optional root and uses the default binding component, which is
   * what most callers need.
   */
  @NonNull
  public static FragmentUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the view is not attached, and layout parameters from a parent are not
   * applied.
   */
  @NonNull
  public static FragmentUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that already exists; its root has to come from fragment_unregister for the cast
   * further down to hold.
   */
  public static FragmentUnregisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for an explicit binding component; the plain overloads above pass DataBindingUtil's
   * default component into this one.
   */
  @Deprecated
  @NonNull
  public static FragmentUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so no cast is needed on the result.
    return ViewDataBinding.<FragmentUnregisterBinding>inflateInternal(inflater, R.layout.fragment_unregister, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new view is not added to any parent.
    return ViewDataBinding.<FragmentUnregisterBinding>inflateInternal(inflater, R.layout.fragment_unregister, null, false, component);
  }

  @Deprecated
  public static FragmentUnregisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the library lookup is cast to this type, which assumes the view was inflated
    // from this same layout.
    return (FragmentUnregisterBinding)bind(component, view, R.layout.fragment_unregister);
  }
}
