/*
 * Exposes the three views of notification_enabled_tips_layout: a close ImageView, a root
 * LinearLayout and a TextView. It declares no bindable variables. The static factories either
 * inflate the layout or attach to an existing view. The non-deprecated factories supply
 * DataBindingUtil's default component and delegate to their deprecated overloads, which call
 * ViewDataBinding with this layout's id.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class NotificationEnabledTipsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView notificationTipsClose;

  /**
   * NotificationEnabledTipsLayoutBindingImpl fills this from slot 0, so it is the layout's root
   * view, not a child.
   */
  @NonNull
  public final LinearLayout notificationTipsRoot;

  @NonNull
  public final TextView notificationTipsText;

  /**
   * _localFieldCount counts observed fields. NotificationEnabledTipsLayoutBindingImpl passes 0
   * because nothing here is observed.
   */
  public NotificationEnabledTipsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView notificationTipsClose, LinearLayout notificationTipsRoot,
      TextView notificationTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationTipsClose = notificationTipsClose;
    this.notificationTipsRoot = notificationTipsRoot;
    this.notificationTipsText = notificationTipsText;
  }

  @NonNull
  public static NotificationEnabledTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with root supplying layout parameters, and attaches the view only if attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationEnabledTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationEnabledTipsLayoutBinding>inflateInternal(inflater, R.layout.notification_enabled_tips_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationEnabledTipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationEnabledTipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotificationEnabledTipsLayoutBinding>inflateInternal(inflater, R.layout.notification_enabled_tips_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, instead of inflating a new one.
   */
  public static NotificationEnabledTipsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationEnabledTipsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding returning the binding for
    // notification_enabled_tips_layout.
    return (NotificationEnabledTipsLayoutBinding)bind(component, view, R.layout.notification_enabled_tips_layout);
  }
}
