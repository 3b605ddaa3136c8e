/*
 * Supplies the sos ApiService to the dependency graph by pulling an HTTP client and a coroutine
 * dispatcher from their providers and passing both to ApiServiceModule.INSTANCE.provideApiService.
 * Unlike the search module's factory, this one needs the dispatcher as well, so both providers
 * must be bound in the graph.
 */
package com.velsator.sos.common.di;

import com.velsator.sos.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> httpClientProvider;

  /**
   * Provides the second argument of provideApiService, passed after the client.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideApiServiceFactory(Provider<HttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are pulled on every call, client first, and nothing is cached between calls.
    return provideApiService(httpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    // Only stores the providers; neither is asked for a value until get runs.
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null ApiService.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, dispatcher));
  }
}
