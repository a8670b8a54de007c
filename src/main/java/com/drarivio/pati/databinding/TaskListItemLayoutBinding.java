/*
 * Declares the binding type for one task-list row (task_list_item_layout). Fifteen id-bearing
 * views are public fields, and three bindable variables hold the row's GameMissionBean, its
 * position and an ItemClickListener. The setters are abstract so the concrete subclass can flag
 * each change and request a rebind, while the getters return the stored fields as they are. All
 * static inflate and bind overloads route through ViewDataBinding with this layout resource, and
 * they take the component from DataBindingUtil when none is given.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.GameMissionBean;

public abstract class TaskListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView taskAdClickable;

  @NonNull
  public final OverlapStrokeTextView taskAdContent;

  @NonNull
  public final OverlapStrokeTextView taskAdHint;

  @NonNull
  public final OverlapStrokeTextView taskAdHintTimes;

  @NonNull
  public final ImageView taskAdLoading;

  @NonNull
  public final ConstraintLayout taskAdParent;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final ImageView taskGameImage;

  @NonNull
  public final TextView taskGoldNum;

  @NonNull
  public final ConstraintLayout taskItemParent;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final TextView taskProgressNum;

  @NonNull
  public final ImageView taskSign;

  @NonNull
  public final OverlapStrokeTextView taskToFinish;

  @NonNull
  public final ImageView taskUpdate;

  /**
   * The bindable fields are public, but writing them directly skips the dirty flag and the
   * property-change notice that the setters add.
   */
  @Bindable
  public GameMissionBean mGameMissionBean;

  /**
   * A primitive int, so a position never set reads as 0.
   */
  @Bindable
  public int mPosition;

  /**
   * The subclass's click callbacks read this field at click time and do nothing while it is null.
   */
  @Bindable
  public ItemClickListener mItemClickListener;

  public TaskListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView taskAdClickable, OverlapStrokeTextView taskAdContent,
      OverlapStrokeTextView taskAdHint, OverlapStrokeTextView taskAdHintTimes,
      ImageView taskAdLoading, ConstraintLayout taskAdParent, TextView taskContent,
      ImageView taskGameImage, TextView taskGoldNum, ConstraintLayout taskItemParent,
      ProgressBar taskProgress, TextView taskProgressNum, ImageView taskSign,
      OverlapStrokeTextView taskToFinish, ImageView taskUpdate) {
    // The concrete subclass passes 0 here, since none of its three variables is observed for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.taskAdClickable = taskAdClickable;
    this.taskAdContent = taskAdContent;
    this.taskAdHint = taskAdHint;
    this.taskAdHintTimes = taskAdHintTimes;
    this.taskAdLoading = taskAdLoading;
    this.taskAdParent = taskAdParent;
    this.taskContent = taskContent;
    this.taskGameImage = taskGameImage;
    this.taskGoldNum = taskGoldNum;
    this.taskItemParent = taskItemParent;
    this.taskProgress = taskProgress;
    this.taskProgressNum = taskProgressNum;
    this.taskSign = taskSign;
    this.taskToFinish = taskToFinish;
    this.taskUpdate = taskUpdate;
  }

  public abstract void setGameMissionBean(@Nullable GameMissionBean gameMissionBean);

  /**
   * Takes a primitive, so the generic setVariable path must unbox its Object argument before
   * calling this.
   */
  public abstract void setPosition(int position);

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public GameMissionBean getGameMissionBean() {
    return mGameMissionBean;
  }

  public int getPosition() {
    return mPosition;
  }

  @Nullable
  public ItemClickListener getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static TaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, for callers that add the row view to a
    // container themselves.
    return ViewDataBinding.<TaskListItemLayoutBinding>inflateInternal(inflater, R.layout.task_list_item_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TaskListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. With true, the row is added
    // to root at once.
    return ViewDataBinding.<TaskListItemLayoutBinding>inflateInternal(inflater, R.layout.task_list_item_layout, root, attachToRoot, component);
  }

  public static TaskListItemLayoutBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TaskListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and casts the result of the base bind to this
    // type.
    return (TaskListItemLayoutBinding)bind(component, view, R.layout.task_list_item_layout);
  }
}
