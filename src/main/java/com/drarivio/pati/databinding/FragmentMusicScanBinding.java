/*
 * Abstract binding for fragment_music_scan that exposes its eight views as fixed public fields and
 * declares no bindable variables. The inflate overloads inflate that layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * The overloads without a component use DataBindingUtil.getDefaultComponent(). A concrete subclass
 * supplies the view references once through the constructor.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drarivio.pati.R;

public abstract class FragmentMusicScanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView musicDirRv;

  @NonNull
  public final LinearLayout musicDirScanHeadLl;

  @NonNull
  public final LinearLayout musicDirScanLl;

  @NonNull
  public final TextView musicDirScanTv;

  @NonNull
  public final CheckBox musicScanCb;

  @NonNull
  public final ConstraintLayout musicScanMainCl;

  @NonNull
  public final ConstraintLayout musicScanSecondCl;

  @NonNull
  public final TextView scanBackTv;

  /**
   * Stores each view once. _localFieldCount is the number of observable fields the superclass
   * watches.
   */
  public FragmentMusicScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView musicDirRv, LinearLayout musicDirScanHeadLl, LinearLayout musicDirScanLl,
      TextView musicDirScanTv, CheckBox musicScanCb, ConstraintLayout musicScanMainCl,
      ConstraintLayout musicScanSecondCl, TextView scanBackTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicDirRv = musicDirRv;
    this.musicDirScanHeadLl = musicDirScanHeadLl;
    this.musicDirScanLl = musicDirScanLl;
    this.musicDirScanTv = musicDirScanTv;
    this.musicScanCb = musicScanCb;
    this.musicScanMainCl = musicScanMainCl;
    this.musicScanSecondCl = musicScanSecondCl;
    this.scanBackTv = scanBackTv;
  }

  @NonNull
  public static FragmentMusicScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMusicScanBinding>inflateInternal(inflater, R.layout.fragment_music_scan, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMusicScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentMusicScanBinding>inflateInternal(inflater, R.layout.fragment_music_scan, null, false, component);
  }

  public static FragmentMusicScanBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicScanBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the scan layout id on an existing view and casts it to this type.
    return (FragmentMusicScanBinding)bind(component, view, R.layout.fragment_music_scan);
  }
}
