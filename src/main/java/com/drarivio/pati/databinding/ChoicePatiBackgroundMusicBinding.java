/*
 * Declares the binding type for the choice_pati_background_music layout and exposes its
 * ConstraintLayout root as musicPopMainCl. The three non-deprecated factories supply
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * either bind an existing view or inflate the layout through ViewDataBinding.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class ChoicePatiBackgroundMusicBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout musicPopMainCl;

    public ChoicePatiBackgroundMusicBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout musicPopMainCl) {
        // _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
        // watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.musicPopMainCl = musicPopMainCl;
    }

    public static ChoicePatiBackgroundMusicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChoicePatiBackgroundMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChoicePatiBackgroundMusicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChoicePatiBackgroundMusicBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result of ViewDataBinding.bind for this layout id is cast, so the view passed in
        // should be the root of this layout.
        return (ChoicePatiBackgroundMusicBinding) bind(component, view, R.layout.choice_pati_background_music);
    }

    @Deprecated
    @NonNull
    public static ChoicePatiBackgroundMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ChoicePatiBackgroundMusicBinding) inflateInternal(inflater, R.layout.choice_pati_background_music, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ChoicePatiBackgroundMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a hierarchy itself.
        return (ChoicePatiBackgroundMusicBinding) inflateInternal(inflater, R.layout.choice_pati_background_music, null, false, component);
    }
}
