/*
 * Gives typed access to the views of the conversation_list_group_item layout and holds the three
 * values a group row binds: a ConversationBean, an ItemClickListener and the row position. Callers
 * get an instance from an inflate overload, which builds the layout, or from bind, which wraps an
 * already inflated root view. In both cases ViewDataBinding creates the concrete subclass. That
 * subclass implements the setters so it can mark what changed and schedule a rebind, while the
 * getters here just return the stored fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ConversationBean;

public abstract class ConversationListGroupItemBinding extends ViewDataBinding {
  @NonNull
  public final ConversationGroupIconLayout1Binding avatarLl;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView messageNotNotifyIv;

  @NonNull
  public final ImageView messageNotNotifyPointIv;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unreadCount;

  /**
   * Set through setBean in the subclass and read there when the row is clicked, so it may still be
   * null when a click arrives.
   */
  @Bindable
  public ConversationBean mBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  /**
   * Stores only the view references; _localFieldCount tells ViewDataBinding how many observable
   * local fields to track.
   */
  public ConversationListGroupItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConversationGroupIconLayout1Binding avatarLl, ConstraintLayout cl,
      ImageView messageNotNotifyIv, ImageView messageNotNotifyPointIv, TextView summary,
      TextView time, TextView title, TextView unreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLl = avatarLl;
    this.cl = cl;
    this.messageNotNotifyIv = messageNotNotifyIv;
    this.messageNotNotifyPointIv = messageNotNotifyPointIv;
    this.summary = summary;
    this.time = time;
    this.title = title;
    this.unreadCount = unreadCount;
  }

  public abstract void setBean(@Nullable ConversationBean bean);

  @Nullable
  public ConversationBean getBean() {
    return mBean;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ConversationListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the row is added to root,
    // otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationListGroupItemBinding>inflateInternal(inflater, R.layout.conversation_list_group_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationListGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the row's root gets no layout parameters
    // from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationListGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConversationListGroupItemBinding>inflateInternal(inflater, R.layout.conversation_list_group_item, null, false, component);
  }

  public static ConversationListGroupItemBinding bind(@NonNull View view) {
    // The view must be the root of a conversation_list_group_item layout, since the result is cast
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationListGroupItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConversationListGroupItemBinding)bind(component, view, R.layout.conversation_list_group_item);
  }
}
