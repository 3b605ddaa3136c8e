/*
 * Builds order-side ApiServiceImpl objects. Each get pulls an HttpClient and a CoroutineDispatcher
 * from the providers given to create and passes them to newInstance, which calls the constructor.
 */
package com.velsator.order.data.source;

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
    // No instance is cached, so two calls can return two separate services.
    return newInstance(httpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(httpClientProvider, dispatcherProvider);
  }

  // Static path for callers that already hold both dependencies and want to skip the providers.
  public static ApiServiceImpl newInstance(HttpClient httpClient, CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(httpClient, dispatcher);
  }
}
