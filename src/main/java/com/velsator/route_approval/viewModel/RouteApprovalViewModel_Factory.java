/*
 * Builds RouteApprovalViewModel instances for Dagger. The static create method wraps an ApiService
 * provider and a SavedStateHandle provider in a factory. Each get call pulls a value from both
 * providers and passes them to newInstance, which calls the view model constructor directly.
 */
package com.velsator.route_approval.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.route_approval.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RouteApprovalViewModel_Factory implements Factory<RouteApprovalViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public RouteApprovalViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RouteApprovalViewModel get() {
    // Both providers are queried on every call, so each get builds a new view model from whatever
    // the providers return at that moment.
    return newInstance(apiServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static RouteApprovalViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RouteApprovalViewModel_Factory(apiServiceProvider, savedStateHandleProvider);
  }

  // Static, so a caller that already holds resolved dependencies can build the view model without
  // going through the providers.
  public static RouteApprovalViewModel newInstance(ApiService apiService,
      SavedStateHandle savedStateHandle) {
    return new RouteApprovalViewModel(apiService, savedStateHandle);
  }
}
