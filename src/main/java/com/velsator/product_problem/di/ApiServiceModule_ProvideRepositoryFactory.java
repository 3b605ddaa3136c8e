/*
 * Supplies ProductRepository to Dagger by taking the ApiService from its provider and passing it
 * to ApiServiceModule.INSTANCE.provideRepository; a null result from the module is rejected.
 */
package com.velsator.product_problem.di;

import com.velsator.product_problem.data.reopsitory.ProductRepository;
import com.velsator.product_problem.data.source.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideRepositoryFactory implements Factory<ProductRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ApiServiceModule_ProvideRepositoryFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ProductRepository get() {
    // The provider is asked on every call and no result is kept, so each get() reaches the module
    // again.
    return provideRepository(apiServiceProvider.get());
  }

  public static ApiServiceModule_ProvideRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new ApiServiceModule_ProvideRepositoryFactory(apiServiceProvider);
  }

  public static ProductRepository provideRepository(ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideRepository(apiService));
  }
}
