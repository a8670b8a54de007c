/*
 * Abstract binding for the item_impression_friend_layout layout. It holds the avatar,
 * friendLabelTv, impressionCl and title views plus three bindable values: a ConversationBean, an
 * ItemClickListener and a position. Getters read the public fields directly. Setters are abstract,
 * so the concrete subclass can set its dirty bits and notify observers when a value changes.
 * Static inflate and bind methods create or wrap a binding for this layout; the short forms pass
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.ConversationBean;

public abstract class ItemImpressionFriendLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView friendLabelTv;

  @NonNull
  public final ConstraintLayout impressionCl;

  @NonNull
  public final TextView title;

  /**
   * setBean in the subclass writes this field. Assigning the public field directly skips the dirty
   * bit and the change notification.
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

  public ItemImpressionFriendLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, TextView friendLabelTv,
      ConstraintLayout impressionCl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.friendLabelTv = friendLabelTv;
    this.impressionCl = impressionCl;
    this.title = title;
  }

  @Nullable
  public ConversationBean getBean() {
    return mBean;
  }

  /**
   * The subclass implements this by also setting dirty bit 0x2 and notifying property id 3.
   */
  public abstract void setBean(@Nullable ConversationBean bean);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);

  @NonNull
  public static ItemImpressionFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImpressionFriendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImpressionFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_impression_friend_layout and returns its binding, attached to root when
    // attachToRoot is true.
    return ViewDataBinding.<ItemImpressionFriendLayoutBinding>inflateInternal(inflater, R.layout.item_impression_friend_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImpressionFriendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImpressionFriendLayoutBinding>inflateInternal(inflater, R.layout.item_impression_friend_layout, null, false, component);
  }

  public static ItemImpressionFriendLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImpressionFriendLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Use this for a view that was already inflated from item_impression_friend_layout.
    return (ItemImpressionFriendLayoutBinding)bind(component, view, R.layout.item_impression_friend_layout);
  }
}
