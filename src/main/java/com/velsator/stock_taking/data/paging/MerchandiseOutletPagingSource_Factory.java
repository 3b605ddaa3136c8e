/*
 * Builds MerchandiseOutletPagingSource instances for Dagger. It holds one Provider per constructor
 * argument and, on each get(), pulls a value from every provider and passes them to newInstance.
 * The constructor and create only store the providers and read nothing from them, so each get()
 * call sees whatever the providers return at that moment.
 */
package com.velsator.stock_taking.data.paging;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class MerchandiseOutletPagingSource_Factory implements Factory<MerchandiseOutletPagingSource> {
  /**
   * Providers are stored as given with no null check, so a null provider fails only when get()
   * dereferences it.
   */
  private final Provider<HttpClient> ktorClientProvider;

  private final Provider<Integer> countryIdProvider;

  private final Provider<Integer> roleIdProvider;

  private final Provider<Integer> empIdProvider;

  /**
   * The providers are boxed Double but newInstance takes primitive double, so get() unboxes these
   * values, and a null from either location provider throws NullPointerException there.
   */
  private final Provider<Double> latitudeProvider;

  private final Provider<Double> longitudeProvider;

  private final Provider<Integer> radiusProvider;

  private final Provider<String> searchTextProvider;

  public MerchandiseOutletPagingSource_Factory(Provider<HttpClient> ktorClientProvider,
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
  public MerchandiseOutletPagingSource get() {
    // Providers are read in constructor-argument order, from ktorClient to searchText. The values
    // reach newInstance by position, so reordering them would silently swap same-typed values such
    // as countryId, roleId and empId.
    return newInstance(ktorClientProvider.get(), countryIdProvider.get(), roleIdProvider.get(), empIdProvider.get(), latitudeProvider.get(), longitudeProvider.get(), radiusProvider.get(), searchTextProvider.get());
  }

  public static MerchandiseOutletPagingSource_Factory create(
      Provider<HttpClient> ktorClientProvider, Provider<Integer> countryIdProvider,
      Provider<Integer> roleIdProvider, Provider<Integer> empIdProvider,
      Provider<Double> latitudeProvider, Provider<Double> longitudeProvider,
      Provider<Integer> radiusProvider, Provider<String> searchTextProvider) {
    // Does no more than the constructor: the providers are stored, not called.
    return new MerchandiseOutletPagingSource_Factory(ktorClientProvider, countryIdProvider, roleIdProvider, empIdProvider, latitudeProvider, longitudeProvider, radiusProvider, searchTextProvider);
  }

  public static MerchandiseOutletPagingSource newInstance(HttpClient ktorClient, Integer countryId,
      Integer roleId, Integer empId, double latitude, double longitude, Integer radius,
      String searchText) {
    // Builds the paging source from plain values without any providers; the Integer parameters
    // stay boxed and may be null here, while latitude and longitude cannot.
    return new MerchandiseOutletPagingSource(ktorClient, countryId, roleId, empId, latitude, longitude, radius, searchText);
  }
}
