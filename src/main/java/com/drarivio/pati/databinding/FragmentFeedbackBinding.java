/*
 * Exposes the eight views of the fragment_feedback layout as final fields, among them two EditText
 * inputs, a RecyclerView and toolbar controls. It declares no bindable variable, so it serves as a
 * typed view holder. The static inflate and bind factories leave construction of the concrete
 * subclass to the ViewDataBinding library. They call it with R.layout.fragment_feedback and either
 * the given component or DataBindingUtil's default one.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarSend;

  @NonNull
  public final TextView userGroup;

  /**
   * The parameters follow the alphabetical order of the fields, not the order of the views in the
   * layout. The subclass supplies each one from its own binding slot.
   */
  public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackEdit, EditText phoneEdit, RecyclerView rv, TextView selectedTitle,
      ConstraintLayout toolbar, ImageView toolbarBack, TextView toolbarSend, TextView userGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackEdit = feedbackEdit;
    this.phoneEdit = phoneEdit;
    this.rv = rv;
    this.selectedTitle = selectedTitle;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarSend = toolbarSend;
    this.userGroup = userGroup;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller decides
    // where to add it.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, null, false, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the root is added to root, but the binding rather than the parent
    // is returned.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater, R.layout.fragment_feedback, root, attachToRoot, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout id, so view should be the root of an
    // inflated fragment_feedback.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
