/*
 * Declares the views of layout pop_home_teenager_model_hint as public final references, plus one
 * bindable click listener, onClick, that a subclass stores through setOnClick. The static inflate
 * and bind methods create a binding for that layout or attach one to an existing view tree. The
 * shorter forms pass DataBindingUtil's default component to the longer, deprecated forms that do
 * the work.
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

public abstract class PopHomeTeenagerModelHintBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout parent;
    @NonNull
    public final com.sytaren.view.OverlapStrokeTextView windowBtnOk;
    @NonNull
    public final android.widget.TextView windowContent;
    @NonNull
    public final android.widget.TextView windowModelJumpBtn;
    @NonNull
    public final android.widget.TextView windowTitle;
    /**
     * Read by getOnClick, and by PopHomeTeenagerModelHintBindingImpl each time a button is
     * clicked. If it is null, clicks are ignored there.
     */
    @Bindable
    public android.view.View.OnClickListener onClick;
    /**
     * The views arrive already located and cast. _localFieldCount tells the base class how many
     * observable fields the subclass tracks, which is 0 in PopHomeTeenagerModelHintBindingImpl.
     */
    public PopHomeTeenagerModelHintBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout parent
        , com.sytaren.view.OverlapStrokeTextView windowBtnOk
        , android.widget.TextView windowContent
        , android.widget.TextView windowModelJumpBtn
        , android.widget.TextView windowTitle
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.parent = parent;
        this.windowBtnOk = windowBtnOk;
        this.windowContent = windowContent;
        this.windowModelJumpBtn = windowModelJumpBtn;
        this.windowTitle = windowTitle;
    }
    /**
     * PopHomeTeenagerModelHintBindingImpl stores the value in onClick, sets a dirty bit, notifies
     * variable 18 and requests a rebind.
     */
    public abstract void setOnClick(@Nullable android.view.View.OnClickListener onClick);
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return onClick;
    }
    @NonNull
    public static PopHomeTeenagerModelHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopHomeTeenagerModelHintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PopHomeTeenagerModelHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The cast is needed because this static inflateInternal call is typed more loosely than
        // the overload below, which returns the binding type directly.
        return (PopHomeTeenagerModelHintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.pop_home_teenager_model_hint, null, false, component);
    }
    @Deprecated
    @NonNull
    public static PopHomeTeenagerModelHintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.pop_home_teenager_model_hint, root, attachToRoot, component);
    }
    /**
     * Wraps an already inflated view of this layout instead of inflating a new one.
     */
    public static PopHomeTeenagerModelHintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PopHomeTeenagerModelHintBinding bind(@NonNull View view, @Nullable Object component) {
        return (PopHomeTeenagerModelHintBinding)bind(component, view, R.layout.pop_home_teenager_model_hint);
    }
}
