/*
 * Abstract binding for the layout_share_chat_dialog layout. It holds final references to eight
 * views (cancel text and its row, gold text, person and title icons, title background, main
 * ConstraintLayout and RecyclerView) and one bindable click listener. The listener's setter is
 * abstract and its getter reads mOnClick, so a subclass controls how a new listener reaches the
 * views. Static factories inflate the layout or bind an existing view, using DataBindingUtil's
 * default component when none is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class LayoutShareChatDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final LinearLayout cancelBtnLl;

  @NonNull
  public final TextView contentGoldTv;

  @NonNull
  public final ImageView personIv;

  @NonNull
  public final ConstraintLayout shareChatRoomMainCl;

  @NonNull
  public final RecyclerView shareChatRv;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleBgV;

  @NonNull
  public final ImageView titleIv;

  /**
   * Holds whatever the subclass setter last stored; null until one is set.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * Stores the views in the order given, so a subclass must pass them in this parameter order.
   */
  public LayoutShareChatDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelBtn, LinearLayout cancelBtnLl, TextView contentGoldTv,
      ImageView personIv, ConstraintLayout shareChatRoomMainCl, RecyclerView shareChatRv,
      View titleBgV, ImageView titleIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.cancelBtnLl = cancelBtnLl;
    this.contentGoldTv = contentGoldTv;
    this.personIv = personIv;
    this.shareChatRoomMainCl = shareChatRoomMainCl;
    this.shareChatRv = shareChatRv;
    this.titleBgV = titleBgV;
    this.titleIv = titleIv;
  }

  /**
   * A subclass implements this to store the listener and decide whether views are rebound with it.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutShareChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static LayoutShareChatDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareChatDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class build the matching concrete binding, which is then cast.
    return (LayoutShareChatDialogBinding)bind(component, view, R.layout.layout_share_chat_dialog);
  }

  @Deprecated
  @NonNull
  public static LayoutShareChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutShareChatDialogBinding)inflateInternal(inflater, R.layout.layout_share_chat_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareChatDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutShareChatDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // parent.
    return (LayoutShareChatDialogBinding)inflateInternal(inflater, R.layout.layout_share_chat_dialog, null, false, component);
  }
}
