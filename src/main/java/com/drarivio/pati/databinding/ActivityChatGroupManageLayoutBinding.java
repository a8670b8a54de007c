/*
 * Holds typed references to the views of the activity_chat_group_manage_layout layout: a toolbar
 * with back image and title, a member RecyclerView, a name EditText inside a LinearLayout, a tips
 * text, a masking view, and cancel and confirm texts for editing the name and for removing
 * members. It also holds one bindable View.OnClickListener named click, which the concrete
 * subclass wires so that taps on these views reach it. The static factories inflate the layout or
 * wrap an inflated view; the component-free overloads fetch DataBindingUtil's default component
 * and forward to the deprecated ones, which pass the layout id to ViewDataBinding.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class ActivityChatGroupManageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView chatGroupEditNameCancelTv;

  @NonNull
  public final TextView chatGroupEditNameSureTv;

  @NonNull
  public final TextView chatGroupManageTv;

  @NonNull
  public final RecyclerView chatGroupMemberManagerRv;

  @NonNull
  public final EditText chatGroupNameEt;

  @NonNull
  public final LinearLayout chatGroupNameLl;

  @NonNull
  public final TextView chatGroupNameTipsTv;

  @NonNull
  public final TextView chatGroupRemoveCancelTv;

  @NonNull
  public final TextView chatGroupRemoveSureTv;

  @NonNull
  public final View editMasked;

  @Bindable
  public View.OnClickListener click;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  public ActivityChatGroupManageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView chatGroupEditNameCancelTv, TextView chatGroupEditNameSureTv,
      TextView chatGroupManageTv, RecyclerView chatGroupMemberManagerRv, EditText chatGroupNameEt,
      LinearLayout chatGroupNameLl, TextView chatGroupNameTipsTv, TextView chatGroupRemoveCancelTv,
      TextView chatGroupRemoveSureTv, View editMasked, TextView selectedTitle,
      ConstraintLayout toolbar, ImageView toolbarBack) {
    // The base constructor must run before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatGroupEditNameCancelTv = chatGroupEditNameCancelTv;
    this.chatGroupEditNameSureTv = chatGroupEditNameSureTv;
    this.chatGroupManageTv = chatGroupManageTv;
    this.chatGroupMemberManagerRv = chatGroupMemberManagerRv;
    this.chatGroupNameEt = chatGroupNameEt;
    this.chatGroupNameLl = chatGroupNameLl;
    this.chatGroupNameTipsTv = chatGroupNameTipsTv;
    this.chatGroupRemoveCancelTv = chatGroupRemoveCancelTv;
    this.chatGroupRemoveSureTv = chatGroupRemoveSureTv;
    this.editMasked = editMasked;
    this.selectedTitle = selectedTitle;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * The concrete class stores the listener, marks it dirty and notifies observers; passing null is
   * allowed and makes taps do nothing.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    // Returns whatever setClick last stored, or null if it was never called.
    return click;
  }

  @NonNull
  public static ActivityChatGroupManageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatGroupManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached tree, so the caller must attach the
    // root view itself.
    return ViewDataBinding.<ActivityChatGroupManageLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_group_manage_layout, null, false, component);
  }

  @NonNull
  public static ActivityChatGroupManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatGroupManageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatGroupManageLayoutBinding>inflateInternal(inflater, R.layout.activity_chat_group_manage_layout, root, attachToRoot, component);
  }

  public static ActivityChatGroupManageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatGroupManageLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from activity_chat_group_manage_layout.
    return (ActivityChatGroupManageLayoutBinding)bind(component, view, R.layout.activity_chat_group_manage_layout);
  }
}
