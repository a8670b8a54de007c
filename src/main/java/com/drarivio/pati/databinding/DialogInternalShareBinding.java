/*
 * Exposes the eight views of dialog_internal_share plus one bindable click listener, with static
 * bind and inflate factories. Each factory ends in the base bind or inflateInternal with that
 * layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * listener is read through getClick from the mClick field, while writes go through the abstract
 * setClick so the subclass can mark itself dirty and rebind.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class DialogInternalShareBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText messageTv;

  @NonNull
  public final OverlapStrokeTextView negative;

  @NonNull
  public final OverlapStrokeTextView positive;

  @NonNull
  public final TextView sendToTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Public so the subclass and the binding framework can reach it. Assigning it directly bypasses
   * setClick, so no change notification is sent, though clicks still read the new value when they
   * arrive.
   */
  @Bindable
  public View.OnClickListener mClick;

  /**
   * Parameter order must match the subclass call. Same-typed parameters, such as the three
   * TextViews or the two OverlapStrokeTextViews, can be swapped without a compile error.
   */
  public DialogInternalShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLl, TextView contentTv, ImageView icon, EditText messageTv,
      OverlapStrokeTextView negative, OverlapStrokeTextView positive, TextView sendToTv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.icon = icon;
    this.messageTv = messageTv;
    this.negative = negative;
    this.positive = positive;
    this.sendToTv = sendToTv;
    this.titleTv = titleTv;
  }

  public static DialogInternalShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInternalShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInternalShareBinding)bind(component, view, R.layout.dialog_internal_share);
  }

  @NonNull
  public static DialogInternalShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInternalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInternalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogInternalShareBinding)inflateInternal(inflater, R.layout.dialog_internal_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogInternalShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogInternalShareBinding)inflateInternal(inflater, R.layout.dialog_internal_share, null, false, component);
  }

  /**
   * The implementation stores the listener, sets a dirty bit and requests a rebind. Passing null
   * makes clicks on negative and positive do nothing.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }
}
