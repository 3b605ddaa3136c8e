/*
 * A stateless factory that yields KeyModule's constant true for the view model's map entry.
 */
package com.velsator.addmachine.presentation.viewmodels;

import dagger.internal.Factory;

public final class AddMachineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddMachineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance rather than allocating a new one, since the factory holds no
    // state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddMachineViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class is first initialised, which happens on the first
   * call to create.
   */
  private static final class InstanceHolder {
    static final AddMachineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddMachineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
