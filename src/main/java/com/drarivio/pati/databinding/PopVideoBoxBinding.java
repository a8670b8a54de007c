/*
 * Gives typed access to the seven views of the pop_video_box layout, including two
 * OverlapStrokeTextView instances and a RelativeLayout container. Unlike the other popup bindings,
 * it declares no bindable property and no listener, so callers attach click handling to these
 * views themselves. The static bind and inflate methods return the concrete subclass for that
 * layout id.
 */
package com.drarivio.pati.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sytaren.view.OverlapStrokeTextView;
import com.drarivio.pati.R;

/**
 * Has only final view fields; once constructed, nothing here changes.
 */
public abstract class PopVideoBoxBinding
        extends ViewDataBinding {

    /**
     * The subclass casts each mapped view to the exact type declared here, so a different view
     * class in the XML would fail with a ClassCastException.
     */
    public PopVideoBoxBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            AppCompatImageView close,
            AppCompatImageView img,
            OverlapStrokeTextView open,
            RelativeLayout openContainer,
            ConstraintLayout parent,
            AppCompatTextView title,
            OverlapStrokeTextView watchVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.img = img;
        this.open = open;
        this.openContainer = openContainer;
        this.parent = parent;
        this.title = title;
        this.watchVideo = watchVideo;
    }

    public static PopVideoBoxBinding bind(@NonNull View view) {
        // Adds DataBindingUtil.getDefaultComponent() and delegates to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopVideoBoxBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be inflated from pop_video_box, because that layout id is checked.
        return (PopVideoBoxBinding)bind(component, view, R.layout.pop_video_box);
    }

    @NonNull
    public static PopVideoBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument inflate with the default component; attachToRoot decides
        // whether the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopVideoBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopVideoBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns the binding for the inflated root; the caller keeps the binding to reach its
        // views.
        return (PopVideoBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_video_box, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopVideoBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent, so the root element's XML layout params do not apply until the
        // view is added to a container.
        return (PopVideoBoxBinding)ViewDataBinding.inflateInternal(inflater, R.layout.pop_video_box, null, false, component);
    }

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatImageView img;

    @NonNull
    public final OverlapStrokeTextView open;

    @NonNull
    public final RelativeLayout openContainer;

    @NonNull
    public final ConstraintLayout parent;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final OverlapStrokeTextView watchVideo;
}
