/*
 * Builds OutletPagingSource objects from eight providers that the factory holds: an HttpClient,
 * three Integer ids, latitude and longitude Doubles, an Integer radius and a search String. Each
 * get() pulls a fresh value from every provider and passes them to newInstance, which calls the
 * OutletPagingSource constructor with the same argument order. create is only a static wrapper
 * around the constructor, and nothing is cached between calls.
 */
package com.velsator.manage_outlet.data.paging;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class OutletPagingSource_Factory implements Factory<OutletPagingSource> {
  private final Provider<HttpClient> ktorClientProvider;

  private final Provider<Integer> countryIdProvider;

  private final Provider<Integer> roleIdProvider;

  private final Provider<Integer> empIdProvider;

  private final Provider<Double> latitudeProvider;

  private final Provider<Double> longitudeProvider;

  private final Provider<Integer> radiusProvider;

  private final Provider<String> searchTextProvider;

  public OutletPagingSource_Factory(Provider<HttpClient> ktorClientProvider,
      Provider<Integer> countryIdProvider, Provider<Integer> roleIdProvider,
      Provider<Integer> empIdProvider, Provider<Double> latitudeProvider,
      Provider<Double> longitudeProvider, Provider<Integer> radiusProvider,
      Provider<String> searchTextProvider) {
    this.ktorClientProvider = ktorClientProvider;
    this.countryIdProvider = countryIdProvider;
    this.roleIdProvider = roleIdProvider;
    this.empIdProvider = empIdProvider;
    this.latitudeProvider = latitudeProvider;
    this.longitudeProvider = longitudeProvider;
    this.radiusProvider = radiusProvider;
    this.searchTextProvider = searchTextProvider;
  }

  @Override
  public OutletPagingSource get() {
    // The providers are read in the same order as newInstance's parameters, so reordering either
    // side swaps values of the same type, such as roleId and empId. The latitude and longitude
    // Doubles are unboxed into double parameters, so a null from either provider throws
    // NullPointerException here.
    return newInstance(ktorClientProvider.get(), countryIdProvider.get(), roleIdProvider.get(), empIdProvider.get(), latitudeProvider.get(), longitudeProvider.get(), radiusProvider.get(), searchTextProvider.get());
  }

  public static OutletPagingSource_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<Integer> countryIdProvider, Provider<Integer> roleIdProvider,
      Provider<Integer> empIdProvider, Provider<Double> latitudeProvider,
      Provider<Double> longitudeProvider, Provider<Integer> radiusProvider,
      Provider<String> searchTextProvider) {
    return new OutletPagingSource_Factory(ktorClientProvider, countryIdProvider, roleIdProvider, empIdProvider, latitudeProvider, longitudeProvider, radiusProvider, searchTextProvider);
  }

  /**
   * Lets callers build a source from values they already have, without going through providers.
   */
  public static OutletPagingSource newInstance(HttpClient ktorClient, Integer countryId,
      Integer roleId, Integer empId, double latitude, double longitude, Integer radius,
      String searchText) {
    return new OutletPagingSource(ktorClient, countryId, roleId, empId, latitude, longitude, radius, searchText);
  }
}
