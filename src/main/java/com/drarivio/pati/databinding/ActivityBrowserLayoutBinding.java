/*
 * Holds typed references to the views of the activity_browser_layout layout: a toolbar with a back
 * image, a title, a share icon and another icon, a ProgressBar, and a FrameLayout container. It
 * also offers static factories that inflate that layout or wrap an existing view. The
 * component-free overloads fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding, which creates the concrete
 * subclass that assigns the final fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class ActivityBrowserLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final ImageView sevenSignIv;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final FrameLayout webContainer;

  public ActivityBrowserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView selectedTitle, ImageView sevenSignIv, ImageView shareIcon,
      ConstraintLayout toolbar, ImageView toolbarBack, FrameLayout webContainer) {
    // The base constructor must run first; _localFieldCount sizes the base class's table of
    // observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.selectedTitle = selectedTitle;
    this.sevenSignIv = sevenSignIv;
    this.shareIcon = shareIcon;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.webContainer = webContainer;
  }

  @NonNull
  public static ActivityBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree that the caller must attach,
    // for example through setContentView(getRoot()).
    return ViewDataBinding.<ActivityBrowserLayoutBinding>inflateInternal(inflater, R.layout.activity_browser_layout, null, false, component);
  }

  @NonNull
  public static ActivityBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent as
    // part of inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserLayoutBinding>inflateInternal(inflater, R.layout.activity_browser_layout, root, attachToRoot, component);
  }

  public static ActivityBrowserLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to have been inflated from activity_browser_layout.
    return (ActivityBrowserLayoutBinding)bind(component, view, R.layout.activity_browser_layout);
  }
}
