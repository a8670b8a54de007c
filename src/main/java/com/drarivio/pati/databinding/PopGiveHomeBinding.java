/*
 * Holds the five views of the pop_give_home layout as final fields and offers static factories
 * that inflate or bind that layout. The factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * inflateInternal or bind with R.layout.pop_give_home, and the binding they return carries the
 * views. The layout has no bindable variables, so callers only reach views through these fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class PopGiveHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout acceptContainer;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final RecyclerView multiple;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The implementation
   * passes 0.
   */
  public PopGiveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout acceptContainer, AppCompatImageView close, RelativeLayout contentContainer,
      RecyclerView multiple, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptContainer = acceptContainer;
    this.close = close;
    this.contentContainer = contentContainer;
    this.multiple = multiple;
    this.title = title;
  }

  @NonNull
  public static PopGiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopGiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<PopGiveHomeBinding>inflateInternal(inflater, R.layout.pop_give_home, root, attachToRoot, component);
  }

  @NonNull
  public static PopGiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopGiveHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container until it is
    // added to one.
    return ViewDataBinding.<PopGiveHomeBinding>inflateInternal(inflater, R.layout.pop_give_home, null, false, component);
  }

  public static PopGiveHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopGiveHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a pop_give_home layout, since bind looks up the
    // binding for that layout id.
    return (PopGiveHomeBinding)bind(component, view, R.layout.pop_give_home);
  }
}
