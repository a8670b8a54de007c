/*
 * Binds the fragment_internal_share_group layout to typed references: emptyInclude, the binding of
 * an included conversation-list empty layout, and recycleView. All static bind and inflate
 * overloads end in ViewDataBinding.bind or inflateInternal with this layout id and cast the result
 * to this type, which requires the layout to resolve to a subclass of it. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentInternalShareGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConversationListEmptyLayoutBinding emptyInclude;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Stores the views the subclass located; _localFieldCount is forwarded to ViewDataBinding as the
   * number of observed local fields.
   */
  public FragmentInternalShareGroupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConversationListEmptyLayoutBinding emptyInclude,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyInclude = emptyInclude;
    this.recycleView = recycleView;
  }

  public static FragmentInternalShareGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static FragmentInternalShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInternalShareGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInternalShareGroupBinding)bind(component, view, R.layout.fragment_internal_share_group);
  }

  @Deprecated
  @NonNull
  public static FragmentInternalShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentInternalShareGroupBinding)inflateInternal(inflater, R.layout.fragment_internal_share_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInternalShareGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, so the root is returned detached, with no parent
   * layout params.
   */
  @Deprecated
  @NonNull
  public static FragmentInternalShareGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentInternalShareGroupBinding)inflateInternal(inflater, R.layout.fragment_internal_share_group, null, false, component);
  }
}
