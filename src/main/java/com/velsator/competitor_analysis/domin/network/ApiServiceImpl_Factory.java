/*
 * Builds ApiServiceImpl instances for Dagger from an HttpClient and a CoroutineDispatcher. create
 * only wraps the two providers and resolves nothing; get asks each provider for a value on every
 * call and passes both to newInstance, so each call constructs a new ApiServiceImpl.
 */
package com.velsator.competitor_analysis.domin.network;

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

  /**
   * The static entry lets the graph construct the service directly when it already holds both
   * dependencies.
   */
  public static ApiServiceImpl newInstance(HttpClient ktorClient, CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(ktorClient, dispatcher);
  }
}
