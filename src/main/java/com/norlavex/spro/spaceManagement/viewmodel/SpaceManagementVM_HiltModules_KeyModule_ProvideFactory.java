/*
 * Factory for the boolean map entry from KeyModule. It keeps no state, so create always hands out
 * one shared instance from a holder class that is initialised lazily, and get delegates to
 * KeyModule.provide, which returns true.
 */
package com.norlavex.spro.spaceManagement.viewmodel;

import dagger.internal.Factory;

public final class SpaceManagementVM_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpaceManagementVM_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpaceManagementVM_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SpaceManagementVM_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpaceManagementVM_HiltModules_KeyModule_ProvideFactory();
  }
}
