/*
 * Exposes the views of the conversation_list_item layout, whose avatar is a plain ImageView and
 * which adds friendLabelTv, along with the bean, click listener and position a conversation row
 * binds. Instances come from inflate, which builds the layout, or from bind, which wraps an
 * existing root view. In both cases ViewDataBinding supplies the concrete subclass. The subclass
 * implements the setters so it can mark what changed and schedule a rebind, and the getters return
 * the stored fields unchanged.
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

public abstract class ConversationListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView friendLabelTv;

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
   * Written by setBean in the subclass and read there at click time; null is accepted.
   */
  @Bindable
  public ConversationBean mBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * Stays 0 until setPosition is called.
   */
  @Bindable
  public int mPosition;

  /**
   * _localFieldCount is the number of observable local fields ViewDataBinding tracks; the subclass
   * passes 0 because this layout nests no binding.
   */
  public ConversationListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ConstraintLayout cl, TextView friendLabelTv, ImageView messageNotNotifyIv,
      ImageView messageNotNotifyPointIv, TextView summary, TextView time, TextView title,
      TextView unreadCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cl = cl;
    this.friendLabelTv = friendLabelTv;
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
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; attachToRoot true adds the row to root, false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConversationListItemBinding>inflateInternal(inflater, R.layout.conversation_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the inflated root receives no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConversationListItemBinding>inflateInternal(inflater, R.layout.conversation_list_item, null, false, component);
  }

  public static ConversationListItemBinding bind(@NonNull View view) {
    // view must be the root of a conversation_list_item layout, as the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConversationListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ConversationListItemBinding)bind(component, view, R.layout.conversation_list_item);
  }
}
