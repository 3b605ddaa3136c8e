/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>, delegating each get() to
 * KeyModule.provide().
 */
package com.velsator.core.utils.stopWatch;

import dagger.internal.Factory;

public final class StopwatchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StopwatchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the single shared instance only on first access, so create() always
    // returns that same object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StopwatchViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StopwatchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StopwatchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
