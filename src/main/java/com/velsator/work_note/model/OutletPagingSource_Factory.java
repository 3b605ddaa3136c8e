/*
 * Builds OutletPagingSource objects for Dagger by reading one value from each of eight providers
 * and passing them, in order, to the OutletPagingSource constructor. The create and get path and
 * the direct newInstance call both end in the same constructor call. get() reads every provider
 * again on each call, so each call returns a new paging source built from the providers' current
 * values. The constructor, create() and newInstance() all take their arguments in the same order.
 * Several arguments share a type, so swapping two of them would still compile but would pass the
 * wrong values.
 */
package com.velsator.work_note.model;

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
    // Providers are read left to right in constructor order. latitudeProvider and
    // longitudeProvider yield Double objects that are unboxed to double for newInstance, so a null
    // from either one throws NullPointerException here.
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
   * latitude and longitude are primitive doubles, while the ids, radius and search text stay
   * boxed, so only those can carry null into OutletPagingSource.
   */
  public static OutletPagingSource newInstance(HttpClient ktorClient, Integer countryId, Integer roleId,
      Integer empId, double latitude, double longitude, Integer radius, String searchText) {
    return new OutletPagingSource(ktorClient, countryId, roleId, empId, latitude, longitude, radius, searchText);
  }
}
