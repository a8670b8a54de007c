/*
 * Declares the view references and bindable variables for the chat-group list row, including a
 * nested binding for the included group avatar layout. Static factories inflate
 * contacts_group_rv_item or bind an existing view. Callers set the group bean, click listener and
 * position through the abstract setters, which the subclass implements to flag a rebind. The
 * getters return the stored fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ChatGroupBean;

public abstract class ContactsGroupRvItemBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included avatar layout rather than a plain view, and that layout's
   * own views are reached through this object.
   */
  @NonNull
  public final ConversationGroupIconLayout1Binding avatarLl;

  @NonNull
  public final TextView friendGroupName;

  @NonNull
  public final LinearLayout friendGroupNameParent;

  /**
   * Only its name is shown in this layout, and it is handed to the click listener unchanged.
   */
  @Bindable
  public ChatGroupBean mFriendGroupBean;

  @Bindable
  public ItemClickListener mItemClick;

  @Bindable
  public int mPosition;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Arguments arrive in parameter order from the subclass's bindings array; the subclass passes
   * _localFieldCount as one for the observed nested avatar binding.
   */
  public ContactsGroupRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConversationGroupIconLayout1Binding avatarLl, TextView friendGroupName,
      LinearLayout friendGroupNameParent, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLl = avatarLl;
    this.friendGroupName = friendGroupName;
    this.friendGroupNameParent = friendGroupNameParent;
    this.rootView = rootView;
  }

  public abstract void setFriendGroupBean(@Nullable ChatGroupBean friendGroupBean);

  @Nullable
  public ChatGroupBean getFriendGroupBean() {
    return mFriendGroupBean;
  }

  public abstract void setItemClick(@Nullable ItemClickListener itemClick);

  @Nullable
  public ItemClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ContactsGroupRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactsGroupRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsGroupRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the caller adds the returned root to a container.
    return ViewDataBinding.<ContactsGroupRvItemBinding>inflateInternal(inflater, R.layout.contacts_group_rv_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContactsGroupRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactsGroupRvItemBinding>inflateInternal(inflater, R.layout.contacts_group_rv_item, root, attachToRoot, component);
  }

  public static ContactsGroupRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsGroupRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from contacts_group_rv_item.
    return (ContactsGroupRvItemBinding)bind(component, view, R.layout.contacts_group_rv_item);
  }
}
