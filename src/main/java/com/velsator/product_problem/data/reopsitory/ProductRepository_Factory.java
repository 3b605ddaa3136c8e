/*
 * Supplies ProductRepository objects to Dagger: create wraps an ApiService provider in a factory,
 * and get() asks that provider for a service and passes it to newInstance, which calls the
 * repository constructor directly.
 */
package com.velsator.product_problem.data.reopsitory;

import com.velsator.product_problem.data.source.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductRepository_Factory implements Factory<ProductRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ProductRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductRepository get() {
    // Every call constructs a new repository; whether they share one ApiService depends on what
    // the provider returns.
    return newInstance(apiServiceProvider.get());
  }

  public static ProductRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new ProductRepository_Factory(apiServiceProvider);
  }

  public static ProductRepository newInstance(ApiService apiService) {
    return new ProductRepository(apiService);
  }
}
