/*
 * Builds ManageOutletRepoImpl objects from an HttpClient provider and a CoroutineDispatcher
 * provider. Each get() resolves both providers again and constructs a new repository through
 * newInstance.
 */
package com.velsator.manage_outlet.data.repo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ManageOutletRepoImpl_Factory implements Factory<ManageOutletRepoImpl> {
  private final Provider<HttpClient> ktorClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ManageOutletRepoImpl_Factory(Provider<HttpClient> ktorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.ktorClientProvider = ktorClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ManageOutletRepoImpl get() {
    // The providers are called on every get(), so any sharing of the client or dispatcher depends
    // on what those providers return.
    return newInstance(ktorClientProvider.get(), dispatcherProvider.get());
  }

  public static ManageOutletRepoImpl_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ManageOutletRepoImpl_Factory(ktorClientProvider, dispatcherProvider);
  }

  public static ManageOutletRepoImpl newInstance(HttpClient ktorClient,
      CoroutineDispatcher dispatcher) {
    return new ManageOutletRepoImpl(ktorClient, dispatcher);
  }
}
