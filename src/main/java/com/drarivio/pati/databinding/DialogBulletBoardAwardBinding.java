/*
 * Declares the typed holder for the award dialog layout. It exposes the award image, name, hint
 * and confirm button, plus two variables: bean, an InviterRewards, and click, a listener. The
 * concrete subclass stores both and flags them dirty. Only click changes a view during a pass,
 * where it is set on the confirm button. The static inflate and bind overloads create the
 * dialog_bullet_board_award layout or wrap a view already inflated from it.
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
import com.drarivio.pati.model.InviterRewards;

/**
 * Binding for dialog_bullet_board_award: the award image, name and hint, and the confirm
 * button. The dialog fills the views itself; bean only holds the award shown.
 */
public abstract class DialogBulletBoardAwardBinding extends ViewDataBinding {
  /**
   * Confirm button; it is the only view that receives the click listener.
   */
  @NonNull
  public final TextView dialogSignAwardBtn;

  @NonNull
  public final TextView dialogSignAwardHint;

  /**
   * Award image. No binding pass writes to it, so it shows whatever the caller loads into it.
   */
  @NonNull
  public final ImageView dialogSignAwardIv;

  @NonNull
  public final TextView dialogSignAwardName;

  /**
   * Stored by setBean, which also schedules a rebind, though that pass never reads this field.
   */
  @Bindable
  public InviterRewards mBean;

  /**
   * Backing field for the click variable. It reaches the button on the next pass after setClick,
   * but assigning it directly schedules nothing.
   */
  @Bindable
  public View.OnClickListener mClick;

  /**
   * The subclass passes 0 as _localFieldCount because neither variable is observed for field
   * changes.
   */
  public DialogBulletBoardAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogSignAwardBtn, TextView dialogSignAwardHint, ImageView dialogSignAwardIv,
      TextView dialogSignAwardName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogSignAwardBtn = dialogSignAwardBtn;
    this.dialogSignAwardHint = dialogSignAwardHint;
    this.dialogSignAwardIv = dialogSignAwardIv;
    this.dialogSignAwardName = dialogSignAwardName;
  }

  /**
   * Stores the award and requests a rebind; the views stay as they are.
   */
  public abstract void setBean(@Nullable InviterRewards bean);

  @Nullable
  public InviterRewards getBean() {
    return mBean;
  }

  /**
   * Stores the listener and flags it, so the next pass sets it on dialogSignAwardBtn.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default DataBindingComponent. root, when not null, supplies layout params, and
   * attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static DialogBulletBoardAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBulletBoardAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBulletBoardAwardBinding>inflateInternal(inflater, R.layout.dialog_bullet_board_award, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static DialogBulletBoardAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBulletBoardAwardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogBulletBoardAwardBinding>inflateInternal(inflater, R.layout.dialog_bullet_board_award, null, false, component);
  }

  /**
   * Wraps a view inflated from dialog_bullet_board_award, using the default component.
   */
  public static DialogBulletBoardAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBulletBoardAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result for this layout id back to the typed binding.
    return (DialogBulletBoardAwardBinding)bind(component, view, R.layout.dialog_bullet_board_award);
  }
}
