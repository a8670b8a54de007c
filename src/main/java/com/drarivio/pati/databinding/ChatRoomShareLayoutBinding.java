/*
 * Declares the share-item binding: two views, img and text, and three bindable variables, namely
 * the click listener, the item position and the ShareIconBean. The concrete subclass implements
 * the three setters, while the getters here only return the stored fields. The static inflate and
 * bind methods tie the binding to chat_room_share_layout, and the short overloads supply
 * DataBindingUtil's default component.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ShareIconBean;

/**
 * Binding for chat_room_share_layout: the icon and label of one chat-room share item. The item's
 * click reports position and shareBean to itemClickListener.
 */
public abstract class ChatRoomShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  /**
   * Both object variables start null, so getItemClickListener and getShareBean return null until
   * their setters run.
   */
  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * An int, so it reads 0 until setPosition is called; the value from one bind stays on the
   * binding until the next setPosition.
   */
  @Bindable
  public int mPosition;

  @Bindable
  public ShareIconBean mShareBean;

  public ChatRoomShareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.text = text;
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

  public abstract void setShareBean(@Nullable ShareIconBean shareBean);

  @Nullable
  public ShareIconBean getShareBean() {
    return mShareBean;
  }

  @NonNull
  public static ChatRoomShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatRoomShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the chat_room_share_layout id, which decides the binding
    // class returned.
    return ViewDataBinding.<ChatRoomShareLayoutBinding>inflateInternal(inflater, R.layout.chat_room_share_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatRoomShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatRoomShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with no parent to supply layout params.
    return ViewDataBinding.<ChatRoomShareLayoutBinding>inflateInternal(inflater, R.layout.chat_room_share_layout, null, false, component);
  }

  public static ChatRoomShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatRoomShareLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatRoomShareLayoutBinding)bind(component, view, R.layout.chat_room_share_layout);
  }
}
