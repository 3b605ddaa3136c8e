/*
 * Creates SosViewModel objects for Dagger. create() only wraps the ApiService provider, so nothing
 * is fetched until get() runs. get() asks the provider for an ApiService on every call and passes
 * it to newInstance, which calls the constructor.
 */
package com.velsator.sos.viewModel;

import com.velsator.sos.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SosViewModel_Factory implements Factory<SosViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public SosViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SosViewModel get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SosViewModel_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SosViewModel_Factory(apiServiceProvider);
  }

  public static SosViewModel newInstance(ApiService apiService) {
    return new SosViewModel(apiService);
  }
}
