/*
 * Binds the task_list_layout view tree to typed view fields and carries three bindable values: a
 * GameMissionBean, an ItemClickListener and an int position. An instance comes from one of the
 * static inflate overloads, which inflate the layout, or from bind, which wraps a root that is
 * already inflated. Every path ends in ViewDataBinding with R.layout.task_list_layout, so the
 * concrete subclass is chosen by layout id. The setters are abstract, so the subclass decides
 * whether storing a value triggers a rebind; the getters just return the public fields.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.GameMissionBean;

public abstract class TaskListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dayRecycler;

  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView timer;

  @NonNull
  public final ConstraintLayout titleCl;

  @Bindable
  public GameMissionBean chatRoomInfo;

  @Bindable
  public ItemClickListener itemClickListener;

  @Bindable
  public int position;

  /**
   * Views arrive already looked up by the subclass in this fixed order. The two ConstraintLayouts
   * and the two TextViews share types, so swapping them would compile but bind the wrong views.
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  public TaskListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dayRecycler, ConstraintLayout parent, TextView taskTitle, TextView timer,
      ConstraintLayout titleCl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayRecycler = dayRecycler;
    this.parent = parent;
    this.taskTitle = taskTitle;
    this.timer = timer;
    this.titleCl = titleCl;
  }

  public abstract void setChatRoomInfo(@Nullable GameMissionBean chatRoomInfo);

  @Nullable
  public GameMissionBean getChatRoomInfo() {
    return chatRoomInfo;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return itemClickListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return position;
  }

  @NonNull
  public static TaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container and the caller must add it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The other inflate overloads end here or in the next method; the layout id ties the inflated
    // tree to this binding type.
    return ViewDataBinding.<TaskListLayoutBinding>inflateInternal(inflater, R.layout.task_list_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TaskListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TaskListLayoutBinding>inflateInternal(inflater, R.layout.task_list_layout, null, false, component);
  }

  public static TaskListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so view should be the root inflated from
    // task_list_layout; the cast assumes the lookup returns this type.
    return (TaskListLayoutBinding)bind(component, view, R.layout.task_list_layout);
  }
}
