/*
 * Constructs ApiServiceImpl from a Ktor HttpClient and a CoroutineDispatcher. get pulls both from
 * providers and delegates to newInstance, while create only wraps the providers for later use.
 */
package com.velsator.addmachine.domain.network;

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
    // Every call builds a fresh ApiServiceImpl; nothing here caches the result.
    return newInstance(ktorClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(ktorClientProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the implementation without going
   * through providers.
   */
  public static ApiServiceImpl newInstance(HttpClient ktorClient, CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(ktorClient, dispatcher);
  }
}
