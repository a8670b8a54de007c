/*
 * Exposes the nine views of the activity_friends_search layout as public fields. They comprise two
 * RelativeLayouts, image views, an edit text, text views and a RecyclerView. The constructor only
 * stores the views it is given. The inflate and bind overloads pass
 * R.layout.activity_friends_search to ViewDataBinding and add the default component when none is
 * supplied. The binding declares no variables, so callers work with the view fields directly.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

public abstract class ActivityFriendsSearchBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView friendsSearchBack;

  /**
   * Filled from bindings[3] by ActivityFriendsSearchBindingImpl.
   */
  @NonNull
  public final OverlapStrokeTextView friendsSearchCancel;

  /**
   * Layout root; ActivityFriendsSearchBindingImpl fills it from slot 0, so it is the same view
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout friendsSearchContainer;

  @NonNull
  public final AppCompatImageView friendsSearchDel;

  /**
   * Filled from bindings[6]; callers read and clear the text through this field.
   */
  @NonNull
  public final AppCompatEditText friendsSearchEt;

  @NonNull
  public final AppCompatTextView friendsSearchFriendsNull;

  @NonNull
  public final AppCompatImageView friendsSearchIcon;

  /**
   * Filled from bindings[8], the last slot in the id table.
   */
  @NonNull
  public final RecyclerView friendsSearchRv;

  /**
   * Filled from bindings[1], the first id in the table.
   */
  @NonNull
  public final RelativeLayout friendsSearchToolbar;

  /**
   * Parameters follow alphabetical field order (back, cancel, container, del, et, friendsNull,
   * icon, rv, toolbar), not layout order. ActivityFriendsSearchBindingImpl casts each one from its
   * matching slot, so adding or renaming a view shifts both lists.
   */
  public ActivityFriendsSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView friendsSearchBack,
      OverlapStrokeTextView friendsSearchCancel, RelativeLayout friendsSearchContainer,
      AppCompatImageView friendsSearchDel, AppCompatEditText friendsSearchEt,
      AppCompatTextView friendsSearchFriendsNull, AppCompatImageView friendsSearchIcon,
      RecyclerView friendsSearchRv, RelativeLayout friendsSearchToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsSearchBack = friendsSearchBack;
    this.friendsSearchCancel = friendsSearchCancel;
    this.friendsSearchContainer = friendsSearchContainer;
    this.friendsSearchDel = friendsSearchDel;
    this.friendsSearchEt = friendsSearchEt;
    this.friendsSearchFriendsNull = friendsSearchFriendsNull;
    this.friendsSearchIcon = friendsSearchIcon;
    this.friendsSearchRv = friendsSearchRv;
    this.friendsSearchToolbar = friendsSearchToolbar;
  }

  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFriendsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the tree is returned unattached and root only lends layout
    // parameters.
    return ViewDataBinding.<ActivityFriendsSearchBinding>inflateInternal(inflater, R.layout.activity_friends_search, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFriendsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the XML root's layout parameters are not resolved.
    return ViewDataBinding.<ActivityFriendsSearchBinding>inflateInternal(inflater, R.layout.activity_friends_search, null, false, component);
  }

  @Deprecated
  public static ActivityFriendsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds when view is the root of an activity_friends_search inflation.
    return (ActivityFriendsSearchBinding)bind(component, view, R.layout.activity_friends_search);
  }
}
