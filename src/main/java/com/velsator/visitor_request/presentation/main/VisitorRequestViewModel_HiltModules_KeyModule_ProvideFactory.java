/*
 * Exposes KeyModule.provide as a Factory<Boolean>, and get() boxes the true value that method
 * returns. The factory holds no state, so create always returns the single instance in
 * InstanceHolder. The JVM creates that instance the first time the holder class is accessed.
 */
package com.velsator.visitor_request.presentation.main;

import dagger.internal.Factory;

public final class VisitorRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VisitorRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VisitorRequestViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final VisitorRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VisitorRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
