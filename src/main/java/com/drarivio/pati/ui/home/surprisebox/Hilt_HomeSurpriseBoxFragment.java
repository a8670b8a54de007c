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

import g.m.f.j.g.g_2;
import g.m.i.d_2;
import g.m.i.f_2;
import g.m.i.i_2;

/**
 * Injection into HomeSurpriseBoxFragment happens at most once per instance, on whichever onAttach
 * overload runs first.
 */
public abstract class Hilt_HomeSurpriseBoxFragment<VB extends ViewDataBinding> extends BaseLazyFragment<VB> implements d_2 {
   private ContextWrapper contextWrapper;
   private volatile g_2 cachedComponentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void initContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = g_2.c(super.getContext(), this);
      }

   }

   @Override
   public final g_2 componentManager() {
      // The volatile field lets this unlocked read see a fully built manager. The second check
      // inside the lock stops two threads from each creating one.
      if (this.cachedComponentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.cachedComponentManager == null) {
               this.cachedComponentManager = this.createComponentManager();
            }
         }
      }

      return this.cachedComponentManager;
   }

   public g_2 createComponentManager() {
      return new g_2(this);
   }

   public void injectIfNeeded() {
      // The flag is set before injecting, so both onAttach overloads can call this and only the
      // first one injects.
      if (!this.injected) {
         this.injected = true;
         ((HomeSurpriseBoxFragment_GeneratedInjector)this.generatedComponent())
            .injectHomeSurpriseBoxFragment((HomeSurpriseBoxFragment)i_2.a(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns null only when there is neither a host context nor a wrapper. Once built, the
      // wrapper keeps being returned.
      if (super.getContext() == null && this.contextWrapper == null) {
         return null;
      } else {
         this.initContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return g.m.f.j.f.a_2.b(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return LayoutInflater.from(g_2.d(inflater, this));
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean sameActivity;
      // sameActivity is false only when a wrapper already exists and wraps a different activity.
      if (wrapper != null && g_2.e(wrapper) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      f_2.d(
         sameActivity,
         "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
      this.initContextWrapper();
      this.injectIfNeeded();
   }
}
