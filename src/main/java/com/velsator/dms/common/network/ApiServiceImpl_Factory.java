/*
 * Builds ApiServiceImpl for injection by calling its constructor directly. On each get call it
 * takes a ktor HttpClient, a second HttpClient and a dispatcher from their providers. create wraps
 * the providers, and newInstance builds an instance directly from ready values.
 */
package com.velsator.dms.common.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<HttpClient> ktorClientProvider;

  // Shares the HttpClient type with ktorClientProvider, so argument position in create, the
  // constructor and newInstance is the only thing that separates the two clients.
  private final Provider<HttpClient> doHttpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceImpl_Factory(Provider<HttpClient> ktorClientProvider,
      Provider<HttpClient> doHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.ktorClientProvider = ktorClientProvider;
    this.doHttpClientProvider = doHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiServiceImpl get() {
    return newInstance(ktorClientProvider.get(), doHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<HttpClient> doHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(ktorClientProvider, doHttpClientProvider, dispatcherProvider);
  }

  public static ApiServiceImpl newInstance(HttpClient ktorClient, HttpClient doHttpClient,
      CoroutineDispatcher dispatcher) {
    // No null check is needed here, unlike the module-provided ApiService, because a constructor
    // call never yields null.
    return new ApiServiceImpl(ktorClient, doHttpClient, dispatcher);
  }
}
