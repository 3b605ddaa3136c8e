/*
 * Supplies a TimeRepository to Dagger. It pulls a TrustedTimeService from the stored provider on
 * each get() and hands it to the singleton TimeRepositoryModule's provideTimeRepository method.
 * Nothing is cached here, so every get() yields whatever the module returns for a freshly obtained
 * service.
 */
package com.velsator.core.trustedTime.module;

import com.velsator.core.trustedTime.repository.TimeRepository;
import com.velsator.core.trustedTime.service.TrustedTimeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimeRepositoryModule_ProvideTimeRepositoryFactory implements Factory<TimeRepository> {
  private final Provider<TrustedTimeService> trustedTimeServiceProvider;

  public TimeRepositoryModule_ProvideTimeRepositoryFactory(
      Provider<TrustedTimeService> trustedTimeServiceProvider) {
    this.trustedTimeServiceProvider = trustedTimeServiceProvider;
  }

  @Override
  public TimeRepository get() {
    return provideTimeRepository(trustedTimeServiceProvider.get());
  }

  public static TimeRepositoryModule_ProvideTimeRepositoryFactory create(
      Provider<TrustedTimeService> trustedTimeServiceProvider) {
    return new TimeRepositoryModule_ProvideTimeRepositoryFactory(trustedTimeServiceProvider);
  }

  public static TimeRepository provideTimeRepository(TrustedTimeService trustedTimeService) {
    // If the module method returns null, checkNotNullFromProvides throws, so callers never receive
    // null from this factory.
    return Preconditions.checkNotNullFromProvides(TimeRepositoryModule.INSTANCE.provideTimeRepository(trustedTimeService));
  }
}
