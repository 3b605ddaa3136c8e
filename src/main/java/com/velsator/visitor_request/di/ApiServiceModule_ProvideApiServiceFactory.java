/*
 * Supplies ApiService objects to the Dagger graph. Each get() call takes an HttpClient and a
 * CoroutineDispatcher from the two providers and passes them to
 * ApiServiceModule.INSTANCE.provideApiService. The static create and provideApiService methods let
 * callers build the factory, or call the module method directly, without an instance in hand.
 */
package com.velsator.visitor_request.di;

import com.velsator.visitor_request.domain.repo.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ApiServiceModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final Provider<HttpClient> crmClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ApiServiceModule_ProvideApiServiceFactory(Provider<HttpClient> crmClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.crmClientProvider = crmClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(crmClientProvider.get(), dispatcherProvider.get());
  }

  public static ApiServiceModule_ProvideApiServiceFactory create(
      Provider<HttpClient> crmClientProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ApiServiceModule_ProvideApiServiceFactory(crmClientProvider, dispatcherProvider);
  }

  public static ApiService provideApiService(HttpClient crmClient, CoroutineDispatcher dispatcher) {
    // checkNotNullFromProvides throws if the module returns null, so a null ApiService is never
    // handed on to a caller.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideApiService(crmClient, dispatcher));
  }
}
