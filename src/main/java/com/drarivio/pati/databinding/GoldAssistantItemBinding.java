/*
 * Abstract binding for one item of the gold_assistant_item layout, exposing its six views and
 * three bindable values: an io.rong.imlib Message, an ItemClickListener named itemClick, and the
 * row position. The getters return the public fields directly, and the concrete subclass supplies
 * the setters. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * returns the typed concrete instance.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;

import io.rong.imlib.model.Message;

/**
 * Abstract binding; its view fields are final and set once, in the constructor.
 */
public abstract class GoldAssistantItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView goldBtn;

  @NonNull
  public final LinearLayout goldLl;

  @NonNull
  public final TextView goldTv;

  @NonNull
  public final TextView title;

  /**
   * The bound chat message. The type comes from the io.rong.imlib library rather than from this
   * app's model package.
   */
  @Bindable
  public Message mBean;

  /**
   * This listener field is named mItemClick, unlike mItemClickListener in the friends search row,
   * so its accessors are getItemClick and setItemClick.
   */
  @Bindable
  public ItemClickListener mItemClick;

  /**
   * Stored in bindPosition but accessed through getPosition and setPosition.
   */
  @Bindable
  public int bindPosition;

  /**
   * The subclass passes the views in this parameter order, and each one is assigned to the field
   * of the same name.
   */
  public GoldAssistantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, TextView content, TextView goldBtn, LinearLayout goldLl, TextView goldTv,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.content = content;
    this.goldBtn = goldBtn;
    this.goldLl = goldLl;
    this.goldTv = goldTv;
    this.title = title;
  }

  @Nullable
  public Message getBean() {
    return mBean;
  }

  /**
   * The subclass implements this so that a new message marks the item for rebinding.
   */
  public abstract void setBean(@Nullable Message bean);

  @Nullable
  public ItemClickListener getItemClick() {
    return mItemClick;
  }

  public abstract void setItemClick(@Nullable ItemClickListener ItemClick);

  public int getPosition() {
    return bindPosition;
  }

  public abstract void setPosition(int Position);

  @NonNull
  public static GoldAssistantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and passes it on to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoldAssistantItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static GoldAssistantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoldAssistantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoldAssistantItemBinding>inflateInternal(inflater, R.layout.gold_assistant_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoldAssistantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller has to add the returned root view itself.
    return ViewDataBinding.<GoldAssistantItemBinding>inflateInternal(inflater, R.layout.gold_assistant_item, null, false, component);
  }

  @Deprecated
  public static GoldAssistantItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view's root was inflated from gold_assistant_item; the result is cast to this
    // type.
    return (GoldAssistantItemBinding)bind(component, view, R.layout.gold_assistant_item);
  }
}
