/*
 * Dagger factory for KeyModule's flag: get() boxes the constant true returned by
 * KeyModule.provide(). The factory keeps no state, so create() always returns one shared instance.
 */
package com.velsator.tele_delivery.viewModel;

import dagger.internal.Factory;

public final class TeleDeliveryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeleDeliveryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeleDeliveryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on first use of INSTANCE, so the instance is built lazily and only
   * once.
   */
  private static final class InstanceHolder {
    static final TeleDeliveryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeleDeliveryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
