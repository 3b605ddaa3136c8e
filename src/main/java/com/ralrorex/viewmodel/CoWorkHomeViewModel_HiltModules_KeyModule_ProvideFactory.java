/*
 * Exposes KeyModule's boolean as a Dagger Factory, so get always yields a boxed true. create
 * returns one shared instance, which Java's class initialization builds only when the holder class
 * is first used.
 */
package com.ralrorex.viewmodel;

import dagger.internal.Factory;

public final class CoWorkHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoWorkHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoWorkHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoWorkHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoWorkHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
