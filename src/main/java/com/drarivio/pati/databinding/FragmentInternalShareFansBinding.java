/*
 * Binds the fragment_internal_share_fans layout to typed references: emptyInclude, the binding of
 * an included empty-state layout, and recycleView. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with this same layout id, then casts the result to this
 * type, so the layout must resolve to a subclass of it. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentInternalShareFansBinding extends ViewDataBinding {
  @NonNull
  public final HomeFriendFansListEmptyLayoutBinding emptyInclude;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Receives views that the subclass has already located; _localFieldCount is passed unchanged to
   * ViewDataBinding as the number of observed local fields.
   */
  public FragmentInternalShareFansBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeFriendFansListEmptyLayoutBinding emptyInclude,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyInclude = emptyInclude;
    this.recycleView = recycleView;
  }

  public static FragmentInternalShareFansBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards with the default component; when attachToRoot is true the inflated view is added to
   * root.
   */
  @NonNull
  public static FragmentInternalShareFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalShareFansBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInternalShareFansBinding)bind(component, view, R.layout.fragment_internal_share_fans);
  }

  @Deprecated
  @NonNull
  public static FragmentInternalShareFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentInternalShareFansBinding)inflateInternal(inflater, R.layout.fragment_internal_share_fans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternalShareFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the view comes back unattached and gets no
   * layout params from a parent.
   */
  @Deprecated
  @NonNull
  public static FragmentInternalShareFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentInternalShareFansBinding)inflateInternal(inflater, R.layout.fragment_internal_share_fans, null, false, component);
  }
}
