/*
 * Builds WelcomeScreenServiceImpl objects for Dagger. The constructor stores a provider for the
 * HttpClient and one for the CoroutineDispatcher. Each get() call asks both providers for their
 * values and hands them to newInstance, which simply runs the constructor. create() is the static
 * entry point the component uses to wire in the two providers.
 */
package com.velsator.welcome_screen.domain.repoImpl;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WelcomeScreenServiceImpl_Factory implements Factory<WelcomeScreenServiceImpl> {
  private final Provider<HttpClient> httpClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WelcomeScreenServiceImpl_Factory(Provider<HttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.httpClientProvider = httpClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WelcomeScreenServiceImpl get() {
    // The providers are read in constructor-argument order, client first and then dispatcher.
    return newInstance(httpClientProvider.get(), dispatcherProvider.get());
  }

  public static WelcomeScreenServiceImpl_Factory create(Provider<HttpClient> httpClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WelcomeScreenServiceImpl_Factory(httpClientProvider, dispatcherProvider);
  }

  public static WelcomeScreenServiceImpl newInstance(HttpClient httpClient,
      CoroutineDispatcher dispatcher) {
    return new WelcomeScreenServiceImpl(httpClient, dispatcher);
  }
}
