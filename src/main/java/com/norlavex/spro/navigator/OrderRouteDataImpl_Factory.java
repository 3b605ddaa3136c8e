/*
 * Dagger factory for OrderRouteDataImpl that holds a provider of TimeRepository and, on each
 * get(), asks that provider for a repository and passes it to a new OrderRouteDataImpl.
 */
package com.norlavex.spro.navigator;

import com.velsator.core.trustedTime.repository.TimeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderRouteDataImpl_Factory implements Factory<OrderRouteDataImpl> {
  private final Provider<TimeRepository> timeRepositoryProvider;

  public OrderRouteDataImpl_Factory(Provider<TimeRepository> timeRepositoryProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  @Override
  public OrderRouteDataImpl get() {
    // The provider is asked again on every call, so each instance receives whatever repository the
    // provider yields at that moment.
    return newInstance(timeRepositoryProvider.get());
  }

  public static OrderRouteDataImpl_Factory create(
      Provider<TimeRepository> timeRepositoryProvider) {
    return new OrderRouteDataImpl_Factory(timeRepositoryProvider);
  }

  public static OrderRouteDataImpl newInstance(TimeRepository timeRepository) {
    return new OrderRouteDataImpl(timeRepository);
  }
}
