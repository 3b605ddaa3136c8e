/*
 * Builds ApiServiceImpl instances for Dagger from a Ktor HttpClient and a CoroutineDispatcher.
 * get() resolves both providers and calls newInstance, which calls the constructor directly, so a
 * new service object is made on every call.
 */
package com.velsator.core.network;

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
    // The HttpClient provider is resolved before the dispatcher provider, matching the
    // constructor's parameter order.
    return newInstance(ktorClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(ktorClientProvider, dispatcherProvider);
  }

  /**
   * Applies no null check, unlike the module-backed factories; arguments reach the constructor as
   * given.
   */
  public static ApiServiceImpl newInstance(HttpClient ktorClient, CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(ktorClient, dispatcher);
  }
}
