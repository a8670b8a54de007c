/*
 * Abstract binding for the item_give_home layout that exposes its count and name text views.
 * Static inflate and bind methods create a concrete binding or attach one to an existing view;
 * each short form passes DataBindingUtil's default component to a longer form.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class ItemGiveHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final OverlapStrokeTextView name;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged; the two views are supplied by the
   * subclass after mapping.
   */
  public ItemGiveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView count, OverlapStrokeTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.name = name;
  }

  @NonNull
  public static ItemGiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; LayoutInflater cannot attach
    // it when root is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGiveHomeBinding>inflateInternal(inflater, R.layout.item_give_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemGiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back unattached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemGiveHomeBinding>inflateInternal(inflater, R.layout.item_give_home, null, false, component);
  }

  public static ItemGiveHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiveHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_give_home; the cast expects the library to return a
    // binding for that layout.
    return (ItemGiveHomeBinding)bind(component, view, R.layout.item_give_home);
  }
}
