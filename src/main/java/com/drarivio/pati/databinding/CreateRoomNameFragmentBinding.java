/*
 * Holds the views of the create_room_name_fragment layout, among them an EditText, several
 * TextViews, an OverlapStrokeTextView and nested ConstraintLayouts, plus a click listener field,
 * and offers static factories that inflate that layout or bind to an already inflated view. All
 * factories pass R.layout.create_room_name_fragment to ViewDataBinding, which returns a subclass
 * that fills the fields through the constructor and implements setOnClick.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class CreateRoomNameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout backBtnArea;

  @NonNull
  public final EditText createChatRoomInput;

  @NonNull
  public final ConstraintLayout enterParent;

  @NonNull
  public final OverlapStrokeTextView enterText;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView nameWarn;

  @NonNull
  public final ConstraintLayout toolBar;

  @NonNull
  public final TextView toolBarTitle;

  @NonNull
  public final ConstraintLayout viewRootLayout;

  /**
   * Listener field written by the subclass's setOnClick; getOnClick returns it as last stored, or
   * null if none was set.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * Assigns the eleven views in the order given, so a subclass must pass its cast bindings-array
   * entries in this exact order.
   */
  public CreateRoomNameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backBtn, ConstraintLayout backBtnArea, EditText createChatRoomInput,
      ConstraintLayout enterParent, OverlapStrokeTextView enterText, TextView inputLength,
      ConstraintLayout layout, TextView nameWarn, ConstraintLayout toolBar, TextView toolBarTitle,
      ConstraintLayout viewRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.backBtnArea = backBtnArea;
    this.createChatRoomInput = createChatRoomInput;
    this.enterParent = enterParent;
    this.enterText = enterText;
    this.inputLength = inputLength;
    this.layout = layout;
    this.nameWarn = nameWarn;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
    this.viewRootLayout = viewRootLayout;
  }

  /**
   * Left to the subclass, which chooses whether a new listener also schedules a rebind.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static CreateRoomNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot false means root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateRoomNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateRoomNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with this layout id, so all of them yield a binding for the
    // same layout.
    return ViewDataBinding.<CreateRoomNameFragmentBinding>inflateInternal(inflater, R.layout.create_room_name_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateRoomNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateRoomNameFragmentBinding>inflateInternal(inflater, R.layout.create_room_name_fragment, null, false, component);
  }

  /**
   * For a view already inflated from this layout; no new views are created.
   */
  public static CreateRoomNameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateRoomNameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned for this layout id to this type.
    return (CreateRoomNameFragmentBinding)bind(component, view, R.layout.create_room_name_fragment);
  }
}
