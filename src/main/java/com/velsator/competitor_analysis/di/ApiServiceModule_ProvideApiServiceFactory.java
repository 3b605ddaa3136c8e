/*
 * Supplies an ApiService to the Dagger graph by delegating to provideApiService on the
 * ApiServiceModule singleton. The get path takes a fresh HttpClient and CoroutineDispatcher from
 * the two providers on every call and hands them to the static method, which the graph can also
 * call directly with values it already holds.
 */
package com.velsator.competitor_analysis.di;

import com.velsator.competitor_analysis.domin.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideApiServiceFactory(Provider<HttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(httpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient,
      CoroutineDispatcher dispatcher) {
    // A null result from the module method makes this throw a NullPointerException, so get never
    // hands back a null service.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, dispatcher));
  }
}
