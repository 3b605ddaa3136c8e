/*
 * Supplies the constant true from KeyModule.provide as a boxed Boolean. The factory has no state,
 * so one shared instance is created lazily by InstanceHolder the first time create is called.
 */
package com.velsator.dms.viewModel;

import dagger.internal.Factory;

public final class DmsLiteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DmsLiteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DmsLiteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DmsLiteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DmsLiteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
