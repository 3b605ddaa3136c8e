/*
 * Supplies ApiServiceImpl objects to Dagger from three providers, two for HttpClient and one for
 * CoroutineDispatcher. create stores them, and get() resolves each one and passes the results to
 * newInstance, which calls the constructor with them in the same order.
 */
package com.velsator.product_problem.data.source.remote;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  /**
   * Has the same type as httpClientProvider, so the two are told apart only by position; swapping
   * them in create or in the constructor would still compile.
   */
  private final Provider<HttpClient> crmClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<HttpClient> crmClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.crmClientProvider = crmClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiServiceImpl get() {
    // Resolves all three providers on every call, in argument order, so each get() builds a new
    // ApiServiceImpl.
    return newInstance(httpClientProvider.get(), crmClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<HttpClient> crmClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(httpClientProvider, crmClientProvider, dispatcherProvider);
  }

  public static ApiServiceImpl newInstance(HttpClient httpClient, HttpClient crmClient,
      CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(httpClient, crmClient, dispatcher);
  }
}
