/*
 * Supplies an ApiService. Each get pulls an HttpClient and a CoroutineDispatcher from their
 * providers and passes them to the module's provideApiService, and a null result is rejected.
 */
package com.velsator.addmachine.di;

import com.velsator.addmachine.domain.network.ApiService;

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
    // Both providers are queried on every call, so whether instances are shared depends only on
    // how those providers are scoped.
    return provideApiService(httpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of this method never receive null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, dispatcher));
  }
}
