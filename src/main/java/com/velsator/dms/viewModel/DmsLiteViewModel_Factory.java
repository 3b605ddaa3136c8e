/*
 * Builds DmsLiteViewModel instances for dependency injection from two providers, an ApiService and
 * a SavedStateHandle. get pulls a value from each provider on every call and passes them to
 * newInstance, so each call yields a new view model. create only wraps the providers and
 * constructs nothing.
 */
package com.velsator.dms.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.dms.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DmsLiteViewModel_Factory implements Factory<DmsLiteViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DmsLiteViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DmsLiteViewModel get() {
    // The provider order must match the constructor: ApiService first, then SavedStateHandle.
    return newInstance(apiServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static DmsLiteViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DmsLiteViewModel_Factory(apiServiceProvider, savedStateHandleProvider);
  }

  public static DmsLiteViewModel newInstance(ApiService apiService,
      SavedStateHandle savedStateHandle) {
    return new DmsLiteViewModel(apiService, savedStateHandle);
  }
}
