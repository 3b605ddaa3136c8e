/*
 * Builds TeleDeliveryViewModel instances for Dagger. The factory holds providers for ApiService
 * and SavedStateHandle. Each get() takes one value from each provider and passes both to the
 * constructor through newInstance.
 */
package com.velsator.tele_delivery.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.tele_delivery.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeleDeliveryViewModel_Factory implements Factory<TeleDeliveryViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TeleDeliveryViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Every call asks both providers again and constructs a new view model; whether the dependencies
   * are shared depends on how those providers are bound.
   */
  @Override
  public TeleDeliveryViewModel get() {
    return newInstance(apiServiceProvider.get(), savedStateHandleProvider.get());
  }

  public static TeleDeliveryViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TeleDeliveryViewModel_Factory(apiServiceProvider, savedStateHandleProvider);
  }

  /**
   * Static construction path used by get(), also usable when both arguments are already in hand.
   */
  public static TeleDeliveryViewModel newInstance(ApiService apiService,
      SavedStateHandle savedStateHandle) {
    return new TeleDeliveryViewModel(apiService, savedStateHandle);
  }
}
