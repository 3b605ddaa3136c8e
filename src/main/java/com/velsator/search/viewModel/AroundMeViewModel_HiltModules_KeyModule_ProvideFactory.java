/*
 * Factory for the Boolean map entry KeyModule supplies for AroundMeViewModel. create always
 * returns one shared instance, and get and provide both delegate to KeyModule.provide, so every
 * call yields true.
 */
package com.velsator.search.viewModel;

import dagger.internal.Factory;

public final class AroundMeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AroundMeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AroundMeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder creates INSTANCE once through class initialization, on the first call to
   * create.
   */
  private static final class InstanceHolder {
    static final AroundMeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AroundMeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
