/*
 * Creates AroundMeViewModel instances for the dependency graph from four providers: API service,
 * default coroutine dispatcher, saved state handle and order route data. get resolves all four and
 * passes them to newInstance, which calls the constructor directly. create only stores the
 * providers, so nothing is resolved until get runs.
 */
package com.velsator.search.viewModel;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.core.shared.navigator.OrderRouteData;
import com.velsator.search.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AroundMeViewModel_Factory implements Factory<AroundMeViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the OrderRouteData argument; it is the fourth value passed to the constructor.
   */
  private final Provider<OrderRouteData> orderRouteDataProvider2;

  public AroundMeViewModel_Factory(Provider<ApiService> apiServiceProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRouteData> orderRouteDataProvider2) {
    this.apiServiceProvider = apiServiceProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.orderRouteDataProvider2 = orderRouteDataProvider2;
  }

  @Override
  public AroundMeViewModel get() {
    // All four providers are asked on every call, in constructor order, so each view model gets
    // whatever those providers hand out at that moment.
    return newInstance(apiServiceProvider.get(), defaultDispatcherProvider.get(), savedStateHandleProvider.get(), orderRouteDataProvider2.get());
  }

  public static AroundMeViewModel_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OrderRouteData> orderRouteDataProvider2) {
    return new AroundMeViewModel_Factory(apiServiceProvider, defaultDispatcherProvider, savedStateHandleProvider, orderRouteDataProvider2);
  }

  /**
   * Skips the providers entirely, so callers that already hold the four dependencies can construct
   * the view model directly.
   */
  public static AroundMeViewModel newInstance(ApiService apiService,
      CoroutineDispatcher defaultDispatcher, SavedStateHandle savedStateHandle,
      OrderRouteData orderRouteData) {
    return new AroundMeViewModel(apiService, defaultDispatcher, savedStateHandle, orderRouteData);
  }
}
