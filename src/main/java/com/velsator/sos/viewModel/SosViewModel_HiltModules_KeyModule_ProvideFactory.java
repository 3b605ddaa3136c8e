/*
 * Gives Dagger the Boolean value of the key module by calling KeyModule.provide(), which always
 * returns true. create() always returns the same single instance.
 */
package com.velsator.sos.viewModel;

import dagger.internal.Factory;

public final class SosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SosViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This instance is built the first time create() reads it, and only once.
   */
  private static final class InstanceHolder {
    static final SosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
