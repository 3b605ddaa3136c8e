/*
 * Builds NewOrderPromotionViewModel from three providers: a Context, an ApiService and an
 * OrderRouteData. get reads each provider once and passes the values in constructor order through
 * newInstance. create wraps the providers in a new factory, and newInstance serves callers that
 * already hold all three values.
 */
package com.velsator.order.presentation.viewmodels;

import android.content.Context;

import com.velsator.core.shared.navigator.OrderRouteData;
import com.velsator.order.data.source.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NewOrderPromotionViewModel_Factory implements Factory<NewOrderPromotionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OrderRouteData> orderRouteDataProvider;

  public NewOrderPromotionViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<OrderRouteData> orderRouteDataProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.orderRouteDataProvider = orderRouteDataProvider;
  }

  @Override
  public NewOrderPromotionViewModel get() {
    // Java evaluates the arguments left to right, starting with contextProvider. If one provider
    // throws, the providers after it are not queried and no view model is built.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), orderRouteDataProvider.get());
  }

  public static NewOrderPromotionViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<OrderRouteData> orderRouteDataProvider) {
    return new NewOrderPromotionViewModel_Factory(contextProvider, apiServiceProvider, orderRouteDataProvider);
  }

  public static NewOrderPromotionViewModel newInstance(Context context, ApiService apiService,
      OrderRouteData orderRouteData) {
    return new NewOrderPromotionViewModel(context, apiService, orderRouteData);
  }
}
