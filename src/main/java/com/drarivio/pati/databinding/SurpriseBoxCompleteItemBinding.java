/*
 * Holds typed references to the image view and text view of the surprise_box_complete_item layout,
 * and offers static ways to get a binding for it. Every inflate overload ends in inflateInternal
 * with that layout id, passing DataBindingUtil's default component when none is given. bind wraps
 * a view that was already inflated from the same layout. The constructor only stores the two
 * views, which a concrete subclass pulls out of the inflated tree and passes in.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class SurpriseBoxCompleteItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView surpriseBoxCompleteItemImg;

  @NonNull
  public final AppCompatTextView surpriseBoxCompleteItemName;

  public SurpriseBoxCompleteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView surpriseBoxCompleteItemImg, AppCompatTextView surpriseBoxCompleteItemName) {
    // _localFieldCount tells the base class how many observable fields to track; the concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.surpriseBoxCompleteItemImg = surpriseBoxCompleteItemImg;
    this.surpriseBoxCompleteItemName = surpriseBoxCompleteItemName;
  }

  @NonNull
  public static SurpriseBoxCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default component from DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SurpriseBoxCompleteItemBinding>inflateInternal(inflater, R.layout.surprise_box_complete_item, root, attachToRoot, component);
  }

  @NonNull
  public static SurpriseBoxCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SurpriseBoxCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view detached, with its root layout params not resolved
    // against any parent.
    return ViewDataBinding.<SurpriseBoxCompleteItemBinding>inflateInternal(inflater, R.layout.surprise_box_complete_item, null, false, component);
  }

  public static SurpriseBoxCompleteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SurpriseBoxCompleteItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of a surprise_box_complete_item inflation.
    return (SurpriseBoxCompleteItemBinding)bind(component, view, R.layout.surprise_box_complete_item);
  }
}
