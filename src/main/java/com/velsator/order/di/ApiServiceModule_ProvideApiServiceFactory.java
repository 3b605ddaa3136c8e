/*
 * Supplies ApiService to the Dagger graph. On each get it pulls an HttpClient and a
 * CoroutineDispatcher from their providers and hands them to
 * ApiServiceModule.INSTANCE.provideApiService. The static provideApiService lets a caller that
 * already holds both values build the service without a factory instance.
 */
package com.velsator.order.di;

import com.velsator.order.data.source.ApiService;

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
    // Both providers are queried on every call, so whether callers share instances depends on how
    // those bindings are scoped.
    return provideApiService(httpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so this
    // method never yields null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, dispatcher));
  }
}
