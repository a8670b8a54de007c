/*
 * Declares the typed view references and bindable variables for the followed-contact list row. It
 * also provides static entry points that inflate the contacts_followed_rv_item layout or attach to
 * an already inflated view. Callers obtain an instance through inflate or bind, then supply the
 * row's listener, bean and position through the abstract setters. The concrete subclass implements
 * those setters so that each assignment also schedules a rebind, while the getters only read back
 * the stored fields.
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

public abstract class ContactsFollowedRvItemBinding extends ViewDataBinding {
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
   * Stored here but read only when the row root is clicked; a null listener makes clicks do
   * nothing.
   */
  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public RelationFollowedBean mRelationFollowedBean;

  @Bindable
  public int mPosition;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The view arguments must arrive already cast and in the order of these parameters, because the
   * subclass pulls each one from its mapped bindings array by slot.
   */
  public ContactsFollowedRvItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout friendFansNameParent, TextView friendFollowedDesc, ImageView friendFollowedIcon,
      TextView friendFollowedName, TextView friendLabelTv, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendFansNameParent = friendFansNameParent;
    this.friendFollowedDesc = friendFollowedDesc;
    this.friendFollowedIcon = friendFollowedIcon;
    this.friendFollowedName = friendFollowedName;
    this.friendLabelTv = friendLabelTv;
    this.rootView = rootView;
  }

  /**
   * Assigning the public field directly skips the change notification and rebind request that this
   * setter triggers in the subclass.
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
  public static ContactsFollowedRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which the overload below then hands to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContactsFollowedRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null as parent and false for attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsFollowedRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactsFollowedRvItemBinding>inflateInternal(inflater, R.layout.contacts_followed_rv_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContactsFollowedRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContactsFollowedRvItemBinding>inflateInternal(inflater, R.layout.contacts_followed_rv_item, root, attachToRoot, component);
  }

  public static ContactsFollowedRvItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContactsFollowedRvItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from contacts_followed_rv_item; the layout id
    // tells the lookup which binding class to build.
    return (ContactsFollowedRvItemBinding)bind(component, view, R.layout.contacts_followed_rv_item);
  }
}
