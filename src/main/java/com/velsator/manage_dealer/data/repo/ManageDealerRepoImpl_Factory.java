/*
 * Builds ManageDealerRepoImpl instances from a provided HttpClient and CoroutineDispatcher. create
 * stores the two providers, and get reads both on every call and hands them to newInstance.
 * newInstance is the only place the constructor is called, and it can be used directly with ready
 * values.
 */
package com.velsator.manage_dealer.data.repo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ManageDealerRepoImpl_Factory implements Factory<ManageDealerRepoImpl> {
  private final Provider<HttpClient> ktorClientProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ManageDealerRepoImpl_Factory(Provider<HttpClient> ktorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.ktorClientProvider = ktorClientProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ManageDealerRepoImpl get() {
    // Nothing is cached here, so every get call produces a separate repository.
    return newInstance(ktorClientProvider.get(), dispatcherProvider.get());
  }

  public static ManageDealerRepoImpl_Factory create(Provider<HttpClient> ktorClientProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ManageDealerRepoImpl_Factory(ktorClientProvider, dispatcherProvider);
  }

  public static ManageDealerRepoImpl newInstance(HttpClient ktorClient,
      CoroutineDispatcher dispatcher) {
    return new ManageDealerRepoImpl(ktorClient, dispatcher);
  }
}
