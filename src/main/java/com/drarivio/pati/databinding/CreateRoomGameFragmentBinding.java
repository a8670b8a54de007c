/*
 * Holds the views of the create_room_game_fragment layout, a TextView, a WrapRecyclerView and the
 * root ConstraintLayout, together with a click listener field, and offers static factories to
 * inflate that layout or bind to an existing view. Every factory passes
 * R.layout.create_room_game_fragment to ViewDataBinding, which returns a subclass that fills the
 * fields through the constructor and implements setOnClick.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.view.WrapRecyclerView;

public abstract class CreateRoomGameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView gameContent;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout viewRootLayout;

  /**
   * Read and written directly by the subclass; getOnClick returns whatever was last stored, null
   * until set.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * Stores the three views exactly as passed; the subclass casts them from its bindings array.
   */
  public CreateRoomGameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gameContent, WrapRecyclerView recyclerView, ConstraintLayout viewRootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameContent = gameContent;
    this.recyclerView = recyclerView;
    this.viewRootLayout = viewRootLayout;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static CreateRoomGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Goes through the default component; with attachToRoot false the new view is not added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateRoomGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateRoomGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CreateRoomGameFragmentBinding>inflateInternal(inflater, R.layout.create_room_game_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreateRoomGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreateRoomGameFragmentBinding>inflateInternal(inflater, R.layout.create_room_game_fragment, null, false, component);
  }

  /**
   * For a view already inflated from this layout, so it is not inflated again.
   */
  public static CreateRoomGameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateRoomGameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the base bind call to this type.
    return (CreateRoomGameFragmentBinding)bind(component, view, R.layout.create_room_game_fragment);
  }
}
