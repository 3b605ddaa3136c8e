/*
 * Fills MyApp's workerFactory field with the HiltWorkerFactory taken from the provider this
 * injector was built with.
 */
package com.norlavex.spro.common.utility;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyApp_MembersInjector implements MembersInjector<MyApp> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  public MyApp_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<MyApp> create(
      Provider<HiltWorkerFactory> workerFactoryProvider) {
    return new MyApp_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(MyApp instance) {
    // Calls get() once per injection, so the provider's scoping decides whether the factory is
    // shared.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * Static so the component can also set the field directly; it overwrites any earlier value.
   */
  public static void injectWorkerFactory(MyApp instance, HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
