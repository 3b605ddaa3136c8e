/*
 * Dagger factory for VisitorRequestRepositoryImpl. It keeps a provider for ApiService, and on each
 * get() it takes one ApiService and constructs a new repository through newInstance.
 */
package com.velsator.visitor_request.data.repository;

import com.velsator.visitor_request.domain.repo.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VisitorRequestRepositoryImpl_Factory implements Factory<VisitorRequestRepositoryImpl> {
  private final Provider<ApiService> apiServiceProvider;

  public VisitorRequestRepositoryImpl_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VisitorRequestRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static VisitorRequestRepositoryImpl_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new VisitorRequestRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Static construction path shared with get(), usable when an ApiService is already available.
   */
  public static VisitorRequestRepositoryImpl newInstance(ApiService apiService) {
    return new VisitorRequestRepositoryImpl(apiService);
  }
}
