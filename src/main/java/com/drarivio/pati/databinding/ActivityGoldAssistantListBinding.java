/*
 * Exposes the RecyclerView, root and toolbar ConstraintLayouts, title TextView and back ImageView
 * of the activity_gold_assistant_list layout. The constructor only stores the views it is given.
 * The inflate and bind overloads add the default component when none is supplied and pass
 * R.layout.activity_gold_assistant_list to ViewDataBinding. There are no bindable variables, so
 * callers configure the views through these fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class ActivityGoldAssistantListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from slot 0 by ActivityGoldAssistantListBindingImpl, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Filled from bindings[2], the slot for R.id.toolbarBack.
   */
  @NonNull
  public final ImageView toolbarBack;

  /**
   * Parameters are in alphabetical field order, and ActivityGoldAssistantListBindingImpl casts
   * them from slots 4, 0, 3, 1 and 2, so the two lists must change together.
   */
  public ActivityGoldAssistantListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, ConstraintLayout rootView,
      TextView selectedTitle, ConstraintLayout toolbar, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.selectedTitle = selectedTitle;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivityGoldAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoldAssistantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoldAssistantListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoldAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the tree is returned
    // unattached.
    return ViewDataBinding.<ActivityGoldAssistantListBinding>inflateInternal(inflater, R.layout.activity_gold_assistant_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGoldAssistantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGoldAssistantListBinding>inflateInternal(inflater, R.layout.activity_gold_assistant_list, null, false, component);
  }

  @Deprecated
  public static ActivityGoldAssistantListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds when view is the root of an activity_gold_assistant_list inflation.
    return (ActivityGoldAssistantListBinding)bind(component, view, R.layout.activity_gold_assistant_list);
  }
}
