/*
 * Builds ApiServiceImpl objects for Dagger from an HttpClient and a CoroutineDispatcher. The
 * container calls create() once with two providers and then calls get() for each request. get()
 * pulls one value from each provider and hands both to newInstance(), which calls the constructor.
 */
package com.velsator.stock_taking.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Nothing is cached here, so each call yields a new ApiServiceImpl. Whether the client and
   * dispatcher are shared depends only on how the supplied providers are scoped.
   */
  @Override
  public ApiServiceImpl get() {
    return newInstance(httpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(httpClientProvider, dispatcherProvider);
  }

  public static ApiServiceImpl newInstance(HttpClient httpClient,
      CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(httpClient, dispatcher);
  }
}
