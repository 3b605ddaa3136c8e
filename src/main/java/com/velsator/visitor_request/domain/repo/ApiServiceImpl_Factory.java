/*
 * Builds ApiServiceImpl objects by calling its constructor with an HttpClient and a
 * CoroutineDispatcher. Each get() call draws both values from their providers and delegates to
 * newInstance. Callers that already hold the two values can call newInstance directly, and create
 * only wraps the providers. Unlike the ApiServiceModule factories, no module method runs in
 * between, so there is no null check on the result.
 */
package com.velsator.visitor_request.domain.repo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<HttpClient> visitorClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceImpl_Factory(Provider<HttpClient> visitorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.visitorClientProvider = visitorClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiServiceImpl get() {
    return newInstance(visitorClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> visitorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(visitorClientProvider, dispatcherProvider);
  }

  public static ApiServiceImpl newInstance(HttpClient visitorClient,
      CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(visitorClient, dispatcher);
  }
}
