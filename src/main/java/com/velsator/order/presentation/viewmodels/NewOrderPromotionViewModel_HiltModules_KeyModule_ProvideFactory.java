/*
 * Dagger factory for the Boolean map entry of NewOrderPromotionViewModel. It always yields true
 * from KeyModule.provide, and create returns the one shared factory.
 */
package com.velsator.order.presentation.viewmodels;

import dagger.internal.Factory;

public final class NewOrderPromotionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewOrderPromotionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewOrderPromotionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This nested holder is initialized lazily, so the shared factory is built only when create
   * first runs.
   */
  private static final class InstanceHolder {
    static final NewOrderPromotionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewOrderPromotionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
