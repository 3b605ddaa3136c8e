/*
 * Supplies ApiService instances to the dependency graph by asking the HTTP client provider for a
 * client and handing it to ApiServiceModule.INSTANCE.provideApiService. get and the static
 * provideApiService share that path; create only wraps the provider.
 */
package com.velsator.search.di;

import com.velsator.search.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> httpClientProvider;

  public ApiServiceModule_ProvideApiServiceFactory(Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ApiService get() {
    // Each call pulls a client and calls the module again; this factory keeps no cached result.
    return provideApiService(httpClientProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient));
  }
}
