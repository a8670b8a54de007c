/*
 * Exposes the four TextViews of change_debugcustom_dialog and one bindable click listener, along
 * with static factories that inflate or bind that layout. setOnClick is abstract, so storing the
 * listener, marking it dirty and scheduling a rebind are left to the subclass, while getOnClick
 * just reads the field. Overloads without a component pass DataBindingUtil's default one to the
 * forms that call inflateInternal or bind with the layout id.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class ChangeDebugcustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView debugTv;

  @NonNull
  public final TextView releaseTv;

  @NonNull
  public final TextView testTv;

  /**
   * Public field: writing it directly skips the dirty flag and property-change notification that
   * the implementation's setOnClick performs.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  public ChangeDebugcustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView debugTv, TextView releaseTv, TextView testTv) {
    // View references are stored in parameter order: cancel, debug, release, test.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.debugTv = debugTv;
    this.releaseTv = releaseTv;
    this.testTv = testTv;
  }

  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ChangeDebugcustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in; the parent and the attach choice pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChangeDebugcustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChangeDebugcustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attachment returns a detached root, so a dialog using it must set the
    // root view itself.
    return ViewDataBinding.<ChangeDebugcustomDialogBinding>inflateInternal(inflater, R.layout.change_debugcustom_dialog, null, false, component);
  }

  public static ChangeDebugcustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeDebugcustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from change_debugcustom_dialog.
    return (ChangeDebugcustomDialogBinding)bind(component, view, R.layout.change_debugcustom_dialog);
  }

  @Deprecated
  @NonNull
  public static ChangeDebugcustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChangeDebugcustomDialogBinding>inflateInternal(inflater, R.layout.change_debugcustom_dialog, root, attachToRoot, component);
  }
}
