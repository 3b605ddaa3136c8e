/*
 * Lets Dagger obtain the support-ticket ApiService from ApiServiceModule.provideApiService, which
 * receives two HttpClient instances and a dispatcher. create() stores three providers, and get()
 * resolves them in order. get() then passes the values through the static provideApiService(),
 * which calls the module singleton and rejects a null result.
 */
package com.velsator.support_ticket.di;

import com.velsator.support_ticket.domain.repo.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> httpClientProvider;

  /**
   * This field has the same HttpClient type as httpClientProvider, so the two differ only by how
   * they were bound upstream. Swapping them at create() would still compile but would pass each
   * client into the wrong slot.
   */
  private final Provider<HttpClient> crmClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideApiServiceFactory(Provider<HttpClient> httpClientProvider,
      Provider<HttpClient> crmClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.crmClientProvider = crmClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * A new call into the module happens on every get(), so any reuse of the service must come from
   * scoping outside this factory.
   */
  @Override
  public ApiService get() {
    return provideApiService(httpClientProvider.get(), crmClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> httpClientProvider, Provider<HttpClient> crmClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(httpClientProvider, crmClientProvider, dispatcherProvider);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
   * missing service fails at injection rather than at first use.
   */
  public static ApiService provideApiService(HttpClient httpClient, HttpClient crmClient,
      CoroutineDispatcher dispatcher) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(httpClient, crmClient, dispatcher));
  }
}
