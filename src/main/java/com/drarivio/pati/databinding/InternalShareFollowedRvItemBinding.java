/*
 * Binding for a list row of the internal_share_followed_rv_item layout. It holds the row's five
 * id-carrying child views and the root ConstraintLayout, plus three bindable variables: a
 * RelationFollowedBean, a position and an ItemClickListener. A subclass fills these through the
 * abstract setters. Rows are built with the static inflate overloads, or attached to an existing
 * view with bind. Each overload reaches ViewDataBinding with this layout resource, using the
 * default binding component when none is passed.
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

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.RelationFollowedBean;

public abstract class InternalShareFollowedRvItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout friendFansNameParent;

  @NonNull
  public final TextView friendFollowedDesc;

  @NonNull
  public final ImageView friendFollowedIcon;

  @NonNull
  public final TextView friendFollowedName;

  @NonNull
  public final TextView friendLabelTv;

  /**
   * Root view of the row; the concrete subclass attaches its click callback here, so a tap
   * anywhere on the row reaches the ItemClickListener.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * These bindable variables stay null or 0 until a setter runs, and the getters return them as
   * last stored.
   */
  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public int mPosition;

  @Bindable
  public RelationFollowedBean mRelationFollowedBean;

  /**
   * Takes the views already found in the inflated layout; _localFieldCount is handed to
   * ViewDataBinding as the number of observed local fields.
   */
  public InternalShareFollowedRvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout friendFansNameParent, TextView friendFollowedDesc,
      ImageView friendFollowedIcon, TextView friendFollowedName, TextView friendLabelTv,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendFansNameParent = friendFansNameParent;
    this.friendFollowedDesc = friendFollowedDesc;
    this.friendFollowedIcon = friendFollowedIcon;
    this.friendFollowedName = friendFollowedName;
    this.friendLabelTv = friendLabelTv;
    this.rootView = rootView;
  }

  /**
   * Implementations store the value and request a rebind; the matching getter only reads the
   * field.
   */
  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setRelationFollowedBean(@Nullable RelationFollowedBean relationFollowedBean);

  @Nullable
  public RelationFollowedBean getRelationFollowedBean() {
    return mRelationFollowedBean;
  }

  @NonNull
  public static InternalShareFollowedRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent, so the caller must add the
    // returned root view to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InternalShareFollowedRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternalShareFollowedRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation ends here: with attachToRoot true the row is added to root at
    // once, while false only uses root for layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.internal_share_followed_rv_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static InternalShareFollowedRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InternalShareFollowedRvItemBinding>inflateInternal(inflater, R.layout.internal_share_followed_rv_item, null, false, component);
  }

  public static InternalShareFollowedRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternalShareFollowedRvItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated view; the cast holds only when the view was inflated from
    // internal_share_followed_rv_item.
    return (InternalShareFollowedRvItemBinding)bind(component, view, R.layout.internal_share_followed_rv_item);
  }
}
