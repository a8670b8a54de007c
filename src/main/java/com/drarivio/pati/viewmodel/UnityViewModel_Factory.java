/*
 * Builds UnityViewModel instances for Dagger from two providers, one for a Context and one for a
 * UnityRepository. get() pulls a value from each provider on every call and hands both to
 * newInstance, which calls the constructor. create() is the static way to build the factory from
 * those providers.
 */
package com.drarivio.pati.viewmodel;

import android.content.Context;

import app.common.base.data.repository.UnityRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UnityViewModel_Factory implements Factory<UnityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UnityRepository> repositoryProvider;

  public UnityViewModel_Factory(Provider<Context> contextProvider,
      Provider<UnityRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnityViewModel get() {
    // Arguments follow the constructor's order, context first and repository second, and both are
    // fetched at call time.
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static UnityViewModel_Factory create(Provider<Context> contextProvider,
      Provider<UnityRepository> repositoryProvider) {
    return new UnityViewModel_Factory(contextProvider, repositoryProvider);
  }

  /** Proxies {@link UnityViewModel#UnityViewModel(Context, UnityRepository)}. */
  public static UnityViewModel newInstance(Context context, UnityRepository repository) {
    return new UnityViewModel(context, repository);
  }
}
