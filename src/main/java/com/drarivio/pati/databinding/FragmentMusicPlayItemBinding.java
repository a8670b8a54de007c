/*
 * Abstract binding for one row of fragment_music_play_item that keeps the four row views and three
 * bindable values: the MusicBean shown in the row, an ItemClickListener, and the row position.
 * Callers set all three through the abstract setters. The concrete binding copies the bean's text
 * into the views and passes the position and bean to the listener on a click. The static inflate
 * and bind factories work as in the other layouts, but on fragment_music_play_item.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;
import com.drarivio.pati.interf.ItemClickListener;
import com.drarivio.pati.model.MusicBean;

public abstract class FragmentMusicPlayItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemArtistNameTv;

  @NonNull
  public final TextView itemMusicLongtimeTv;

  @NonNull
  public final TextView itemMusicNameTv;

  @NonNull
  public final ImageView itemMusicPlayIv;

  /**
   * The getters return these fields directly, so they give the last value passed to a setter, or
   * null or 0 before any call.
   */
  @Bindable
  public MusicBean mMusicBean;

  @Bindable
  public ItemClickListener mItemClick;

  /**
   * Read at click time, so a row reused for another index must be given the new position, or a
   * click reports the old one.
   */
  @Bindable
  public int mPosition;

  /**
   * _localFieldCount is passed through to the superclass, and each view field is set once here.
   */
  public FragmentMusicPlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemArtistNameTv, TextView itemMusicLongtimeTv, TextView itemMusicNameTv,
      ImageView itemMusicPlayIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemArtistNameTv = itemArtistNameTv;
    this.itemMusicLongtimeTv = itemMusicLongtimeTv;
    this.itemMusicNameTv = itemMusicNameTv;
    this.itemMusicPlayIv = itemMusicPlayIv;
  }

  public abstract void setMusicBean(@Nullable MusicBean musicBean);

  @Nullable
  public MusicBean getMusicBean() {
    return mMusicBean;
  }

  public abstract void setItemClick(@Nullable ItemClickListener itemClick);

  @Nullable
  public ItemClickListener getItemClick() {
    return mItemClick;
  }

  /**
   * Takes a primitive int, so a row whose position was never set reports 0.
   */
  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static FragmentMusicPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicPlayItemBinding>inflateInternal(inflater, R.layout.fragment_music_play_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from a parent are not applied until
    // the row is added somewhere.
    return ViewDataBinding.<FragmentMusicPlayItemBinding>inflateInternal(inflater, R.layout.fragment_music_play_item, null, false, component);
  }

  public static FragmentMusicPlayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicPlayItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the item layout id to this type.
    return (FragmentMusicPlayItemBinding)bind(component, view, R.layout.fragment_music_play_item);
  }
}
