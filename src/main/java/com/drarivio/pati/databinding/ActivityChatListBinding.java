/*
 * Declares the typed view holder for the chat screen layout: one final field per exposed view, the
 * nested binding of its included input layout, and one bindable click listener. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_chat_list, so callers get the concrete subclass that the binding machinery
 * picks for that layout. The constructor only stores the views it is handed. Wiring them to the
 * listener is left to the subclass through the abstract setClick.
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

public abstract class ActivityChatListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView chatFriendPersonalIv;

  @NonNull
  public final LinearLayout chatFriendPersonalPageBtn;

  @NonNull
  public final LinearLayout chatGroupManageLl;

  @NonNull
  public final TextView chatGroupMemberCountTv;

  @NonNull
  public final TextView chatGroupTitle;

  @NonNull
  public final ConstraintLayout chatGroupToolbar;

  @NonNull
  public final LinearLayout chatGroupToolbarBack;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView followBtn;

  @NonNull
  public final ConstraintLayout friendImpressionCl;

  @NonNull
  public final LinearLayout groupManagerLl;

  @NonNull
  public final ImageView impressionAvatarIv;

  /**
   * This is the binding of the included input layout, not a plain view, so its own views and
   * pending bindings are reached through this object.
   */
  @NonNull
  public final ChatActivityInputLayoutBinding inputLayout;

  @NonNull
  public final ImageView messageNotifyIv;

  @NonNull
  public final LinearLayout messageNotifyLl;

  @NonNull
  public final TextView messageNotifyTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView reportIv;

  @NonNull
  public final LinearLayout reportLl;

  @NonNull
  public final LinearLayout reportOutLl;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout toPersonCloseIv;

  @NonNull
  public final TextView toPersonTv;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * A single listener serves every clickable view in the layout. It stays null until setClick is
   * called, and getClick returns whatever was last stored here.
   */
  @Bindable
  public View.OnClickListener clickListener;

  /**
   * Each view argument is assigned to the field of the same name in the order given, so a subclass
   * must pass them in exactly this order. _localFieldCount is the number of observed fields and
   * goes straight to ViewDataBinding.
   */
  public ActivityChatListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView chatFriendPersonalIv, LinearLayout chatFriendPersonalPageBtn,
      LinearLayout chatGroupManageLl, TextView chatGroupMemberCountTv, TextView chatGroupTitle,
      ConstraintLayout chatGroupToolbar, LinearLayout chatGroupToolbarBack, TextView contentTv,
      ImageView followBtn, ConstraintLayout friendImpressionCl, LinearLayout groupManagerLl,
      ImageView impressionAvatarIv, ChatActivityInputLayoutBinding inputLayout,
      ImageView messageNotifyIv, LinearLayout messageNotifyLl, TextView messageNotifyTv,
      RecyclerView recyclerView, ImageView reportIv, LinearLayout reportLl,
      LinearLayout reportOutLl, ConstraintLayout rootView, TextView selectedTitle,
      TextView titleTv, LinearLayout toPersonCloseIv, TextView toPersonTv, LinearLayout toolbar,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatFriendPersonalIv = chatFriendPersonalIv;
    this.chatFriendPersonalPageBtn = chatFriendPersonalPageBtn;
    this.chatGroupManageLl = chatGroupManageLl;
    this.chatGroupMemberCountTv = chatGroupMemberCountTv;
    this.chatGroupTitle = chatGroupTitle;
    this.chatGroupToolbar = chatGroupToolbar;
    this.chatGroupToolbarBack = chatGroupToolbarBack;
    this.contentTv = contentTv;
    this.followBtn = followBtn;
    this.friendImpressionCl = friendImpressionCl;
    this.groupManagerLl = groupManagerLl;
    this.impressionAvatarIv = impressionAvatarIv;
    this.inputLayout = inputLayout;
    this.messageNotifyIv = messageNotifyIv;
    this.messageNotifyLl = messageNotifyLl;
    this.messageNotifyTv = messageNotifyTv;
    this.recyclerView = recyclerView;
    this.reportIv = reportIv;
    this.reportLl = reportLl;
    this.reportOutLl = reportOutLl;
    this.rootView = rootView;
    this.selectedTitle = selectedTitle;
    this.titleTv = titleTv;
    this.toPersonCloseIv = toPersonCloseIv;
    this.toPersonTv = toPersonTv;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * It is abstract so the subclass can both store the listener and mark itself for rebinding.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return clickListener;
  }

  /**
   * This convenience form supplies DataBindingUtil's default component and otherwise behaves
   * exactly like the four-argument form.
   */
  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatListBinding>inflateInternal(inflater, R.layout.activity_chat_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place the returned root in
   * the view hierarchy itself.
   */
  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatListBinding>inflateInternal(inflater, R.layout.activity_chat_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_chat_list instead of inflating a new one, again
   * using the default component.
   */
  public static ActivityChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because ViewDataBinding.bind returns the base binding type.
   */
  @Deprecated
  public static ActivityChatListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatListBinding)bind(component, view, R.layout.activity_chat_list);
  }
}
