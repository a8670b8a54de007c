/*
 * Builds HomeViewModel instances for Dagger. get() asks the stored provider for a HomeRepository
 * on each call and passes it to newInstance, which runs the constructor. create() is the static
 * way to wrap a provider in this factory.
 */
package com.drarivio.pati.viewmodel;

import app.core.data.source.repository.HomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public HomeViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The repository is resolved when get() runs, not when the factory is built, so each view
    // model receives whatever the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new HomeViewModel_Factory(repositoryProvider);
  }

  /** Proxies {@link HomeViewModel#HomeViewModel(HomeRepository)}. */
  public static HomeViewModel newInstance(HomeRepository repository) {
    return new HomeViewModel(repository);
  }
}
