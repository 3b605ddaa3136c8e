/*
 * Supplies ApiService to Dagger. Each get() pulls two HttpClient instances and a
 * CoroutineDispatcher from the providers and passes them to the module's provider method. get()
 * keeps no cache, so every call asks the providers again and builds a fresh result. The static
 * provideApiService can also be called directly with ready-made arguments.
 */
package com.velsator.route_approval.common.di;

import com.velsator.route_approval.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> httpClientProvider;

  /**
   * A second HttpClient source, separate from httpClientProvider. Both providers have the same
   * type, so swapping them in the constructor or in get() would still compile but would hand the
   * module the wrong client.
   */
  private final Provider<HttpClient> doHttpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideApiServiceFactory(
      Provider<HttpClient> httpClientProvider,
      Provider<HttpClient> doHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.doHttpClientProvider = doHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(httpClientProvider.get(), doHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider, Provider<HttpClient> doHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, doHttpClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient, HttpClient doHttpClient,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws if the module method returns null, so a null ApiService
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, doHttpClient, dispatcher));
  }
}
