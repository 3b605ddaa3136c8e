/*
 * Builds DealerListViewModel by fetching an ApiService from apiProvider and passing it to
 * newInstance. newInstance can also be called directly with a service the caller already holds.
 */
package com.velsator.order.presentation.viewmodels;

import com.velsator.order.data.source.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DealerListViewModel_Factory implements Factory<DealerListViewModel> {
  private final Provider<ApiService> apiProvider;

  public DealerListViewModel_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public DealerListViewModel get() {
    // Every call constructs a new view model.
    return newInstance(apiProvider.get());
  }

  public static DealerListViewModel_Factory create(Provider<ApiService> apiProvider) {
    return new DealerListViewModel_Factory(apiProvider);
  }

  public static DealerListViewModel newInstance(ApiService api) {
    return new DealerListViewModel(api);
  }
}
