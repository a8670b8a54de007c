/*
 * Binds the fragment_internal_share_recent layout to typed references: emptyInclude, the binding
 * of an included conversation-list empty layout, and recycleView, plus one bindable click
 * listener. The listener is read through getOnClick and written only through the abstract
 * setOnClick, which the subclass implements. Every static bind and inflate overload reaches
 * ViewDataBinding.bind or inflateInternal with this layout id and casts the result. Overloads with
 * no component use DataBindingUtil.getDefaultComponent().
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class FragmentInternalShareRecentBinding extends ViewDataBinding {
  @NonNull
  public final ConversationListEmptyLayoutBinding emptyInclude;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Holds the listener last passed to setOnClick; it is null until then.
   */
  @Bindable
  public View.OnClickListener mOnClick;

  /**
   * The subclass passes the views it found; _localFieldCount is forwarded to ViewDataBinding as
   * the count of observed local fields.
   */
  public FragmentInternalShareRecentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConversationListEmptyLayoutBinding emptyInclude,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyInclude = emptyInclude;
    this.recycleView = recycleView;
  }

  public static FragmentInternalShareRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInternalShareRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  /**
   * Implemented by the subclass, which decides whether setting the listener marks anything dirty.
   */
  public abstract void setOnClick(@Nullable View.OnClickListener onClick);

  @Deprecated
  public static FragmentInternalShareRecentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInternalShareRecentBinding)bind(component, view, R.layout.fragment_internal_share_recent);
  }

  @Deprecated
  @NonNull
  public static FragmentInternalShareRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentInternalShareRecentBinding)inflateInternal(inflater, R.layout.fragment_internal_share_recent, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternalShareRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and attachToRoot false, the view is returned unattached and without parent
   * layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentInternalShareRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentInternalShareRecentBinding)inflateInternal(inflater, R.layout.fragment_internal_share_recent, null, false, component);
  }
}
