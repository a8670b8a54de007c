/*
 * Gives typed access to the system notice screen's views: a toolbar with a back image and a title,
 * a RecyclerView, and the root ConstraintLayout itself. The inflate overloads end in
 * inflateInternal and the bind overloads end in ViewDataBinding's protected static bind. Both
 * carry R.layout.activity_system_notice and cast the result to this type. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated form. The fields
 * are final and set once by the constructor, which a subclass calls with views it has already
 * found.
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

public abstract class ActivitySystemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Stores the views after ViewDataBinding's setup. The two ConstraintLayout parameters, rootView
   * and toolbar, share a type, so swapping them would still compile.
   */
  public ActivitySystemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView, RecyclerView rv, TextView title, ConstraintLayout toolbar,
      ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.rv = rv;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated component overload, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached.
    return (ActivitySystemNoticeBinding)inflateInternal(inflater, R.layout.activity_system_notice, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because the parent is null, the caller must add the returned root to a hierarchy itself.
    return (ActivitySystemNoticeBinding)inflateInternal(inflater, R.layout.activity_system_notice, null, false, component);
  }

  public static ActivitySystemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySystemNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The component-first argument order selects ViewDataBinding's static bind, not this method.
    // The cast throws ClassCastException if another binding type is returned.
    return (ActivitySystemNoticeBinding)bind(component, view, R.layout.activity_system_notice);
  }
}
