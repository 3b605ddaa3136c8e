/*
 * Supplies VisitorRequestRepository objects. Each get() call asks the ApiService provider for a
 * service and passes it to ApiServiceModule.INSTANCE.provideVisitorRequestRepository, so getting a
 * repository first requires an ApiService. create wraps a provider, and the static provide method
 * can be called directly with a service the caller already holds.
 */
package com.velsator.visitor_request.di;

import com.velsator.visitor_request.data.repository.VisitorRequestRepository;
import com.velsator.visitor_request.domain.repo.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiServiceModule_ProvideVisitorRequestRepositoryFactory implements Factory<VisitorRequestRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ApiServiceModule_ProvideVisitorRequestRepositoryFactory(
      Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public VisitorRequestRepository get() {
    return provideVisitorRequestRepository(apiServiceProvider.get());
  }

  public static ApiServiceModule_ProvideVisitorRequestRepositoryFactory create(
      Provider<ApiService> apiServiceProvider) {
    return new ApiServiceModule_ProvideVisitorRequestRepositoryFactory(apiServiceProvider);
  }

  public static VisitorRequestRepository provideVisitorRequestRepository(ApiService apiService) {
    // A null result from the module method raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(ApiServiceModule.INSTANCE.provideVisitorRequestRepository(apiService));
  }
}
