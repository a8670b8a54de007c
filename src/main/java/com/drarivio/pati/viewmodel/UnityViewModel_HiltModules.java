/*
 * Registers UnityViewModel with Hilt's view-model lookup in two parts. KeyModule, installed in the
 * activity-retained component, adds the class to the set of known view-model keys. BindsModule,
 * installed in the view-model component, maps that class to the UnityViewModel instance typed as
 * ViewModel. Both parts use UnityViewModel.class as the lazy class key, which ties the key-set
 * entry to the binding.
 */
package com.drarivio.pati.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = UnityViewModel.class
)
public final class UnityViewModel_HiltModules {
  private UnityViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UnityViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @dagger.Binds
    @IntoMap
    @LazyClassKey(UnityViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(UnityViewModel vm);
  }
}
