/*
 * Builds the ApiService for Dagger by taking two HttpClient instances and a CoroutineDispatcher
 * from their providers and passing them to ApiServiceModule.INSTANCE.provideApiService. The
 * instance get() and the static provideApiService follow that one path, so a caller that already
 * holds the arguments can skip the providers.
 */
package com.velsator.product_problem.di;

import com.velsator.product_problem.data.source.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<HttpClient> crmClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideApiServiceFactory(Provider<HttpClient> httpClientProvider,
      Provider<HttpClient> crmClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.crmClientProvider = crmClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiService get() {
    // Nothing is cached here: every call asks all three providers again and calls the module
    // again.
    return provideApiService(httpClientProvider.get(), crmClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider, Provider<HttpClient> crmClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, crmClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient, HttpClient crmClient,
      CoroutineDispatcher dispatcher) {
    // The two HttpClient arguments are the same type, so only their order keeps httpClient and
    // crmClient in the right slots. A null from the module fails here, not later.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, crmClient, dispatcher));
  }
}
