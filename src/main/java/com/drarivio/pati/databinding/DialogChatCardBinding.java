/*
 * Holds typed references to the nine views of the dialog_chat_card layout and offers static
 * factories that create an instance or attach one to a view. Each bind and inflate overload ends
 * in one of two base-class calls, bind or inflateInternal, with R.layout.dialog_chat_card and a
 * binding component. DataBindingUtil.getDefaultComponent() is used when no component is given. The
 * concrete subclass supplies the views through the constructor, so the fields are set once and
 * stay final.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class DialogChatCardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView chatCardAge;

  @NonNull
  public final LinearLayout chatCardAgeSign;

  @NonNull
  public final AppCompatImageView chatCardAvatar;

  @NonNull
  public final AppCompatImageView chatCardClose;

  @NonNull
  public final AppCompatTextView chatCardDesc;

  @NonNull
  public final OverlapStrokeTextView chatCardFollow;

  @NonNull
  public final AppCompatTextView chatCardName;

  @NonNull
  public final AppCompatTextView chatCardSign;

  @NonNull
  public final RelativeLayout chatCardTop;

  /**
   * Takes the views in the exact order the subclass passes them. Reordering parameters of the same
   * type, such as the four AppCompatTextViews, would still compile but would silently swap the
   * fields.
   */
  public DialogChatCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView chatCardAge, LinearLayout chatCardAgeSign,
      AppCompatImageView chatCardAvatar, AppCompatImageView chatCardClose,
      AppCompatTextView chatCardDesc, OverlapStrokeTextView chatCardFollow,
      AppCompatTextView chatCardName, AppCompatTextView chatCardSign, RelativeLayout chatCardTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatCardAge = chatCardAge;
    this.chatCardAgeSign = chatCardAgeSign;
    this.chatCardAvatar = chatCardAvatar;
    this.chatCardClose = chatCardClose;
    this.chatCardDesc = chatCardDesc;
    this.chatCardFollow = chatCardFollow;
    this.chatCardName = chatCardName;
    this.chatCardSign = chatCardSign;
    this.chatCardTop = chatCardTop;
  }

  /**
   * Attaches to an already inflated view rather than inflating a new one, and routes through the
   * two-argument overload with the default component.
   */
  public static DialogChatCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChatCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives the layout id, which ties the result to dialog_chat_card; the cast
    // assumes that result is this binding type.
    return (DialogChatCardBinding)bind(component, view, R.layout.dialog_chat_card);
  }

  @NonNull
  public static DialogChatCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogChatCardBinding)inflateInternal(inflater, R.layout.dialog_chat_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogChatCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogChatCardBinding)inflateInternal(inflater, R.layout.dialog_chat_card, null, false, component);
  }
}
