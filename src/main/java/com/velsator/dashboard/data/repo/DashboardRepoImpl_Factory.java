/*
 * Supplies DashboardRepoImpl to Dagger by reading the HttpClient provider on each get() call and
 * handing the client to newInstance, which calls the constructor. create() wraps a provider in a
 * new factory.
 */
package com.velsator.dashboard.data.repo;

import dagger.internal.Factory;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class DashboardRepoImpl_Factory implements Factory<DashboardRepoImpl> {
  private final Provider<HttpClient> ktorClientProvider;

  public DashboardRepoImpl_Factory(Provider<HttpClient> ktorClientProvider) {
    this.ktorClientProvider = ktorClientProvider;
  }

  @Override
  public DashboardRepoImpl get() {
    return newInstance(ktorClientProvider.get());
  }

  public static DashboardRepoImpl_Factory create(Provider<HttpClient> ktorClientProvider) {
    return new DashboardRepoImpl_Factory(ktorClientProvider);
  }

  public static DashboardRepoImpl newInstance(HttpClient ktorClient) {
    return new DashboardRepoImpl(ktorClient);
  }
}
