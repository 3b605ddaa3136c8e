/*
 * Supplies the core ApiService to Dagger: the HttpClient and the IO dispatcher are taken from their
 * providers and handed to ApiServiceModule.INSTANCE; a null result is refused.
 */
package com.velsator.core.di;

import com.velsator.core.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Keeps only the two providers. Each get() builds a new ApiService from freshly resolved
 * dependencies, and this class does no caching or scoping of its own.
 */
public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideApiServiceFactory(Provider<HttpClient> httpClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are asked on every call, the HttpClient first and then the dispatcher, and
    // their results are passed on unchanged.
    return provideApiService(httpClientProvider.get(), dispatcherProvider.get());
  }

  /**
   * create only stores the providers; nothing is resolved until get() runs.
   */
  public static ApiServiceModule_ProvideApiServiceFactory create(Provider<HttpClient> httpClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient httpClient, CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
    // missing service fails at injection time rather than on first use.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, dispatcher));
  }
}
