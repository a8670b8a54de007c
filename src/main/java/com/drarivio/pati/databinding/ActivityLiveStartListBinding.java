/*
 * Typed access to the activity_live_start_list layout. The constructor sets four public final view
 * references once from the Impl's mapped views: the list, the root, the toolbar and its back
 * control. There are no variables, so callers set adapters and listeners on these views
 * themselves. The inflate overloads without a component use DataBindingUtil's default one and end
 * in inflateInternal with this layout id, while bind wraps an existing tree.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

/**
 * Binding for activity_live_start_list: a toolbar with its back control above the list.
 */
public abstract class ActivityLiveStartListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The layout root itself; the Impl passes slot 0 of the mapped array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Parameters follow name order, and the Impl supplies slots 3, 0, 1 and 2 in that order.
   */
  public ActivityLiveStartListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ConstraintLayout rootView, ConstraintLayout toolbar,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityLiveStartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveStartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the new tree is not added to root, which still provides the layout
    // parameters.
    return ViewDataBinding.<ActivityLiveStartListBinding>inflateInternal(inflater, R.layout.activity_live_start_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveStartListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveStartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout attributes are not resolved until the view is added
    // somewhere.
    return ViewDataBinding.<ActivityLiveStartListBinding>inflateInternal(inflater, R.layout.activity_live_start_list, null, false, component);
  }

  public static ActivityLiveStartListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveStartListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveStartListBinding)bind(component, view, R.layout.activity_live_start_list);
  }
}
