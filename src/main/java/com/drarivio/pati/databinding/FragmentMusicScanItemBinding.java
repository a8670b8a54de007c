/*
 * Holds typed references to the views of the fragment_music_scan_item layout, which are a
 * ConstraintLayout, an ImageView, two TextViews and a CheckBox, together with the four bindable
 * values a row uses: a checked-change listener, a click listener, a MusicDirBean and an int
 * position. The setters are abstract, so a subclass decides how each value is stored and when the
 * views refresh, while the getters read the public fields directly. Every static inflate and bind
 * overload ends in ViewDataBinding with R.layout.fragment_music_scan_item. Callers can either
 * inflate a fresh row or attach to a view that is already inflated.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.CheckedChangedListener;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.MusicDirBean;

/**
 * The five view fields are final and set once in the constructor, so the view set of a binding
 * never changes after it is created.
 */
public abstract class FragmentMusicScanItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemMusicCl;

  @NonNull
  public final ImageView itemMusicDirIv;

  @NonNull
  public final TextView itemMusicDirNameTv;

  @NonNull
  public final TextView itemMusicDirPathTv;

  @NonNull
  public final CheckBox itemScanCb;

  /**
   * These fields are public, but writing one directly bypasses the abstract setter, so a subclass
   * gets no chance to react to the new value.
   */
  @Bindable
  public CheckedChangedListener mCheckedChangedListener;

  @Bindable
  public ItemClickListener mItemClickListener;

  @Bindable
  public MusicDirBean mMusicDirBean;

  /**
   * The row index is handed to the click listener, and it stays 0 until setPosition is called.
   */
  @Bindable
  public int mPosition;

  /**
   * The constructor only stores the references; the caller must resolve and cast each view and
   * pass them in this order. _localFieldCount tells the base class how many observable fields the
   * subclass tracks.
   */
  public FragmentMusicScanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemMusicCl, ImageView itemMusicDirIv, TextView itemMusicDirNameTv,
      TextView itemMusicDirPathTv, CheckBox itemScanCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemMusicCl = itemMusicCl;
    this.itemMusicDirIv = itemMusicDirIv;
    this.itemMusicDirNameTv = itemMusicDirNameTv;
    this.itemMusicDirPathTv = itemMusicDirPathTv;
    this.itemScanCb = itemScanCb;
  }

  public abstract void setCheckedChangedListener(@Nullable CheckedChangedListener checkedChangedListener);

  @Nullable
  public CheckedChangedListener getCheckedChangedListener() {
    return this.mCheckedChangedListener;
  }

  public abstract void setItemClickListener(@Nullable ItemClickListener itemClickListener);

  @Nullable
  public ItemClickListener getItemClickListener() {
    return this.mItemClickListener;
  }

  public abstract void setMusicDirBean(@Nullable MusicDirBean musicDirBean);

  @Nullable
  public MusicDirBean getMusicDirBean() {
    return this.mMusicDirBean;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return this.mPosition;
  }

  @NonNull
  public static FragmentMusicScanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload fills in DataBindingUtil's default component and takes the two-argument path,
    // which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMusicScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The method returns the binding for the inflated tree. When attachToRoot is true the tree is
    // also added to root; when root is null, attachToRoot has no effect.
    return ViewDataBinding.<FragmentMusicScanItemBinding>inflateInternal(inflater, R.layout.fragment_music_scan_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMusicScanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicScanItemBinding>inflateInternal(inflater, R.layout.fragment_music_scan_item, null, false, component);
  }

  public static FragmentMusicScanItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicScanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from fragment_music_scan_item.
    return (FragmentMusicScanItemBinding)bind(component, view, R.layout.fragment_music_scan_item);
  }
}
