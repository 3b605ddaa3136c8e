/*
 * Supplies the ApiService by resolving an HttpClient and a CoroutineDispatcher from their
 * providers and handing both to ApiServiceModule.INSTANCE.provideApiService. Both providers are
 * resolved on every get(), client first and then dispatcher, and nothing is cached here.
 */
package com.norlavex.spro.common.di;

import com.norlavex.spro.spaceManagement.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideApiServiceFactory(
      Provider<HttpClient> httpClientProvider,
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

  /**
   * Callable directly with an existing client and dispatcher. A null returned by the module is
   * turned into an exception instead of reaching the caller.
   */
  public static ApiService provideApiService(HttpClient httpClient,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, dispatcher));
  }
}
