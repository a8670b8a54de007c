/*
 * Adds Hilt injection to a data-binding fragment that extends BaseLazyFragment. Attaching wraps
 * the base context once and then calls inject. inject creates the FragmentComponentManager on
 * first use and passes the concrete HomeFriendsFeedGroupPagerFragment to its injector entry point.
 * The wrapped context is also what getContext returns and what backs the layout inflater, so views
 * and view models resolve through the same fragment component.
 */
package com.drarivio.pati.ui.home.friend;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.drarivio.pati.base.BaseLazyFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeFriendsFeedGroupPagerFragment<VB extends ViewDataBinding> extends BaseLazyFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Null until the first attach; after that it is never replaced, so every later getContext
     * returns this same wrapper.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read without locking on the fast path; volatile makes a manager published under
     * componentLock fully visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }

            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // Guards against the two onAttach overloads both reaching inject during one attach, since
        // super.onAttach(Context) forwards to onAttach(Activity) when an activity hosts the
        // fragment.
        if (!this.injected) {
            this.injected = true;
            ((HomeFriendsFeedGroupPagerFragment_GeneratedInjector) generatedComponent()).injectHomeFriendsFeedGroupPagerFragment((HomeFriendsFeedGroupPagerFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach both are null and null is returned; after attach the cached wrapper wins,
        // even if the base context has since become null.
        if (super.getContext() == null && this.contextWrapper == null) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        // A new wrapper is made for each inflater request, so views inflated here look up bindings
        // in this fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // Fails only when a wrapper already exists and points to a different Activity; a first
        // attach, or a repeat attach to the same Activity, passes.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
