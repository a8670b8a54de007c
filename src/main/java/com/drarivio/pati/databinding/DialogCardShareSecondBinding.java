/*
 * Exposes the four views of the dialog_card_share_second layout as final fields: the share text,
 * the channel row, its icon and its label. It also provides inflate and bind factories for that
 * layout. The shorter overloads add DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass R.layout.dialog_card_share_second to the library so it can construct
 * the matching subclass and fill these fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

/**
 * Binding for dialog_card_share_second: the share text and the channel button with its icon
 * and label.
 */
public abstract class DialogCardShareSecondBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareChannel;

  @NonNull
  public final ImageView shareChannelIv;

  @NonNull
  public final LinearLayout shareChannelParent;

  @NonNull
  public final TextView shareContent;

  /**
   * Stores views the subclass has already located; the parameter order, not the order in the
   * layout, decides which view lands in which field.
   */
  public DialogCardShareSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareChannel, ImageView shareChannelIv, LinearLayout shareChannelParent,
      TextView shareContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareChannel = shareChannel;
    this.shareChannelIv = shareChannelIv;
    this.shareChannelParent = shareChannelParent;
    this.shareContent = shareContent;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when it is false, root still
   * supplies layout params for the returned view.
   */
  @NonNull
  public static DialogCardShareSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardShareSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCardShareSecondBinding>inflateInternal(inflater, R.layout.dialog_card_share_second, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCardShareSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCardShareSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCardShareSecondBinding>inflateInternal(inflater, R.layout.dialog_card_share_second, null, false, component);
  }

  /**
   * Wraps a view inflated elsewhere from this layout; the layout id passed on tells the library
   * which binding class to create.
   */
  public static DialogCardShareSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCardShareSecondBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCardShareSecondBinding)bind(component, view, R.layout.dialog_card_share_second);
  }
}
