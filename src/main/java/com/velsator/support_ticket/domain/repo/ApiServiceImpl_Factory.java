/*
 * Constructs the support-ticket ApiServiceImpl for Dagger from two HttpClient instances, ktoClient
 * and crmClient, plus a CoroutineDispatcher. get() resolves each provider on every call and
 * forwards the values to newInstance(), which invokes the constructor.
 */
package com.velsator.support_ticket.domain.repo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceImpl_Factory implements Factory<ApiServiceImpl> {
  private final Provider<HttpClient> ktoClientProvider;

  private final Provider<HttpClient> crmClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Both client providers share the type Provider<HttpClient>, so argument position alone decides
   * which becomes ktoClient and which becomes crmClient. Keep create(), this constructor and
   * newInstance() in the same order.
   */
  public ApiServiceImpl_Factory(Provider<HttpClient> ktoClientProvider,
      Provider<HttpClient> crmClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.ktoClientProvider = ktoClientProvider;
    this.crmClientProvider = crmClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiServiceImpl get() {
    return newInstance(ktoClientProvider.get(), crmClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceImpl_Factory create(Provider<HttpClient> ktoClientProvider,
      Provider<HttpClient> crmClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceImpl_Factory(ktoClientProvider, crmClientProvider, dispatcherProvider);
  }

  public static ApiServiceImpl newInstance(HttpClient ktoClient, HttpClient crmClient,
      CoroutineDispatcher dispatcher) {
    return new ApiServiceImpl(ktoClient, crmClient, dispatcher);
  }
}
