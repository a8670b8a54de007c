/*
 * Declares the typed view holder for the conversation list layout: fields for its toolbar, back
 * icon, title, swipe-to-refresh container and list, plus the nested bindings of two included
 * layouts. Every inflate and bind overload resolves R.layout.activity_conversation_list through
 * ViewDataBinding, so callers receive the concrete subclass chosen for that layout. It declares no
 * bindable variables, so only the views themselves are exposed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drarivio.pati.R;

public abstract class ActivityConversationListBinding extends ViewDataBinding {
  /**
   * Nested binding of the included conversation_list_empty_layout, reached through this object
   * rather than as a view.
   */
  @NonNull
  public final ConversationListEmptyLayoutBinding includeEmtpty;

  /**
   * Nested binding of the included notification_enabled_tips_layout.
   */
  @NonNull
  public final NotificationEnabledTipsLayoutBinding includeTips;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView selectedTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ImageView toolbarBack;

  /**
   * Stores the arguments in order, so a subclass must pass the two included bindings first and
   * then the plain views in the order declared.
   */
  public ActivityConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConversationListEmptyLayoutBinding includeEmtpty,
      NotificationEnabledTipsLayoutBinding includeTips, RecyclerView recyclerView,
      LinearLayout rootView, TextView selectedTitle, SwipeRefreshLayout swipeRefreshLayout,
      ConstraintLayout toolbar, ImageView toolbarBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeEmtpty = includeEmtpty;
    this.includeTips = includeTips;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.selectedTitle = selectedTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
  }

  /**
   * Supplies DataBindingUtil's default component and otherwise behaves exactly like the
   * four-argument form.
   */
  @NonNull
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationListBinding>inflateInternal(inflater, R.layout.activity_conversation_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, leaving it to the caller to place the returned
   * root.
   */
  @NonNull
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityConversationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConversationListBinding>inflateInternal(inflater, R.layout.activity_conversation_list, null, false, component);
  }

  /**
   * Wraps an already inflated activity_conversation_list view using the default component.
   */
  public static ActivityConversationListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConversationListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityConversationListBinding)bind(component, view, R.layout.activity_conversation_list);
  }
}
