/*
 * Builds ApiServiceImpl objects for the dependency graph. get pulls an HttpClient and a
 * CoroutineDispatcher from the stored providers and hands them to newInstance, which calls the
 * constructor directly.
 */
package com.velsator.merchandise.network;

import dagger.internal.Factory;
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
public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiServiceImpl get() {
    // Providers are read on every call, so each get may build a new ApiServiceImpl around whatever
    // client and dispatcher they return at that moment.
    return newInstance(httpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(httpClientProvider, dispatcherProvider);
  }

  // Can be called without a factory when both dependencies are already in hand.
  public static ApiServiceImpl newInstance(HttpClient httpClient, CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(httpClient, dispatcher);
  }
}
