/*
 * Declares the task list layout's binding: seven views held in final fields, set once by the
 * constructor, plus a bindable click listener that a subclass sets through setClick. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_task_layout. The bind
 * overloads wrap a view that has already been inflated. Overloads that take no component argument
 * pass DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.view.WrapRecyclerView;

public abstract class FragmentTaskLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyParent;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView finishedIcon;

  @NonNull
  public final ConstraintLayout finishedParent;

  @NonNull
  public final TextView finishedTitle;

  @NonNull
  public final WrapRecyclerView taskRecycler;

  /**
   * Written only by a subclass's setClick and read back by getClick; it is null until a listener
   * is set.
   */
  @Bindable
  public View.OnClickListener mClick;

  /**
   * The local field count tells the base class how many observable fields to track; each view
   * argument must be the view from this layout with the matching id.
   */
  public FragmentTaskLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyIcon, ConstraintLayout emptyParent, TextView emptyTitle, TextView finishedIcon,
      ConstraintLayout finishedParent, TextView finishedTitle, WrapRecyclerView taskRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyParent = emptyParent;
    this.emptyTitle = emptyTitle;
    this.finishedIcon = finishedIcon;
    this.finishedParent = finishedParent;
    this.finishedTitle = finishedTitle;
    this.taskRecycler = taskRecycler;
  }

  /**
   * Concrete bindings decide what storing the listener does to the views.
   */
  public abstract void setClick(@Nullable View.OnClickListener click);

  @Nullable
  public View.OnClickListener getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentTaskLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default component when the caller supplies none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller must
    // add it to a view tree.
    return ViewDataBinding.<FragmentTaskLayoutBinding>inflateInternal(inflater, R.layout.fragment_task_layout, null, false, component);
  }

  @NonNull
  public static FragmentTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parent supplies layout parameters; the inflated view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentTaskLayoutBinding>inflateInternal(inflater, R.layout.fragment_task_layout, root, attachToRoot, component);
  }

  public static FragmentTaskLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for this layout id to this binding type.
    return (FragmentTaskLayoutBinding)bind(component, view, R.layout.fragment_task_layout);
  }
}
