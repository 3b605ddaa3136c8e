/*
 * Dagger factory for the KeyModule entry. Both get() and provide() forward to KeyModule.provide(),
 * so they always yield true, and create() hands out one shared instance.
 */
package com.velsator.stock_taking.presentation.viewmodel;

import dagger.internal.Factory;

public final class StockTakingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StockTakingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StockTakingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder defers building the shared factory until create() first touches it. JVM class
   * initialization runs only once, so every caller receives the same object.
   */
  private static final class InstanceHolder {
    private static final StockTakingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StockTakingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
