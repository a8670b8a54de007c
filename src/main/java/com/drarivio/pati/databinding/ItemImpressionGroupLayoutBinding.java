/*
 * Abstract binding for the item_impression_group_layout layout. Besides the impressionCl container
 * and the title view, it holds avatarLl, the child binding of an included
 * conversation_group_icon_layout1. The included layout is therefore reached through its own
 * binding rather than as a plain view. It carries the same three bindable values as the friend
 * item: a ConversationBean, an ItemClickListener and a position. These have direct getters and
 * abstract setters left to the subclass. Static inflate and bind methods create or wrap a binding
 * for this layout using DataBindingUtil's default component.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class ItemImpressionGroupLayoutBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a View. Its layout is included under the root, which is
   * impressionCl.
   */
  @NonNull
  public final ConversationGroupIconLayout1Binding avatarLl;

  @NonNull
  public final ConstraintLayout impressionCl;

  @NonNull
  public final TextView title;

  @Bindable
  public ConversationBean mBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * Stays 0 until setPosition runs. Writing these public fields directly skips the dirty bits and
   * notifications.
   */
  @Bindable
  public int mPosition;

  public ItemImpressionGroupLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConversationGroupIconLayout1Binding avatarLl,
      ConstraintLayout impressionCl, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLl = avatarLl;
    this.impressionCl = impressionCl;
    this.title = title;
  }

  @Nullable
  public ConversationBean getBean() {
    return mBean;
  }

  /**
   * The subclass implements this by setting dirty bit 0x4 and notifying property id 3.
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
  public static ItemImpressionGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemImpressionGroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemImpressionGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImpressionGroupLayoutBinding>inflateInternal(inflater, R.layout.item_impression_group_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemImpressionGroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemImpressionGroupLayoutBinding>inflateInternal(inflater, R.layout.item_impression_group_layout, null, false, component);
  }

  public static ItemImpressionGroupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImpressionGroupLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from item_impression_group_layout.
    return (ItemImpressionGroupLayoutBinding)bind(component, view, R.layout.item_impression_group_layout);
  }
}
