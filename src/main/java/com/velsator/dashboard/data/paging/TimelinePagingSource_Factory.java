/*
 * Builds TimelinePagingSource instances for Dagger from five providers: an HttpClient, three
 * Integer ids and a timeline date string. Each get() call reads every provider and forwards the
 * values through newInstance to the constructor. create() wraps a set of providers in a new
 * factory, and newInstance() builds a source from plain values without providers.
 */
package com.velsator.dashboard.data.paging;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class TimelinePagingSource_Factory implements Factory<TimelinePagingSource> {
  private final Provider<HttpClient> ktorClientProvider;

  private final Provider<Integer> countryIdProvider;

  private final Provider<Integer> roleIdProvider;

  private final Provider<Integer> empIdProvider;

  private final Provider<String> timelineDateProvider;

  public TimelinePagingSource_Factory(Provider<HttpClient> ktorClientProvider,
      Provider<Integer> countryIdProvider, Provider<Integer> roleIdProvider,
      Provider<Integer> empIdProvider, Provider<String> timelineDateProvider) {
    this.ktorClientProvider = ktorClientProvider;
    this.countryIdProvider = countryIdProvider;
    this.roleIdProvider = roleIdProvider;
    this.empIdProvider = empIdProvider;
    this.timelineDateProvider = timelineDateProvider;
  }

  @Override
  public TimelinePagingSource get() {
    // Each call reads all five providers anew, so a later timeline date is picked up by the next
    // source built. Arguments go in the constructor's order.
    return newInstance(ktorClientProvider.get(), countryIdProvider.get(), roleIdProvider.get(), empIdProvider.get(), timelineDateProvider.get());
  }

  public static TimelinePagingSource_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<Integer> countryIdProvider, Provider<Integer> roleIdProvider,
      Provider<Integer> empIdProvider, Provider<String> timelineDateProvider) {
    return new TimelinePagingSource_Factory(ktorClientProvider, countryIdProvider, roleIdProvider, empIdProvider, timelineDateProvider);
  }

  /**
   * Values are forwarded unchanged, so a null id or date reaches the TimelinePagingSource
   * constructor as is.
   */
  public static TimelinePagingSource newInstance(HttpClient ktorClient, Integer countryId,
      Integer roleId, Integer empId, String timelineDate) {
    return new TimelinePagingSource(ktorClient, countryId, roleId, empId, timelineDate);
  }
}
