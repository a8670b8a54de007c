/*
 * Declares the binding type for the common_tool_bar layout, with direct fields for the back
 * button, the ConstraintLayout toolbar container, its divider and its title text. The
 * non-deprecated bind and inflate overloads fill in DataBindingUtil's default component and pass
 * the call on. The deprecated overloads bind or inflate R.layout.common_tool_bar and cast the
 * result to this type.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drarivio.pati.R;

public abstract class CommonToolBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ConstraintLayout toolBar;

    /**
     * Typed as a plain View, so any view class used for the divider fits.
     */
    @NonNull
    public final View toolBarDivider;

    @NonNull
    public final TextView toolBarTitle;

    /**
     * The views arrive in alphabetical order of field name, not layout order; the subclass
     * supplies them from its bindings array.
     */
    public CommonToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backBtn, ConstraintLayout toolBar, View toolBarDivider,
            TextView toolBarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.toolBar = toolBar;
        this.toolBarDivider = toolBarDivider;
        this.toolBarTitle = toolBarTitle;
    }

    public static CommonToolBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated toolbar is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonToolBarBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonToolBarBinding) bind(component, view, R.layout.common_tool_bar);
    }

    @Deprecated
    @NonNull
    public static CommonToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CommonToolBarBinding) inflateInternal(inflater, R.layout.common_tool_bar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CommonToolBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself.
        return (CommonToolBarBinding) inflateInternal(inflater, R.layout.common_tool_bar, null, false, component);
    }
}
