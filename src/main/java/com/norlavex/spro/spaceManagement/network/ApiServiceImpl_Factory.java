/*
 * Dagger factory that builds ApiServiceImpl from a Ktor HttpClient and a coroutine dispatcher. It
 * holds the two providers and queries both on every get call, so each call constructs a new
 * ApiServiceImpl from whatever instances those providers return. create wraps a pair of providers
 * in a factory, and newInstance builds the service directly from objects that are already
 * available.
 */
package com.norlavex.spro.spaceManagement.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<HttpClient> ktorClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceImpl_Factory(Provider<HttpClient> ktorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.ktorClientProvider = ktorClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiServiceImpl get() {
    return newInstance(ktorClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(ktorClientProvider, dispatcherProvider);
  }

  public static ApiServiceImpl newInstance(HttpClient ktorClient,
      CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(ktorClient, dispatcher);
  }
}
