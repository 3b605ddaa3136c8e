/*
 * Builds TimeRepository instances for Dagger by calling the TimeRepository constructor directly
 * with a TrustedTimeService taken from the stored provider.
 */
package com.velsator.core.trustedTime.repository;

import com.velsator.core.trustedTime.service.TrustedTimeService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TimeRepository_Factory implements Factory<TimeRepository> {
  private final Provider<TrustedTimeService> trustedTimeServiceProvider;

  public TimeRepository_Factory(Provider<TrustedTimeService> trustedTimeServiceProvider) {
    this.trustedTimeServiceProvider = trustedTimeServiceProvider;
  }

  @Override
  public TimeRepository get() {
    // The service is fetched on every call and a new repository is constructed each time. Any
    // scoping lies with whatever wraps this factory.
    return newInstance(trustedTimeServiceProvider.get());
  }

  public static TimeRepository_Factory create(
      Provider<TrustedTimeService> trustedTimeServiceProvider) {
    return new TimeRepository_Factory(trustedTimeServiceProvider);
  }

  public static TimeRepository newInstance(TrustedTimeService trustedTimeService) {
    return new TimeRepository(trustedTimeService);
  }
}
