/*
 * Factory for OrderViewModel's Boolean map entry. get boxes the true returned by
 * KeyModule.provide, and create hands out one shared instance.
 */
package com.velsator.order.presentation.viewmodels;

import dagger.internal.Factory;

public final class OrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OrderViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized on the first create call, which builds the single shared factory.
   */
  private static final class InstanceHolder {
    static final OrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
