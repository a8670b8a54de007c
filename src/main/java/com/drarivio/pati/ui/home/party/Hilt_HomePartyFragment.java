/*
 * Brings Hilt injection to a BaseLazyFragment data-binding screen. Each attach path first wraps
 * the base context through initContextWrapper and then runs inject. inject obtains the component
 * through a lazily built FragmentComponentManager and injects the concrete HomePartyFragment once.
 * The wrapped context is shared by getContext and the layout inflater, and view model creation
 * goes through Hilt's fragment factory.
 */
package com.drarivio.pati.ui.home.party;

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

public abstract class Hilt_HomePartyFragment<VB extends ViewDataBinding> extends BaseLazyFragment<VB> implements GeneratedComponentManagerHolder {
    /**
     * Set once on the first attach from super.getContext() and kept afterwards; getContext returns
     * it rather than the raw host context.
     */
    private ContextWrapper contextWrapper;
    /**
     * The unlocked null check is cheap after the first call; the second check under componentLock
     * stops two racing threads from building two managers.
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
        // super.onAttach(Context) leads into onAttach(Activity) when an activity hosts the
        // fragment, so both overloads reach inject; after the first call the flag turns the second
        // one into a no-op.
        if (!this.injected) {
            this.injected = true;
            ((HomePartyFragment_GeneratedInjector) generatedComponent()).injectHomePartyFragment((HomePartyFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Null is returned only when no base context and no wrapper exist yet; once wrapped, the
        // same wrapper is returned even after the base context is gone.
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
        // Wraps every inflater's context so inflated views can reach the fragment component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(bundle), this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = this.contextWrapper;
        // Reattaching to a different Activity fails this check, since the existing wrapper and
        // injected fields belong to the old one; a first attach or the same Activity passes.
        Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }
}
