/*
 * Supplies SupportTicketHomeViewModel instances from an ApiService and a SavedStateHandle. The
 * providers are captured by create() or the constructor. get() resolves both and calls
 * newInstance(), which can also be used directly when the values are already at hand.
 */
package com.velsator.support_ticket.presentation.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.support_ticket.domain.repo.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SupportTicketHomeViewModel_Factory implements Factory<SupportTicketHomeViewModel> {
  /**
   * The ApiService here is the support_ticket type, the same one
   * ApiServiceModule_ProvideApiServiceFactory returns, not the stock-taking interface of the same
   * simple name.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public SupportTicketHomeViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call builds a new view model and resolves both providers again; nothing is cached.
   */
  @Override
  public SupportTicketHomeViewModel get() {
    return newInstance(apiServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static SupportTicketHomeViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new SupportTicketHomeViewModel_Factory(apiServiceProvider, savedStateHandleProvider);
  }

  public static SupportTicketHomeViewModel newInstance(ApiService apiService,
      SavedStateHandle savedStateHandle) {
    return new SupportTicketHomeViewModel(apiService, savedStateHandle);
  }
}
