/*
 * Gives an activity built on BaseStatsActivity Hilt member injection. A context-available callback
 * registered in the constructor calls injectMembers. injectMembers reaches the activity component
 * through componentManager, casts it to SystemNoticeActivity_GeneratedInjector and injects the
 * instance. The component manager is created lazily and cached, and
 * getDefaultViewModelProviderFactory hands the parent factory to Hilt's DefaultViewModelFactories
 * for wrapping.
 */
package com.drarivio.pati.ui.chat.notice;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.drarivio.pati.base.BaseStatsActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SystemNoticeActivity<VB extends ViewDataBinding> extends BaseStatsActivity<VB> implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentCache;

    private final Object componentLock = new Object();

    private boolean injected = false;

    public Hilt_SystemNoticeActivity() {
        super();
        registerContextListener();
    }

    /**
     * Registers a callback to inject this Hilt_SystemNoticeActivity when the context becomes available.
     */
    private void registerContextListener() {
        // Deferred to the context callback because the activity has no context during
        // construction, when this method runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectMembers();
            }
        });
    }

    @Override
    public final java.lang.Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Checked twice, outside and inside componentLock, so the lock is taken only while the
        // volatile cache is still null and only one ActivityComponentManager is ever stored.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = createComponentManager();
                }
            }
        }
        return componentCache;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectMembers() {
        // Guards against a second injection if injectMembers is called again on the same instance.
        if (!injected) {
            injected = true;
            ((SystemNoticeActivity_GeneratedInjector) generatedComponent()).injectSystemNoticeActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
