/*
 * Wraps KeyModule.provide() as a stateless Dagger factory of Boolean, so every get() returns true.
 * create() hands out one shared instance instead of allocating a new one.
 */
package com.velsator.welcome_screen.viewmodel;

import dagger.internal.Factory;

public final class WelcomeScreenHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelcomeScreenHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelcomeScreenHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is built when create() first touches this class and is reused
   * afterward, which is possible because the factory has no fields.
   */
  private static final class InstanceHolder {
    static final WelcomeScreenHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeScreenHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
