/*
 * Creates ApiServiceImpl objects for Dagger from two providers, one for an HttpClient and one for
 * a CoroutineDispatcher. create() only stores the providers and asks them for nothing, so no value
 * is fetched until get() runs. get() asks both providers for a value on every call and passes the
 * two to newInstance, which calls the constructor.
 */
package com.velsator.sos.common.network;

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
    // The arguments must stay in constructor order: client first, dispatcher second.
    return newInstance(ktorClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(ktorClientProvider, dispatcherProvider);
  }

  public static ApiServiceImpl newInstance(HttpClient ktorClient, CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(ktorClient, dispatcher);
  }
}
