package com.drarivio.pati.viewmodel;

import g.n.e_2;
import g.n.h_2;
import g.n.q_2;

@e_2
public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements h_2<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * The factory holds no state, so every caller shares one instance.
   */
  public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return q_2.f(HomeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Java initializes this holder on the first getInstance call, so INSTANCE is created lazily and
   * exactly once.
   */
  public static final class InstanceHolder {
    private static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static HomeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
