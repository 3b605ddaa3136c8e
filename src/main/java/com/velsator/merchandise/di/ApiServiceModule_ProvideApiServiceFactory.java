/*
 * Supplies ApiService to the dependency graph. It pulls an HttpClient and a CoroutineDispatcher
 * from their providers and passes both to provideApiService on ApiServiceModule's single INSTANCE.
 * The static provideApiService serves callers that already hold both values, while get resolves
 * them again on every call.
 */
package com.velsator.merchandise.di;

import com.velsator.merchandise.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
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
    // Both providers are queried on every call, so whether instances are shared depends on how
    // those providers are scoped.
    return provideApiService(httpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient,
      CoroutineDispatcher dispatcher) {
    // A null result from the module method raises a NullPointerException here, so a null service
    // never reaches the graph.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, dispatcher));
  }
}
