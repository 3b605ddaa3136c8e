/*
 * Builds CoWorkHomeViewModel instances for Dagger from seven providers held as fields. get pulls
 * one value from each provider and constructs the view model through newInstance with six of them.
 * It then sets the seventh, the ShareLocationManager, through CoWorkHomeViewModel_MembersInjector.
 * create is a static alternative to the constructor, and newInstance builds the view model from
 * values already in hand.
 */
package com.ralrorex.viewmodel;

import com.ralrorex.di.useCases.CoWorkRequestListUseCase;
import com.ralrorex.di.useCases.CoWorkStatusApproveOrRejectUseCase;
import com.ralrorex.di.useCases.GetSrCoworkStatus;
import com.ralrorex.di.useCases.GetUserUseCase;
import com.velsator.core.shared.db.ShareLocationManager;
import com.velsator.core.shared.navigator.OrderNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoWorkHomeViewModel_Factory implements Factory<CoWorkHomeViewModel> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<GetSrCoworkStatus> getSrCoWorkStatusUseCaseProvider;

  private final Provider<CoWorkRequestListUseCase> getCoWorkRequestListUseCaseProvider;

  private final Provider<CoWorkStatusApproveOrRejectUseCase> coWorkStatusApproveOrRejectUseCaseProvider;

  private final Provider<OrderNavigator> orderNavigatorProvider;

  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<ShareLocationManager> shareLocationManagerProvider;

  public CoWorkHomeViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetSrCoworkStatus> getSrCoWorkStatusUseCaseProvider,
      Provider<CoWorkRequestListUseCase> getCoWorkRequestListUseCaseProvider,
      Provider<CoWorkStatusApproveOrRejectUseCase> coWorkStatusApproveOrRejectUseCaseProvider,
      Provider<OrderNavigator> orderNavigatorProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ShareLocationManager> shareLocationManagerProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.getSrCoWorkStatusUseCaseProvider = getSrCoWorkStatusUseCaseProvider;
    this.getCoWorkRequestListUseCaseProvider = getCoWorkRequestListUseCaseProvider;
    this.coWorkStatusApproveOrRejectUseCaseProvider = coWorkStatusApproveOrRejectUseCaseProvider;
    this.orderNavigatorProvider = orderNavigatorProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.shareLocationManagerProvider = shareLocationManagerProvider;
  }

  @Override
  public CoWorkHomeViewModel get() {
    // Every get call asks each provider afresh, so whether two view models share a dependency
    // depends on the providers' own scope. The six constructor arguments are fetched left to right
    // in this argument order.
    CoWorkHomeViewModel instance = newInstance(getUserUseCaseProvider.get(), getSrCoWorkStatusUseCaseProvider.get(), getCoWorkRequestListUseCaseProvider.get(), coWorkStatusApproveOrRejectUseCaseProvider.get(), orderNavigatorProvider.get(), defaultDispatcherProvider.get());
    // This must run after construction because the ShareLocationManager is not a constructor
    // argument. Code in the view model's constructor therefore cannot rely on it, and it is set
    // before the instance is returned.
    CoWorkHomeViewModel_MembersInjector.injectShareLocationManager(instance, shareLocationManagerProvider.get());
    return instance;
  }

  /**
   * Takes the providers in the same order as the constructor and passes them through unchanged;
   * nothing is fetched from them until get is called.
   */
  public static CoWorkHomeViewModel_Factory create(
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<GetSrCoworkStatus> getSrCoWorkStatusUseCaseProvider,
      Provider<CoWorkRequestListUseCase> getCoWorkRequestListUseCaseProvider,
      Provider<CoWorkStatusApproveOrRejectUseCase> coWorkStatusApproveOrRejectUseCaseProvider,
      Provider<OrderNavigator> orderNavigatorProvider,
      Provider<CoroutineDispatcher> defaultDispatcherProvider,
      Provider<ShareLocationManager> shareLocationManagerProvider) {
    return new CoWorkHomeViewModel_Factory(getUserUseCaseProvider, getSrCoWorkStatusUseCaseProvider, getCoWorkRequestListUseCaseProvider, coWorkStatusApproveOrRejectUseCaseProvider, orderNavigatorProvider, defaultDispatcherProvider, shareLocationManagerProvider);
  }

  /**
   * Takes no ShareLocationManager, so a caller using this directly must set that field itself, as
   * get does through the members injector.
   */
  public static CoWorkHomeViewModel newInstance(GetUserUseCase getUserUseCase,
      GetSrCoworkStatus getSrCoworkStatus,
      CoWorkRequestListUseCase getCoWorkRequestListUseCase,
      CoWorkStatusApproveOrRejectUseCase coWorkStatusApproveOrRejectUseCase,
      OrderNavigator orderNavigator, CoroutineDispatcher defaultDispatcher) {
    return new CoWorkHomeViewModel(getUserUseCase, getSrCoworkStatus, getCoWorkRequestListUseCase, coWorkStatusApproveOrRejectUseCase, orderNavigator, defaultDispatcher);
  }
}
