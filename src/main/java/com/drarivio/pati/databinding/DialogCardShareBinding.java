/*
 * Holds the three share-channel text views of the dialog_card_share layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in the library's inflateInternal or bind call with
 * R.layout.dialog_card_share, which picks the concrete subclass and fills these fields; callers
 * then reach the buttons through the public fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Binding for dialog_card_share: one button per share channel.
 */
public abstract class DialogCardShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView cardShareQq;

  @NonNull
  public final TextView cardShareSina;

  @NonNull
  public final TextView cardShareWx;

  /**
   * Receives views the subclass has already looked up, in this parameter order, and only stores
   * them; _localFieldCount tells the base class how many observable fields to track.
   */
  public DialogCardShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cardShareQq, TextView cardShareSina, TextView cardShareWx) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardShareQq = cardShareQq;
    this.cardShareSina = cardShareSina;
    this.cardShareWx = cardShareWx;
  }

  @NonNull
  public static DialogCardShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCardShareBinding>inflateInternal(inflater, R.layout.dialog_card_share, root, attachToRoot, component);
  }

  /**
   * With no parent ViewGroup, nothing is attached and the root view's layout_ attributes have no
   * container to be read against.
   */
  @NonNull
  public static DialogCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCardShareBinding>inflateInternal(inflater, R.layout.dialog_card_share, null, false, component);
  }

  public static DialogCardShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCardShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCardShareBinding)bind(component, view, R.layout.dialog_card_share);
  }
}
