/*
 * Gives a fragment its dependency injection through Hilt: one FragmentComponentManager is created
 * lazily, the fragment is injected once on attach, and its Context, LayoutInflater and default
 * ViewModel factory are routed through Hilt's wrappers. The component manager and the context
 * wrapper are shared state, each built on first use. Attaching must happen before injection,
 * because the component is resolved from the host. A second attach to a different activity is
 * rejected.
 */
package com.drarivio.pati.ui.home.surprisebox;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeSurpriseBoxFragment<VB extends ViewDataBinding> extends BaseLazyFragment<VB> implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   /**
    * Volatile, so the double-checked locking in componentManager() publishes a fully built manager
    * to other threads.
    */
   private volatile FragmentComponentManager cachedComponentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Keeps injection to once per instance, even when both onAttach overloads run during a single
    * attach.
    */
   private boolean injected = false;

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         // Built once from the first non-null base context; later calls keep the same wrapper.
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      }

   }

   @Override
   public final FragmentComponentManager componentManager() {
      if (this.cachedComponentManager == null) {
         // The outer test skips the lock after the first creation, and the inner test stops two
         // threads from each creating a manager.
         synchronized(this.componentManagerLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }

      return this.cachedComponentManager;
   }

   /**
    * Not final, so an override changes what componentManager() caches; it is called at most once
    * per instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void injectIfNeeded() {
      if (!this.injected) {
         // The flag is set before the injector runs, so if injection throws, later calls do not
         // retry it.
         this.injected = true;
         ((HomeSurpriseBoxFragment_GeneratedInjector)this.generatedComponent())
            .injectHomeSurpriseBoxFragment((HomeSurpriseBoxFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only before the first attach; once the wrapper exists it is returned even if
      // the base context is gone.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      // In androidx Fragment, onAttach(Context) also calls onAttach(Activity) when an activity
      // hosts the fragment, so injection may already be done before the next two lines.
      super.onAttach(context);
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Wrapping the inflater's context gives views inflated for this fragment the Hilt fragment
      // context.
      return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to this same activity; otherwise the
      // check below throws IllegalStateException.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      Preconditions.checkState(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      this.injectIfNeeded();
   }
}
