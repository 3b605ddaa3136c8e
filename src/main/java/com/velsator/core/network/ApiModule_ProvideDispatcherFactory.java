/*
 * Supplies a CoroutineDispatcher by delegating to ApiModule.INSTANCE.provideDispatcher, with a
 * null check, and needs no dependencies.
 */
package com.velsator.core.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiModule_ProvideDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideDispatcher();
  }

  public static ApiModule_ProvideDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideDispatcher() {
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDispatcher());
  }

  /**
   * Lazy holder idiom: the single factory is created when create() first touches this class, and
   * every later create() returns that same object.
   */
  private static final class InstanceHolder {
    static final ApiModule_ProvideDispatcherFactory INSTANCE = new ApiModule_ProvideDispatcherFactory();
  }
}
