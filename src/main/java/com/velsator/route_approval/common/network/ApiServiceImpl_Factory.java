/*
 * Builds ApiServiceImpl for Dagger, creating a new instance on every get(). The Ktor client, the
 * second HttpClient and the dispatcher are taken from their providers at that moment. create only
 * wraps the providers, and newInstance calls the constructor directly with ready values.
 */
package com.velsator.route_approval.common.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<HttpClient> ktorClientProvider;

  private final Provider<HttpClient> doHttpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceImpl_Factory(Provider<HttpClient> ktorClientProvider,
      Provider<HttpClient> doHttpClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.ktorClientProvider = ktorClientProvider;
    this.doHttpClientProvider = doHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiServiceImpl get() {
    return newInstance(ktorClientProvider.get(), doHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<HttpClient> doHttpClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(ktorClientProvider, doHttpClientProvider, dispatcherProvider);
  }

  public static ApiServiceImpl newInstance(HttpClient ktorClient, HttpClient doHttpClient,
      CoroutineDispatcher dispatcher) {
    // The argument order must match the constructor. The two clients share one type, so the
    // compiler would not catch them being passed in swapped order.
    return new ApiServiceImpl(ktorClient, doHttpClient, dispatcher);
  }
}
