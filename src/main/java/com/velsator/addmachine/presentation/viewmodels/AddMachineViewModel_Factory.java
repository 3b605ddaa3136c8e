/*
 * Creates AddMachineViewModel from a Context and an ApiService. get resolves both providers and
 * forwards them to newInstance, and create only stores the providers.
 */
package com.velsator.addmachine.presentation.viewmodels;

import android.content.Context;

import com.velsator.addmachine.domain.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddMachineViewModel_Factory implements Factory<AddMachineViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  public AddMachineViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AddMachineViewModel get() {
    // The providers are resolved on each call and a new view model is built each time. The
    // argument order, context and then apiService, matches the constructor.
    return newInstance(contextProvider.get(), apiServiceProvider.get());
  }

  public static AddMachineViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider) {
    return new AddMachineViewModel_Factory(contextProvider, apiServiceProvider);
  }

  public static AddMachineViewModel newInstance(Context context, ApiService apiService) {
    return new AddMachineViewModel(context, apiService);
  }
}
