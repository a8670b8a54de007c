/*
 * Exposes the root ConstraintLayout of the create_chat_room_activity layout and offers inflate and
 * bind entry points that hand the layout id to ViewDataBinding, which builds the concrete
 * subclass. The layout binds no variables, so beyond the root reference this binding holds no
 * state.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class CreateChatRoomActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout createChatRoomRoot;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks; the subclass
   * passes 0.
   */
  public CreateChatRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout createChatRoomRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createChatRoomRoot = createChatRoomRoot;
  }

  @NonNull
  public static CreateChatRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated layout is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateChatRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateChatRoomActivityBinding>inflateInternal(inflater, R.layout.create_chat_room_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CreateChatRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateChatRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateChatRoomActivityBinding>inflateInternal(inflater, R.layout.create_chat_room_activity, null, false, component);
  }

  public static CreateChatRoomActivityBinding bind(@NonNull View view) {
    // view must be the root of a create_chat_room_activity layout, as the result is cast to this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateChatRoomActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreateChatRoomActivityBinding)bind(component, view, R.layout.create_chat_room_activity);
  }
}
