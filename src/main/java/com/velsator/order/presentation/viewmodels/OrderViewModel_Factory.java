/*
 * Builds OrderViewModel from twelve providers: a Context, the ApiService, OrderRouteData, six
 * repositories, and ThanaStatusManager, UserRoleValidator and DownloadErrorHandler. The
 * constructor and create only store the providers, so nothing is resolved until get. get reads
 * every provider once and passes the results by position to newInstance, which calls the
 * OrderViewModel constructor. The constructor, create, get and newInstance all list the
 * dependencies in one shared order. Adding or removing a dependency means editing all four in step
 * and keeping that order.
 */
package com.velsator.order.presentation.viewmodels;

import android.content.Context;

import com.velsator.core.roomDb.repository.DataAvailableRepository;
import com.velsator.core.roomDb.repository.MerchandiseRepository;
import com.velsator.core.roomDb.repository.OfflineOutletRepository;
import com.velsator.core.roomDb.repository.SavedOutletRepository;
import com.velsator.core.roomDb.repository.StockTakingRepository;
import com.velsator.core.roomDb.repository.WorkNoteRepository;
import com.velsator.core.shared.navigator.OrderRouteData;
import com.velsator.order.data.source.ApiService;
import com.velsator.order.utils.DownloadErrorHandler;
import com.velsator.order.utils.ThanaStatusManager;
import com.velsator.order.utils.UserRoleValidator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  /**
   * The factory keeps providers rather than resolved values, so each get receives whatever
   * instance each binding's scope supplies at that moment.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<OrderRouteData> orderRouteDataProvider;

  private final Provider<WorkNoteRepository> workNoteRepositoryProvider;

  private final Provider<MerchandiseRepository> merchandiseRepositoryProvider;

  private final Provider<StockTakingRepository> stockTakingRepositoryProvider;

  /**
   * The saved and offline outlet providers use a shorter name than the other repository fields.
   * They still fill the savedOutletRepository and offlineOutletRepository slots of newInstance.
   */
  private final Provider<SavedOutletRepository> savedOutletRepoProvider;

  private final Provider<OfflineOutletRepository> offlineOutletRepoProvider;

  private final Provider<DataAvailableRepository> dataAvailableRepositoryProvider;

  private final Provider<ThanaStatusManager> thanaStatusManagerProvider;

  private final Provider<UserRoleValidator> userRoleValidatorProvider;

  private final Provider<DownloadErrorHandler> downloadErrorHandlerProvider;

  public OrderViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<OrderRouteData> orderRouteDataProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<MerchandiseRepository> merchandiseRepositoryProvider,
      Provider<StockTakingRepository> stockTakingRepositoryProvider,
      Provider<SavedOutletRepository> savedOutletRepoProvider,
      Provider<OfflineOutletRepository> offlineOutletRepoProvider,
      Provider<DataAvailableRepository> dataAvailableRepositoryProvider,
      Provider<ThanaStatusManager> thanaStatusManagerProvider,
      Provider<UserRoleValidator> userRoleValidatorProvider,
      Provider<DownloadErrorHandler> downloadErrorHandlerProvider) {
    // These assignments store the providers without null checks. A null provider only surfaces as
    // a NullPointerException once get runs.
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.orderRouteDataProvider = orderRouteDataProvider;
    this.workNoteRepositoryProvider = workNoteRepositoryProvider;
    this.merchandiseRepositoryProvider = merchandiseRepositoryProvider;
    this.stockTakingRepositoryProvider = stockTakingRepositoryProvider;
    this.savedOutletRepoProvider = savedOutletRepoProvider;
    this.offlineOutletRepoProvider = offlineOutletRepoProvider;
    this.dataAvailableRepositoryProvider = dataAvailableRepositoryProvider;
    this.thanaStatusManagerProvider = thanaStatusManagerProvider;
    this.userRoleValidatorProvider = userRoleValidatorProvider;
    this.downloadErrorHandlerProvider = downloadErrorHandlerProvider;
  }

  @Override
  public OrderViewModel get() {
    // The twelve calls run left to right, from contextProvider through
    // downloadErrorHandlerProvider. If one throws, the rest are never queried and no view model is
    // made. Each successful call returns a new OrderViewModel.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), orderRouteDataProvider.get(), workNoteRepositoryProvider.get(), merchandiseRepositoryProvider.get(), stockTakingRepositoryProvider.get(), savedOutletRepoProvider.get(), offlineOutletRepoProvider.get(), dataAvailableRepositoryProvider.get(), thanaStatusManagerProvider.get(), userRoleValidatorProvider.get(), downloadErrorHandlerProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<OrderRouteData> orderRouteDataProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<MerchandiseRepository> merchandiseRepositoryProvider,
      Provider<StockTakingRepository> stockTakingRepositoryProvider,
      Provider<SavedOutletRepository> savedOutletRepoProvider,
      Provider<OfflineOutletRepository> offlineOutletRepoProvider,
      Provider<DataAvailableRepository> dataAvailableRepositoryProvider,
      Provider<ThanaStatusManager> thanaStatusManagerProvider,
      Provider<UserRoleValidator> userRoleValidatorProvider,
      Provider<DownloadErrorHandler> downloadErrorHandlerProvider) {
    // Every create call returns a fresh factory bound to the given providers. The KeyModule
    // factories instead reuse one instance.
    return new OrderViewModel_Factory(contextProvider, apiServiceProvider, orderRouteDataProvider, workNoteRepositoryProvider, merchandiseRepositoryProvider, stockTakingRepositoryProvider, savedOutletRepoProvider, offlineOutletRepoProvider, dataAvailableRepositoryProvider, thanaStatusManagerProvider, userRoleValidatorProvider, downloadErrorHandlerProvider);
  }

  /**
   * Each of the twelve parameters has a distinct type. A caller that passes arguments out of order
   * therefore fails to compile instead of wiring the wrong dependency.
   */
  public static OrderViewModel newInstance(Context context, ApiService apiService,
      OrderRouteData orderRouteData, WorkNoteRepository workNoteRepository,
      MerchandiseRepository merchandiseRepository,
      StockTakingRepository stockTakingRepository,
      SavedOutletRepository savedOutletRepository,
      OfflineOutletRepository offlineOutletRepository,
      DataAvailableRepository dataAvailableRepository,
      ThanaStatusManager thanaStatusManager, UserRoleValidator userRoleValidator,
      DownloadErrorHandler downloadErrorHandler) {
    return new OrderViewModel(context, apiService, orderRouteData, workNoteRepository, merchandiseRepository, stockTakingRepository, savedOutletRepository, offlineOutletRepository, dataAvailableRepository, thanaStatusManager, userRoleValidator, downloadErrorHandler);
  }
}
