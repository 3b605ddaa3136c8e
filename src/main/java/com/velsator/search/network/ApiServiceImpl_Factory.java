/*
 * Builds ApiServiceImpl objects for the dependency graph, passing each one a client taken from the
 * stored HTTP client provider.
 */
package com.velsator.search.network;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  public ApiServiceImpl_Factory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ApiServiceImpl get() {
    // No caching here: every get pulls a client and constructs a new ApiServiceImpl.
    return newInstance(httpClientProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> httpClientProvider) {
    return new ApiServiceImpl_Factory(httpClientProvider);
  }

  public static ApiServiceImpl newInstance(HttpClient httpClient) {
    return new ApiServiceImpl(httpClient);
  }
}
