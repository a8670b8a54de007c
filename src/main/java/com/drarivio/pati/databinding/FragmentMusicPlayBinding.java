/*
 * Holds direct references to the 23 views of the fragment_music_play layout and one bindable
 * string, scanDirName, and provides the static factories that produce a binding for that layout.
 * The inflate overloads inflate the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view already inflated from it. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to their deprecated counterparts. The class is
 * abstract: a concrete subclass fills the view fields once in its constructor and supplies
 * setScanDirName, while getScanDirName reads the shared field directly.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class FragmentMusicPlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentMusicNameTv;

  @NonNull
  public final TextView currentMusicSingerTv;

  @NonNull
  public final ImageView iconMusicScanDirIv;

  @NonNull
  public final ImageView musicCoverIv;

  @NonNull
  public final ConstraintLayout musicPlayControl;

  @NonNull
  public final LinearLayout musicPlayHeadLl;

  @NonNull
  public final ImageView musicPlayIv;

  @NonNull
  public final ConstraintLayout musicPlayMainCl;

  @NonNull
  public final ImageView musicPlayMode;

  @NonNull
  public final RecyclerView musicPlayRv;

  @NonNull
  public final ConstraintLayout musicPlayScanCl;

  @NonNull
  public final ConstraintLayout musicPlaySecondCl;

  @NonNull
  public final ImageView musicViewClose;

  @NonNull
  public final ConstraintLayout musicVoiceControlCl;

  @NonNull
  public final LinearLayout musicVoiceControlLl;

  @NonNull
  public final ImageView musicVoiceIv;

  @NonNull
  public final TextView playMusicHintTv;

  @NonNull
  public final TextView scanSetting;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tips1;

  @NonNull
  public final TextView tips2;

  @NonNull
  public final TextView toastTv;

  @NonNull
  public final TextView voiceTitleTv;

  /**
   * Read back by getScanDirName and written only through the abstract setter; it is null until a
   * caller sets it.
   */
  @Bindable
  public String scanDirName;

  /**
   * Each view argument is stored once into its final field, so the references stay fixed for the
   * binding's lifetime. _localFieldCount tells the superclass how many observable fields it must
   * watch for changes.
   */
  public FragmentMusicPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentMusicNameTv, TextView currentMusicSingerTv, ImageView iconMusicScanDirIv,
      ImageView musicCoverIv, ConstraintLayout musicPlayControl, LinearLayout musicPlayHeadLl,
      ImageView musicPlayIv, ConstraintLayout musicPlayMainCl, ImageView musicPlayMode,
      RecyclerView musicPlayRv, ConstraintLayout musicPlayScanCl,
      ConstraintLayout musicPlaySecondCl, ImageView musicViewClose,
      ConstraintLayout musicVoiceControlCl, LinearLayout musicVoiceControlLl,
      ImageView musicVoiceIv, TextView playMusicHintTv, TextView scanSetting, SeekBar seekBar,
      TextView tips1, TextView tips2, TextView toastTv, TextView voiceTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentMusicNameTv = currentMusicNameTv;
    this.currentMusicSingerTv = currentMusicSingerTv;
    this.iconMusicScanDirIv = iconMusicScanDirIv;
    this.musicCoverIv = musicCoverIv;
    this.musicPlayControl = musicPlayControl;
    this.musicPlayHeadLl = musicPlayHeadLl;
    this.musicPlayIv = musicPlayIv;
    this.musicPlayMainCl = musicPlayMainCl;
    this.musicPlayMode = musicPlayMode;
    this.musicPlayRv = musicPlayRv;
    this.musicPlayScanCl = musicPlayScanCl;
    this.musicPlaySecondCl = musicPlaySecondCl;
    this.musicViewClose = musicViewClose;
    this.musicVoiceControlCl = musicVoiceControlCl;
    this.musicVoiceControlLl = musicVoiceControlLl;
    this.musicVoiceIv = musicVoiceIv;
    this.playMusicHintTv = playMusicHintTv;
    this.scanSetting = scanSetting;
    this.seekBar = seekBar;
    this.tips1 = tips1;
    this.tips2 = tips2;
    this.toastTv = toastTv;
    this.voiceTitleTv = voiceTitleTv;
  }

  /**
   * Abstract so that the concrete binding decides how a new name is stored and whether anything is
   * refreshed.
   */
  public abstract void setScanDirName(@Nullable String scanDirName);

  @Nullable
  public String getScanDirName() {
    return scanDirName;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the given layout id and returns the binding for its root, typed as
    // this class.
    return ViewDataBinding.<FragmentMusicPlayBinding>inflateInternal(inflater, R.layout.fragment_music_play, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicPlayBinding>inflateInternal(inflater, R.layout.fragment_music_play, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_music_play instead of inflating a new
   * one.
   */
  public static FragmentMusicPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id, and the cast
    // narrows it to this type.
    return (FragmentMusicPlayBinding)bind(component, view, R.layout.fragment_music_play);
  }
}
