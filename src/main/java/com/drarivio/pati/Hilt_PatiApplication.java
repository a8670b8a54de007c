/*
 * Hilt base of the application class. It keeps the application's component manager, whose supplier
 * builds the singleton component with this application as its context, and it injects the
 * application through that component.
 */
package com.drarivio.pati;

import androidx.annotation.CallSuper;

import common.lib.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for PatiApplication: owns the singleton component and injects the application once,
 * at the start of onCreate.
 */
public abstract class Hilt_PatiApplication extends BaseApplication implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The supplier runs when the component is first requested, not at construction.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerPatiApplication_HiltComponents_SingletonC.builder()
                    .applicationContextModule(new ApplicationContextModule(Hilt_PatiApplication.this))
                    .build();
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so injected fields are set when BaseApplication's
        // onCreate runs.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag makes repeat calls do nothing, so a subclass may inject earlier without
        // injecting twice.
        if (!injected) {
            injected = true;
            ((PatiApplication_GeneratedInjector) generatedComponent()).injectPatiApplication(UnsafeCasts.<PatiApplication>unsafeCast(this));
        }
    }
}
