/*
 * Binds the fragment_internal_share_followed layout to typed references: emptyInclude, the binding
 * of an included empty-state layout, and recycleView. Each static bind and inflate overload
 * reaches ViewDataBinding.bind or inflateInternal with this layout id and casts the result, so the
 * layout must resolve to a subclass of this type. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones accept an explicit component.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class FragmentInternalShareFollowedBinding extends ViewDataBinding {
  @NonNull
  public final HomeFriendFollowedListEmptyLayoutBinding emptyInclude;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The subclass finds the views and passes them in; _localFieldCount goes straight to
   * ViewDataBinding as the count of observed local fields.
   */
  public FragmentInternalShareFollowedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeFriendFollowedListEmptyLayoutBinding emptyInclude,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyInclude = emptyInclude;
    this.recycleView = recycleView;
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentInternalShareFollowedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInternalShareFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalShareFollowedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInternalShareFollowedBinding)bind(component, view, R.layout.fragment_internal_share_followed);
  }

  @Deprecated
  @NonNull
  public static FragmentInternalShareFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentInternalShareFollowedBinding)inflateInternal(inflater, R.layout.fragment_internal_share_followed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternalShareFollowedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent with attachToRoot false returns the root unattached, without parent layout
   * params.
   */
  @Deprecated
  @NonNull
  public static FragmentInternalShareFollowedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentInternalShareFollowedBinding)inflateInternal(inflater, R.layout.fragment_internal_share_followed, null, false, component);
  }
}
