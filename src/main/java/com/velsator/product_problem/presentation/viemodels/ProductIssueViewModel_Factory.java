/*
 * Creates ProductIssueViewModel for Dagger from a Context, an ApiService and a ProductRepository,
 * each taken from its own provider. get() resolves the three providers in constructor order and
 * hands them to newInstance, which only calls the constructor. create() and the public constructor
 * both build this factory from the same three providers.
 */
package com.velsator.product_problem.presentation.viemodels;

import android.content.Context;

import com.velsator.product_problem.data.reopsitory.ProductRepository;
import com.velsator.product_problem.data.source.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProductIssueViewModel_Factory implements Factory<ProductIssueViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  public ProductIssueViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public ProductIssueViewModel get() {
    // A new view model is built on every call, since nothing here holds the instance.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), productRepositoryProvider.get());
  }

  public static ProductIssueViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new ProductIssueViewModel_Factory(contextProvider, apiServiceProvider, productRepositoryProvider);
  }

  public static ProductIssueViewModel newInstance(Context context, ApiService apiService,
      ProductRepository repository) {
    return new ProductIssueViewModel(context, apiService, repository);
  }
}
