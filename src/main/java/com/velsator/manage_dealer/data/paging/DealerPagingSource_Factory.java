/*
 * Builds DealerPagingSource objects for dependency injection by holding one Provider for each
 * constructor argument and reading a value from each one whenever get is called. The create method
 * wraps the eight providers in a factory. The get method resolves them in constructor order and
 * passes them to newInstance. newInstance is the only place that calls the DealerPagingSource
 * constructor, so it can also be called directly with plain values.
 */
package com.velsator.manage_dealer.data.paging;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class DealerPagingSource_Factory implements Factory<DealerPagingSource> {
  private final Provider<HttpClient> ktorClientProvider;

  private final Provider<Integer> countryIdProvider;

  private final Provider<Integer> roleIdProvider;

  private final Provider<Integer> empIdProvider;

  private final Provider<Double> latitudeProvider;

  private final Provider<Double> longitudeProvider;

  private final Provider<Integer> radiusProvider;

  private final Provider<String> searchTextProvider;

  public DealerPagingSource_Factory(Provider<HttpClient> ktorClientProvider,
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
  public DealerPagingSource get() {
    // Every call reads all eight providers again, so each call builds a new DealerPagingSource
    // from the providers' current values. The two Double values are unboxed into double
    // parameters, so a null latitude or longitude throws NullPointerException.
    return newInstance(ktorClientProvider.get(), countryIdProvider.get(), roleIdProvider.get(), empIdProvider.get(), latitudeProvider.get(), longitudeProvider.get(), radiusProvider.get(), searchTextProvider.get());
  }

  public static DealerPagingSource_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<Integer> countryIdProvider, Provider<Integer> roleIdProvider,
      Provider<Integer> empIdProvider, Provider<Double> latitudeProvider,
      Provider<Double> longitudeProvider, Provider<Integer> radiusProvider,
      Provider<String> searchTextProvider) {
    return new DealerPagingSource_Factory(ktorClientProvider, countryIdProvider, roleIdProvider, empIdProvider, latitudeProvider, longitudeProvider, radiusProvider, searchTextProvider);
  }

  /**
   * Latitude and longitude are primitive double, while the other numeric arguments stay boxed
   * Integer. The two coordinates are therefore the only arguments that cannot be passed as null.
   */
  public static DealerPagingSource newInstance(HttpClient ktorClient, Integer countryId,
      Integer roleId, Integer empId, double latitude, double longitude, Integer radius,
      String searchText) {
    return new DealerPagingSource(ktorClient, countryId, roleId, empId, latitude, longitude, radius, searchText);
  }
}
