/*
 * Supplies an ApiService for injection. It fetches two HttpClient instances and a
 * CoroutineDispatcher from providers on every get call and passes them to
 * ApiServiceModule.INSTANCE.provideApiService. Whether the same clients are reused across calls is
 * decided by the providers, not here. Because both client providers have the same type, their
 * order in create and in the constructor is the only thing that tells them apart.
 */
package com.velsator.dms.common.di;

import com.velsator.dms.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> httpClientProvider;

  // Has the same type as httpClientProvider; it is always passed as the second argument, and
  // swapping the two would still compile.
  private final Provider<HttpClient> doHttpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideApiServiceFactory(Provider<HttpClient> httpClientProvider,
      Provider<HttpClient> doHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.doHttpClientProvider = doHttpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(httpClientProvider.get(), doHttpClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider, Provider<HttpClient> doHttpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, doHttpClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient, HttpClient doHttpClient,
      CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out a null ApiService.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, doHttpClient, dispatcher));
  }
}
