/*
 * Holds typed references to the views of the create_chat_room_fragment layout and one click
 * listener, and offers static factories that either inflate that layout or attach to a view that
 * is already inflated. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.create_chat_room_fragment, and a concrete subclass fills the
 * view fields through the constructor. Callers set the listener with setOnClick, and the subclass
 * decides which views pass their clicks to it.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.ui.album.widget.PreviewViewPager;

public abstract class CreateChatRoomFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout backBtnArea;

  @NonNull
  public final ConstraintLayout createChatRoomRoot;

  @NonNull
  public final OverlapStrokeTextView createRoomBtn;

  @NonNull
  public final PreviewViewPager createRoomVp;

  @NonNull
  public final RadioButton gameModelRb;

  @NonNull
  public final RadioButton homelandRb;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  /**
   * Shared by every clickable view of this layout; the subclass callbacks read it at click time,
   * so a new listener takes effect on the next click without rewiring any view.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * Only stores the views it is given, already cast from the mapped bindings array;
   * _localFieldCount tells the base class how many observable fields to track, and the subclass in
   * this package passes zero.
   */
  public CreateChatRoomFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ConstraintLayout backBtnArea, ConstraintLayout createChatRoomRoot,
      OverlapStrokeTextView createRoomBtn, PreviewViewPager createRoomVp, RadioButton gameModelRb,
      RadioButton homelandRb, RadioGroup radioGroup, ConstraintLayout toolBar, TextView toolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backBtnArea = backBtnArea;
    this.createChatRoomRoot = createChatRoomRoot;
    this.createRoomBtn = createRoomBtn;
    this.createRoomVp = createRoomVp;
    this.gameModelRb = gameModelRb;
    this.homelandRb = homelandRb;
    this.radioGroup = radioGroup;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  /**
   * Implemented by the subclass, which stores the listener in mOnClick and marks the binding as
   * changed.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static CreateChatRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent only supplies layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateChatRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new view is attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateChatRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateChatRoomFragmentBinding>inflateInternal(inflater, R.layout.create_chat_room_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateChatRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateChatRoomFragmentBinding>inflateInternal(inflater, R.layout.create_chat_room_fragment, null, false, component);
  }

  /**
   * Use this when the layout was inflated by other code, to get its binding without inflating it a
   * second time.
   */
  public static CreateChatRoomFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateChatRoomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call returns a general ViewDataBinding, so the cast narrows it to this type
    // for the given layout id.
    return (CreateChatRoomFragmentBinding)bind(component, view, R.layout.create_chat_room_fragment);
  }
}
