/*
 * Declares the views of layout pop_home_update as public final references, among them a progress
 * bar with its container and label, a ConstraintLayout Group, and three clickable text views. It
 * also holds one bindable click listener, onClick, which a subclass stores through setOnClick. The
 * static inflate and bind methods create or attach the binding for that layout. The short forms
 * pass DataBindingUtil's default component to the deprecated long forms.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class PopHomeUpdateBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView contentTv;
    @NonNull
    public final android.widget.ImageView goldIv;
    @NonNull
    public final android.widget.TextView goldTv;
    @NonNull
    public final android.widget.TextView outTv;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout progressLl;
    @NonNull
    public final android.widget.TextView progressTv;
    @NonNull
    public final android.widget.TextView sureTv;
    @NonNull
    public final android.widget.TextView tv1;
    /**
     * A ConstraintLayout Group, whose visibility is applied to each view it references.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group updateGroup;
    @NonNull
    public final android.widget.TextView updateTv;
    /**
     * Shared by all three clickable views in PopHomeUpdateBindingImpl and read at click time. If
     * it is null, those clicks are ignored.
     */
    @Bindable
    public android.view.View.OnClickListener onClick;
    /**
     * Every view argument is stored as passed. _localFieldCount is the number of observable fields
     * the subclass tracks, which is 0 in PopHomeUpdateBindingImpl.
     */
    public PopHomeUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView contentTv
        , android.widget.ImageView goldIv
        , android.widget.TextView goldTv
        , android.widget.TextView outTv
        , android.widget.ProgressBar progressBar
        , android.widget.LinearLayout progressLl
        , android.widget.TextView progressTv
        , android.widget.TextView sureTv
        , android.widget.TextView tv1
        , androidx.constraintlayout.widget.Group updateGroup
        , android.widget.TextView updateTv
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.contentTv = contentTv;
        this.goldIv = goldIv;
        this.goldTv = goldTv;
        this.outTv = outTv;
        this.progressBar = progressBar;
        this.progressLl = progressLl;
        this.progressTv = progressTv;
        this.sureTv = sureTv;
        this.tv1 = tv1;
        this.updateGroup = updateGroup;
        this.updateTv = updateTv;
    }
    /**
     * PopHomeUpdateBindingImpl stores the listener in onClick, marks dirty bit 0x1, notifies
     * variable 18 and requests a rebind.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return onClick;
    }
    @NonNull
    public static PopHomeUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopHomeUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopHomeUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast is needed because this static inflateInternal call is typed more loosely than
        // the overload below, which returns the binding type directly.
        return (PopHomeUpdateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_home_update, null, false, component);
    }
    @Deprecated
    @NonNull
    public static PopHomeUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.pop_home_update, root, attachToRoot, component);
    }
    /**
     * Wraps a view tree already inflated from pop_home_update, using the default component.
     */
    public static PopHomeUpdateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopHomeUpdateBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopHomeUpdateBinding)bind(component, view, R.layout.pop_home_update);
    }
}
