/*
 * Abstract binding for one row of the friends_search_item layout, exposing its six views and three
 * bindable values: a User, an ItemClickListener and the row position. The getters read the public
 * fields directly. The setters are abstract, so the concrete subclass decides how a new value
 * marks the row dirty and is reported. The static inflate and bind methods hand the layout id to
 * ViewDataBinding in the same way as the other binding classes.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.User;

public abstract class FriendsSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView friendsSearchItemAge;

  @NonNull
  public final AppCompatImageView friendsSearchItemAvatar;

  @NonNull
  public final OverlapStrokeTextView friendsSearchItemFollow;

  @NonNull
  public final AppCompatTextView friendsSearchItemName;

  @NonNull
  public final AppCompatTextView friendsSearchItemSign;

  @NonNull
  public final RelativeLayout friendsSearchRl;

  /**
   * The row's data. It is read when a click happens rather than being copied into the views.
   */
  @Bindable
  public User mBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * The position is stored in bindPosition, but the public accessors are named getPosition and
   * setPosition.
   */
  @Bindable
  public int bindPosition;

  /**
   * The view arguments must follow this order; the subclass passes them from its mapped slots to
   * match.
   */
  public FriendsSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView friendsSearchItemAge, AppCompatImageView friendsSearchItemAvatar,
      OverlapStrokeTextView friendsSearchItemFollow, AppCompatTextView friendsSearchItemName,
      AppCompatTextView friendsSearchItemSign, RelativeLayout friendsSearchRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsSearchItemAge = friendsSearchItemAge;
    this.friendsSearchItemAvatar = friendsSearchItemAvatar;
    this.friendsSearchItemFollow = friendsSearchItemFollow;
    this.friendsSearchItemName = friendsSearchItemName;
    this.friendsSearchItemSign = friendsSearchItemSign;
    this.friendsSearchRl = friendsSearchRl;
  }

  @Nullable
  public User getBean() {
    return mBean;
  }

  /**
   * Implementations are expected to update mBean and report the change, so setting this field
   * directly would skip that reporting.
   */
  public abstract void setBean(@Nullable User bean);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener ItemClickListener);

  public int getPosition() {
    return bindPosition;
  }

  /**
   * A plain int, so the position cannot be null.
   */
  public abstract void setPosition(int Position);

  @NonNull
  public static FriendsSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload further down does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FriendsSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FriendsSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FriendsSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library resolves friends_search_item to the concrete class and returns it already typed.
    return ViewDataBinding.<FriendsSearchItemBinding>inflateInternal(inflater, R.layout.friends_search_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FriendsSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FriendsSearchItemBinding>inflateInternal(inflater, R.layout.friends_search_item, null, false, component);
  }

  @Deprecated
  public static FriendsSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root was inflated from friends_search_item.
    return (FriendsSearchItemBinding)bind(component, view, R.layout.friends_search_item);
  }
}
