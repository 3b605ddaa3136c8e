/*
 * Dagger factory for the Boolean map entry of DealerListViewModel. get boxes the value returned by
 * KeyModule.provide, which is always true.
 */
package com.velsator.order.presentation.viewmodels;

import dagger.internal.Factory;

public final class DealerListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DealerListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DealerListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization of this holder creates the one shared factory on the first create call.
   */
  private static final class InstanceHolder {
    static final DealerListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DealerListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
