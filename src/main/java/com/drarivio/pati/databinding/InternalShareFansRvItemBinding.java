/*
 * Holds typed references to the child views of one fans list row, plus three bindable values: a
 * click listener, the list position and a fans record. Instances come from the inflate overloads,
 * which expand the row layout, or the bind overloads, which attach to a view already expanded from
 * it. The abstract setters leave rebind scheduling to a subclass, while the getters return the
 * stored fields.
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
import com.drarivio.pati.model.RelationFansBean;

public abstract class InternalShareFansRvItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView friendFansDescTv;

  @NonNull
  public final ImageView friendFansIconIv;

  @NonNull
  public final LinearLayout friendFansNameParentLl;

  @NonNull
  public final TextView friendFansNameTv;

  @NonNull
  public final TextView friendLabelTv;

  /**
   * This is the row's top container; the subclass uses it as the click target for the whole row.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * These fields are set by the subclass setters, which also flag the change; assigning them
   * directly skips that bookkeeping.
   */
  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * Stays 0 until setPosition is called, so an early click reports position 0.
   */
  @Bindable
  public int mPosition;

  @Bindable
  public RelationFansBean mRelationFansBean;

  /**
   * Views are assigned by argument order, and three of the parameters are TextViews; swapping any
   * two of them would bind the wrong view without any error.
   */
  public InternalShareFansRvItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView friendFansDescTv, ImageView friendFansIconIv,
      LinearLayout friendFansNameParentLl, TextView friendFansNameTv, TextView friendLabelTv,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendFansDescTv = friendFansDescTv;
    this.friendFansIconIv = friendFansIconIv;
    this.friendFansNameParentLl = friendFansNameParentLl;
    this.friendFansNameTv = friendFansNameTv;
    this.friendLabelTv = friendLabelTv;
    this.rootView = rootView;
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

  /**
   * Abstract so the subclass can record the change and request a rebind.
   */
  public abstract void setRelationFansBean(@Nullable RelationFansBean relationFansBean);

  @Nullable
  public RelationFansBean getRelationFansBean() {
    return mRelationFansBean;
  }

  @NonNull
  public static InternalShareFansRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the expanded row gets no container layout params and is not attached.
   */
  @NonNull
  public static InternalShareFansRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InternalShareFansRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot, so the row is only expanded.
    return ViewDataBinding.<InternalShareFansRvItemBinding>inflateInternal(inflater, R.layout.internal_share_fans_rv_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static InternalShareFansRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InternalShareFansRvItemBinding>inflateInternal(inflater, R.layout.internal_share_fans_rv_item, root, attachToRoot, component);
  }

  public static InternalShareFansRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InternalShareFansRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding the library returns for this view and layout id is of this
    // type.
    return (InternalShareFansRvItemBinding)bind(component, view, R.layout.internal_share_fans_rv_item);
  }
}
