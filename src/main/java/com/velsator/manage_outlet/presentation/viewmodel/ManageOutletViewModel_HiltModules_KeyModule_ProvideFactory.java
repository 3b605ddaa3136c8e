/*
 * Supplies the KeyModule's Boolean marker to the injection graph: create returns one shared
 * stateless instance, and get delegates straight to KeyModule.provide.
 */
package com.velsator.manage_outlet.presentation.viewmodel;

import dagger.internal.Factory;

public final class ManageOutletViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageOutletViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageOutletViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the single instance until create first runs.
   */
  private static final class InstanceHolder {
    static final ManageOutletViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageOutletViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
