/*
 * Builds OutletPagingSource instances for Dagger. Six providers are held, and each get() call
 * pulls a fresh value from every one of them. It passes all six, in a fixed order, to the
 * OutletPagingSource constructor through newInstance. create() is the entry point for wiring the
 * providers, and newInstance() lets callers build a source directly from plain values.
 */
package com.velsator.dashboard.data.paging;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class OutletPagingSource_Factory implements Factory<OutletPagingSource> {
  private final Provider<HttpClient> ktorClientProvider;

  private final Provider<Integer> countryIdProvider;

  private final Provider<Integer> roleIdProvider;

  private final Provider<Integer> empIdProvider;

  private final Provider<String> typeProvider;

  private final Provider<String> searchProvider;

  public OutletPagingSource_Factory(Provider<HttpClient> ktorClientProvider,
      Provider<Integer> countryIdProvider, Provider<Integer> roleIdProvider,
      Provider<Integer> empIdProvider, Provider<String> typeProvider,
      Provider<String> searchProvider) {
    this.ktorClientProvider = ktorClientProvider;
    this.countryIdProvider = countryIdProvider;
    this.roleIdProvider = roleIdProvider;
    this.empIdProvider = empIdProvider;
    this.typeProvider = typeProvider;
    this.searchProvider = searchProvider;
  }

  @Override
  public OutletPagingSource get() {
    // Providers are read on every call, so changed country, role, employee, type or search values
    // reach the next source built. The argument order must match the constructor's parameter
    // order.
    return newInstance(ktorClientProvider.get(), countryIdProvider.get(), roleIdProvider.get(), empIdProvider.get(), typeProvider.get(), searchProvider.get());
  }

  public static OutletPagingSource_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<Integer> countryIdProvider, Provider<Integer> roleIdProvider,
      Provider<Integer> empIdProvider, Provider<String> typeProvider,
      Provider<String> searchProvider) {
    return new OutletPagingSource_Factory(ktorClientProvider, countryIdProvider, roleIdProvider, empIdProvider, typeProvider, searchProvider);
  }

  /**
   * Passes the values straight through; any null Integer or String is handed to the constructor
   * unchanged.
   */
  public static OutletPagingSource newInstance(HttpClient ktorClient, Integer countryId,
      Integer roleId, Integer empId, String type, String search) {
    return new OutletPagingSource(ktorClient, countryId, roleId, empId, type, search);
  }
}
