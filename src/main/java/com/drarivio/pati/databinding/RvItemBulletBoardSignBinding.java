/*
 * Abstract binding for the rv_item_bullet_board_sign layout. It holds eleven view references (the
 * ConstraintLayout root, a CardView, image layers, OverlapStrokeTextView labels and a TextView)
 * and four bindable variables: a SignRule bean, an ItemClickListener, a plain View.OnClickListener
 * and a position. The subclass implements the setters and uses the two listeners as alternative
 * click targets. The inflate and bind factories resolve this layout id through
 * ViewDataBinding.inflateInternal or bind, with DataBindingUtil.getDefaultComponent() as the
 * default component.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.SignRule;

public abstract class RvItemBulletBoardSignBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemSignCl;

  @NonNull
  public final OverlapStrokeTextView signAwardName;

  @NonNull
  public final ImageView signDayBg;

  @NonNull
  public final ImageView signDayIv;

  @NonNull
  public final OverlapStrokeTextView signDayNum;

  @NonNull
  public final CardView signDayParent;

  @NonNull
  public final ImageView signDaySelect;

  @NonNull
  public final ImageView signDayStatus01;

  @NonNull
  public final ImageView signDayStatus02;

  @NonNull
  public final ImageView signLabel;

  @NonNull
  public final TextView signRetroactive;

  /**
   * Bean, listeners and position are written through the abstract setters so the subclass can flag
   * and announce each change; the getters below just return these fields.
   */
  @Bindable
  public SignRule mBean;

  @Bindable
  public ItemClickListener mItemClickListener;

  /**
   * Fallback click handler, which the subclass calls only when mItemClickListener is null.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  @Bindable
  public int mPosition;

  /**
   * The argument order must match the casts in the subclass constructor, which takes each view
   * from a fixed bindings slot; swapping two ImageView arguments would still compile but bind the
   * wrong views.
   */
  public RvItemBulletBoardSignBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout itemSignCl, OverlapStrokeTextView signAwardName,
      ImageView signDayBg, ImageView signDayIv, OverlapStrokeTextView signDayNum,
      CardView signDayParent, ImageView signDaySelect, ImageView signDayStatus01,
      ImageView signDayStatus02, ImageView signLabel, TextView signRetroactive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemSignCl = itemSignCl;
    this.signAwardName = signAwardName;
    this.signDayBg = signDayBg;
    this.signDayIv = signDayIv;
    this.signDayNum = signDayNum;
    this.signDayParent = signDayParent;
    this.signDaySelect = signDaySelect;
    this.signDayStatus01 = signDayStatus01;
    this.signDayStatus02 = signDayStatus02;
    this.signLabel = signLabel;
    this.signRetroactive = signRetroactive;
  }

  public abstract void setBean(@Nullable SignRule bean);

  @Nullable
  public SignRule getBean() {
    return mBean;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent() and delegate to
   * the deprecated variants.
   */
  @NonNull
  public static RvItemBulletBoardSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RvItemBulletBoardSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflation ends here with this layout's resource id; attachToRoot keeps its LayoutInflater
   * meaning.
   */
  @NonNull
  @Deprecated
  public static RvItemBulletBoardSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemBulletBoardSignBinding>inflateInternal(inflater, R.layout.rv_item_bullet_board_sign, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RvItemBulletBoardSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemBulletBoardSignBinding>inflateInternal(inflater, R.layout.rv_item_bullet_board_sign, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout and casts the result to this type.
   */
  public static RvItemBulletBoardSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemBulletBoardSignBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemBulletBoardSignBinding)bind(component, view, R.layout.rv_item_bullet_board_sign);
  }
}
