/*
 * Wires the app's object graph with Dagger and Hilt. A singleton component is built once from the
 * application context. Child components for retained activity state, activities, fragments, views,
 * services and ViewModels each keep references to their parents. Every binding comes from a
 * SwitchingProvider whose integer id selects a case in a switch, and scoped bindings wrap that
 * provider in DoubleCheck, so the first get() builds the object and later calls return it.
 * ViewModels are listed in the activity's key map, created through a fresh ViewModel component,
 * and fed lazily built singleton HTTP clients, Room database, DAOs and repositories.
 */
package com.norlavex.spro.common.utility;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralrorex.di.repositories.CoWorkRepository;
import com.ralrorex.di.repositoryImpl.CoWorkServiceImpl;
import com.ralrorex.di.useCases.CoWorkRequestListUseCase;
import com.ralrorex.di.useCases.CoWorkStatusApproveOrRejectUseCase;
import com.ralrorex.di.useCases.GetSrCoworkStatus;
import com.ralrorex.di.useCases.GetUserUseCase;
import com.ralrorex.viewmodel.CoWorkHomeViewModel;
import com.ralrorex.viewmodel.CoWorkHomeViewModel_Factory;
import com.ralrorex.viewmodel.CoWorkHomeViewModel_HiltModules;
import com.ralrorex.viewmodel.CoWorkHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.ralrorex.viewmodel.CoWorkHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.ralrorex.viewmodel.CoWorkHomeViewModel_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.norlavex.spro.NavigationDrawerActivity;
import com.norlavex.spro.NavigationDrawerActivity_MembersInjector;
import com.norlavex.spro.common.api.ApiLoggingInterceptor;
import com.norlavex.spro.common.db.DatabaseModule_ProvideLocationRepositoryFactory;
import com.norlavex.spro.common.db.DatabaseModule_ProvideOrderDaoFactory;
import com.norlavex.spro.common.repository.UploadDataRepositoryImpl;
import com.norlavex.spro.login.SproLoginActivity;
import com.norlavex.spro.mainManu.MainMenuActivity;
import com.norlavex.spro.mainManu.MainMenuActivity_MembersInjector;
import com.norlavex.spro.mainManu.MainMenuFragment;
import com.norlavex.spro.mainManu.MainMenuFragment_MembersInjector;
import com.norlavex.spro.navigator.OrderNavigatorImpl;
import com.norlavex.spro.navigator.OrderRouteDataImpl;
import com.norlavex.spro.passwordChange.PasswordChangeActivity;
import com.norlavex.spro.passwordChange.PasswordChangeActivity_MembersInjector;
import com.norlavex.spro.search.CountryChangeActivity;
import com.norlavex.spro.search.CountryChangeActivity_MembersInjector;
import com.norlavex.spro.spaceManagement.view.SpaceNavActivity;
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM;
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM_HiltModules;
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norlavex.spro.sync.DataSyncActivity;
import com.norlavex.spro.sync.DataSyncActivity_MembersInjector;
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel;
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel_HiltModules;
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel;
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel_HiltModules;
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.core.di.ApiServiceModule_ProvideApiServiceFactory;
import com.velsator.core.di.CommonModule;
import com.velsator.core.di.CoroutinesModule_ProvidesIODispatcherFactory;
import com.velsator.core.di.DataAvailableRepositoryModule_ProvideDataAvailableDaoFactory;
import com.velsator.core.di.DataAvailableRepositoryModule_ProvideDataAvailableRepositoryFactory;
import com.velsator.core.di.MarkiImageRepositoryModule_ProvideMarkiImageDaoFactory;
import com.velsator.core.di.MarkiImageRepositoryModule_ProvideMarkiImageRepositoryFactory;
import com.velsator.core.di.MerchandiseRepositoryModule_ProvideMechandiseDaoFactory;
import com.velsator.core.di.MerchandiseRepositoryModule_ProvideMerchandiseRepositoryFactory;
import com.velsator.core.di.SavedOutletRepositoryModule_ProvideSavedOutletDaoFactory;
import com.velsator.core.di.SavedOutletRepositoryModule_ProvideSavedOutletRepositoryFactory;
import com.velsator.core.di.StockTakingRepositoryModule_ProvideStockTakingDaoFactory;
import com.velsator.core.di.StockTakingRepositoryModule_ProvideStockTakingRepositoryFactory;
import com.velsator.core.di.WorkNoteRepositoryModule_ProvideAssetMonitoringDaoFactory;
import com.velsator.core.di.WorkNoteRepositoryModule_ProvideDealerStockVisitDaoFactory;
import com.velsator.core.di.WorkNoteRepositoryModule_ProvideDistributorWorkNoteDaoFactory;
import com.velsator.core.di.WorkNoteRepositoryModule_ProvideWorkNoteDaoFactory;
import com.velsator.core.di.WorkNoteRepositoryModule_ProvideWorkNoteRepositoryFactory;
import com.velsator.core.network.ApiModule_ProvideCrmHttpClientFactory;
import com.velsator.core.network.ApiModule_ProvideDispatcherFactory;
import com.velsator.core.network.ApiModule_ProvideDoHttpClientFactory;
import com.velsator.core.network.ApiModule_ProvideHttpClientFactory;
import com.velsator.core.network.ApiModule_ProvideVisitorHttpClientFactory;
import com.velsator.core.network.ApiService;
import com.velsator.core.network.LoggingInterceptor;
import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.DatabaseModule_ProvideDatabaseFactory;
import com.velsator.core.roomDb.OfflineOutletRepositoryModule_ProvideOfflineOutletDaoFactory;
import com.velsator.core.roomDb.OfflineOutletRepositoryModule_ProvideOfflineOutletRepositoryFactory;
import com.velsator.core.roomDb.dao.AssetTrackingDao;
import com.velsator.core.roomDb.dao.DataAvailableDao;
import com.velsator.core.roomDb.dao.DealerVisitStockDao;
import com.velsator.core.roomDb.dao.DistributorWorkNoteDao;
import com.velsator.core.roomDb.dao.MarkiImageDao;
import com.velsator.core.roomDb.dao.MerchandiseDao;
import com.velsator.core.roomDb.dao.OfflineOutletDao;
import com.velsator.core.roomDb.dao.SavedOutletDao;
import com.velsator.core.roomDb.dao.StockTakingDao;
import com.velsator.core.roomDb.dao.WorkNoteDao;
import com.velsator.core.roomDb.repository.DataAvailableRepository;
import com.velsator.core.roomDb.repository.MarkiImageRepository;
import com.velsator.core.roomDb.repository.MerchandiseRepository;
import com.velsator.core.roomDb.repository.OfflineOutletRepository;
import com.velsator.core.roomDb.repository.SavedOutletRepository;
import com.velsator.core.roomDb.repository.StockTakingRepository;
import com.velsator.core.roomDb.repository.WorkNoteRepository;
import com.velsator.core.shared.db.LocationRepository;
import com.velsator.core.shared.db.ShareDataRepository;
import com.velsator.core.shared.db.ShareLocationManager;
import com.velsator.core.shared.db.ShareManager;
import com.velsator.core.shared.db.UploadDataRepository;
import com.velsator.core.trustedTime.module.TimeRepositoryModule_ProvideTimeRepositoryFactory;
import com.velsator.core.trustedTime.repository.TimeRepository;
import com.velsator.core.trustedTime.service.GoogleTrustedTimeService;
import com.velsator.core.trustedTime.service.TrustedTimeService;
import com.velsator.core.utils.dataUploader.DataUploader;
import com.velsator.core.utils.dataUploader.DataUploader_AssistedFactory;
import com.velsator.core.utils.stopWatch.StopwatchViewModel;
import com.velsator.core.utils.stopWatch.StopwatchViewModel_HiltModules;
import com.velsator.core.utils.stopWatch.StopwatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.core.utils.stopWatch.StopwatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.dashboard.data.repo.DashboardRepoImpl;
import com.velsator.dashboard.domain.repo.DashboardRepo;
import com.velsator.dashboard.presentation.DashboardViewModel;
import com.velsator.dashboard.presentation.DashboardViewModel_HiltModules;
import com.velsator.dashboard.presentation.DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.dashboard.presentation.DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.dms.viewModel.DmsLiteViewModel;
import com.velsator.dms.viewModel.DmsLiteViewModel_HiltModules;
import com.velsator.dms.viewModel.DmsLiteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.dms.viewModel.DmsLiteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.manage_dealer.data.repo.ManageDealerRepoImpl;
import com.velsator.manage_dealer.domain.repo.ManageDealerRepo;
import com.velsator.manage_dealer.domain.use_cases.CreateOutlet;
import com.velsator.manage_dealer.domain.use_cases.DeleteOutlet;
import com.velsator.manage_dealer.domain.use_cases.OutletUseCases;
import com.velsator.manage_dealer.domain.use_cases.UpdateOutlet;
import com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel;
import com.velsator.manage_outlet.data.repo.ManageOutletRepoImpl;
import com.velsator.manage_outlet.domain.repo.ManageOutletRepo;
import com.velsator.manage_outlet.domain.use_cases.CreateOutletMalaysia;
import com.velsator.manage_outlet.domain.use_cases.UpdateOutletMalaysia;
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel_HiltModules;
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.marki.presentation.MarkiEntryFragment;
import com.velsator.marki.presentation.MarkiEntryFragment_MembersInjector;
import com.velsator.merchandise.viewmodel.MerchandiseViewModel;
import com.velsator.merchandise.viewmodel.MerchandiseViewModel_HiltModules;
import com.velsator.merchandise.viewmodel.MerchandiseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.merchandise.viewmodel.MerchandiseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.order.presentation.viewmodels.DealerListViewModel;
import com.velsator.order.presentation.viewmodels.DealerListViewModel_HiltModules;
import com.velsator.order.presentation.viewmodels.DealerListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.order.presentation.viewmodels.DealerListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.order.presentation.viewmodels.NewOrderPromotionViewModel;
import com.velsator.order.presentation.viewmodels.NewOrderPromotionViewModel_HiltModules;
import com.velsator.order.presentation.viewmodels.NewOrderPromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.order.presentation.viewmodels.NewOrderPromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.order.presentation.viewmodels.OrderViewModel;
import com.velsator.order.presentation.viewmodels.OrderViewModel_HiltModules;
import com.velsator.order.presentation.viewmodels.OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.order.presentation.viewmodels.OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.order.utils.DownloadErrorHandler;
import com.velsator.order.utils.ThanaStatusManager;
import com.velsator.order.utils.UserRoleValidator;
import com.velsator.product_problem.data.reopsitory.ProductRepository;
import com.velsator.product_problem.di.ApiServiceModule_ProvideRepositoryFactory;
import com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel;
import com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel_HiltModules;
import com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.route_approval.viewModel.RouteApprovalViewModel;
import com.velsator.route_approval.viewModel.RouteApprovalViewModel_HiltModules;
import com.velsator.route_approval.viewModel.RouteApprovalViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.route_approval.viewModel.RouteApprovalViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.search.viewModel.AroundMeViewModel;
import com.velsator.search.viewModel.AroundMeViewModel_HiltModules;
import com.velsator.search.viewModel.AroundMeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.search.viewModel.AroundMeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.sos.viewModel.SosViewModel;
import com.velsator.sos.viewModel.SosViewModel_HiltModules;
import com.velsator.sos.viewModel.SosViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.sos.viewModel.SosViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel;
import com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel_HiltModules;
import com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel;
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel_HiltModules;
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel;
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel_HiltModules;
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.visitor_request.data.repository.UserRepositoryImpl;
import com.velsator.visitor_request.data.repository.VisitorRequestRepository;
import com.velsator.visitor_request.di.ApiServiceModule_ProvideVisitorRequestRepositoryFactory;
import com.velsator.visitor_request.presentation.form.VisitorRequestFormFragment;
import com.velsator.visitor_request.presentation.host.SearchUserDialogFragment;
import com.velsator.visitor_request.presentation.host.SearchUserDialogFragment_MembersInjector;
import com.velsator.visitor_request.presentation.main.VisitorRequestViewModel;
import com.velsator.visitor_request.presentation.main.VisitorRequestViewModel_HiltModules;
import com.velsator.visitor_request.presentation.main.VisitorRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.visitor_request.presentation.main.VisitorRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.visitor_request.presentation.reports.VisitorRequestReportsFragment;
import com.velsator.visitor_request.view.VisitorRequestFragment;
import com.velsator.welcome_screen.domain.repo.AchievementRepository;
import com.velsator.welcome_screen.domain.repo.QuestInfoRepository;
import com.velsator.welcome_screen.domain.repo.WelcomeScreenRepository;
import com.velsator.welcome_screen.domain.repoImpl.WelcomeScreenServiceImpl;
import com.velsator.welcome_screen.domain.usecases.AchievementUseCase;
import com.velsator.welcome_screen.domain.usecases.LeaderZoneListUseCase;
import com.velsator.welcome_screen.domain.usecases.QuestInfoUseCase;
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel;
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel_HiltModules;
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.work_note.viewModel.DistributorViewModel;
import com.velsator.work_note.viewModel.DistributorViewModel_Factory;
import com.velsator.work_note.viewModel.DistributorViewModel_HiltModules;
import com.velsator.work_note.viewModel.DistributorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.work_note.viewModel.DistributorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.work_note.viewModel.DistributorViewModel_MembersInjector;
import com.velsator.work_note.viewModel.WorkNoteViewModel;
import com.velsator.work_note.viewModel.WorkNoteViewModel_Factory;
import com.velsator.work_note.viewModel.WorkNoteViewModel_HiltModules;
import com.velsator.work_note.viewModel.WorkNoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.velsator.work_note.viewModel.WorkNoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.velsator.work_note.viewModel.WorkNoteViewModel_MembersInjector;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.ktor.client.HttpClient;

import java.util.Map;
import java.util.Set;

/**
 * Holds only the static builder(). The private constructor blocks instantiation, so the singleton
 * graph can be reached only through Builder.build().
 */
public final class DaggerMyApp_HiltComponents_SingletonC {
  private DaggerMyApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on every call and caches nothing. Calling builder().build() twice
   * therefore yields two independent singleton graphs, each with its own database, HTTP clients
   * and repositories.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module before build(). applicationContextModule is its only state;
   * the CommonModule passed to commonModule is checked and then dropped.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      // The argument is still null-checked although it is discarded, so passing null throws
      // NullPointerException instead of being silently ignored.
      Preconditions.checkNotNull(commonModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so this field is either
      // unset or non-null. Calling the setter twice keeps the last module passed.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MyApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was never called. Every
      // context-dependent binding (the database, all four HTTP clients, the interceptor, the
      // trusted time service) later reads this module from SingletonCImpl, so it cannot be left
      // out.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the component that outlives configuration changes of one activity. It must receive a
   * SavedStateHandleHolder before build(), and it reuses the single shared SingletonCImpl instead
   * of creating new app-wide objects.
   */
  private static final class ActivityRetainedCBuilder implements MyApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityRetainedC build() {
      // build() fails with IllegalStateException if savedStateHandleHolder() was skipped. Each
      // successful build creates a separate ActivityRetainedCImpl with its own memoized lifecycle
      // provider.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Creates a per-Service child component. The service is required before build(), but the
   * resulting ServiceCImpl declares no bindings of its own, so a service only reaches objects held
   * by the singleton graph.
   */
  private static final class ServiceCBuilder implements MyApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builds a component for a View that sits inside a fragment. It carries all four ancestor
   * components down so the child stays linked to the singleton, retained, activity and fragment
   * levels at once.
   */
  private static final class ViewWithFragmentCBuilder implements MyApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Works like ViewWithFragmentCBuilder, but for views hosted directly by an activity, so no
   * fragment component is passed down. A missing view makes build() throw IllegalStateException.
   */
  private static final class ViewCBuilder implements MyApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle before build(), and the setters may be
   * called in either order. The handle stored here becomes the one passed to every ViewModel
   * constructor or factory that takes a SavedStateHandle.
   */
  private static final class ViewModelCBuilder implements MyApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ViewModelC build() {
      // The two requirements are checked in sequence. When both are missing, the
      // IllegalStateException names SavedStateHandle, because that check runs first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Produces the per-activity component. The same activityRetainedCImpl is handed down, so
   * ViewModel builders made later from this activity attach to the retained scope rather than to
   * the short-lived activity scope.
   */
  private static final class ActivityCBuilder implements MyApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Produces per-fragment components. The parent activity component is passed along so fragments
   * can delegate ViewModel factory lookups to their activity.
   */
  private static final class FragmentCBuilder implements MyApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Holds parent references only and declares no bindings or inject methods. Anything a
   * fragment-hosted view needs must therefore come from an ancestor component.
   */
  private static final class ViewWithFragmentCImpl extends MyApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Injects fragment fields from singleton bindings and keeps no scoped state of its own. Every
   * member value comes from SingletonCImpl providers, so a fragment recreated after a
   * configuration change receives the same database and repository instances as before.
   */
  private static final class FragmentCImpl extends MyApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference used when building child components, so the view builder below can pass this
     * fragment's component down by field.
     */
    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the host activity, so a fragment's ViewModels use the same key map and the same
     * retained component as the activity's own ViewModels.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes fragmentCImpl so views inside this fragment get a ViewWithFragment component rooted
      // at this fragment rather than at a sibling.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * No fields are set here; the fragment is left exactly as passed. The same holds for the two
     * visitor-request fragments below.
     */
    @Override
    public void injectVisitorRequestFormFragment(VisitorRequestFormFragment arg0) {
    }

    @Override
    public void injectVisitorRequestFragment(VisitorRequestFragment arg0) {
    }

    @Override
    public void injectVisitorRequestReportsFragment(VisitorRequestReportsFragment arg0) {
    }

    /**
     * The public inject methods only forward to private helpers that return the instance. Each
     * helper sets every injected field of its type in a fixed order.
     */
    @Override
    public void injectMainMenuFragment(MainMenuFragment arg0) {
      injectMainMenuFragment2(arg0);
    }

    @Override
    public void injectMarkiEntryFragment(MarkiEntryFragment arg0) {
      injectMarkiEntryFragment2(arg0);
    }

    @Override
    public void injectSearchUserDialogFragment(SearchUserDialogFragment arg0) {
      injectSearchUserDialogFragment2(arg0);
    }

    private MainMenuFragment injectMainMenuFragment2(MainMenuFragment instance) {
      // Three singletons are set in order: TimeRepository, AppDatabase, then
      // SavedOutletRepository. Fetching TimeRepository may build GoogleTrustedTimeService first.
      // SavedOutletRepository reaches the database again through its DAO, and DoubleCheck returns
      // the instance already built for the line above.
      MainMenuFragment_MembersInjector.injectTimeRepository(instance, singletonCImpl.provideTimeRepositoryProvider.get());
      MainMenuFragment_MembersInjector.injectRoomDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      MainMenuFragment_MembersInjector.injectSavedOutletRepo(instance, singletonCImpl.provideSavedOutletRepositoryProvider.get());
      return instance;
    }

    private MarkiEntryFragment injectMarkiEntryFragment2(MarkiEntryFragment instance) {
      // MarkiImageRepository is memoized, so this fragment shares it with DataSyncActivity and
      // DataUploader.
      MarkiEntryFragment_MembersInjector.injectMarkiImageRepository(instance, singletonCImpl.provideMarkiImageRepositoryProvider.get());
      return instance;
    }

    private SearchUserDialogFragment injectSearchUserDialogFragment2(
        SearchUserDialogFragment instance) {
      // userRepositoryImpl() is unscoped, so each injected dialog gets a new UserRepositoryImpl.
      // All of those instances share the single work_note ApiService.
      SearchUserDialogFragment_MembersInjector.injectUserRepository(instance, singletonCImpl.userRepositoryImpl());
      return instance;
    }
  }

  /**
   * Holds parent references only. Views hosted directly by an activity get no bindings here beyond
   * those their ancestors expose.
   */
  private static final class ViewCImpl extends MyApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component that supplies the ViewModel factory machinery and activity field
   * injection. Its member injection reads only singletons, so activities hold no per-activity
   * objects from this graph.
   */
  private static final class ActivityCImpl extends MyApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Makes a new ViewModelCBuilder on each call. The InternalFactoryFactory uses it to build
      // one ViewModelC per ViewModel request, and the key map limits which classes it treats as
      // Hilt ViewModels.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class names held as strings and resolved lazily by LazyClassKeyMap, so ViewModel
      // classes need not be loaded just to build the map. The expected size, 24, matches the 24
      // puts here and the 24 providers in getHiltViewModelMap; a new ViewModel needs an entry in
      // both maps plus a SwitchingProvider id. Because of the imports, the fully qualified
      // ManageOutletViewModel key is the manage_dealer one and the short name is the manage_outlet
      // one.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(24).put(AddMachineViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddMachineViewModel_HiltModules.KeyModule.provide()).put(AroundMeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AroundMeViewModel_HiltModules.KeyModule.provide()).put(CoWorkHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CoWorkHomeViewModel_HiltModules.KeyModule.provide()).put(CompetitorAnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CompetitorAnalysisViewModel_HiltModules.KeyModule.provide()).put(DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardViewModel_HiltModules.KeyModule.provide()).put(DealerListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DealerListViewModel_HiltModules.KeyModule.provide()).put(DistributorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DistributorViewModel_HiltModules.KeyModule.provide()).put(DmsLiteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DmsLiteViewModel_HiltModules.KeyModule.provide()).put(com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel_HiltModules.KeyModule.provide()).put(ManageOutletViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ManageOutletViewModel_HiltModules.KeyModule.provide()).put(MerchandiseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MerchandiseViewModel_HiltModules.KeyModule.provide()).put(NewOrderPromotionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NewOrderPromotionViewModel_HiltModules.KeyModule.provide()).put(OrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrderViewModel_HiltModules.KeyModule.provide()).put(ProductIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProductIssueViewModel_HiltModules.KeyModule.provide()).put(RouteApprovalViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RouteApprovalViewModel_HiltModules.KeyModule.provide()).put(SosViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SosViewModel_HiltModules.KeyModule.provide()).put(SpaceManagementVM_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SpaceManagementVM_HiltModules.KeyModule.provide()).put(StockTakingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StockTakingViewModel_HiltModules.KeyModule.provide()).put(StopwatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StopwatchViewModel_HiltModules.KeyModule.provide()).put(SupportTicketHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SupportTicketHomeViewModel_HiltModules.KeyModule.provide()).put(TeleDeliveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TeleDeliveryViewModel_HiltModules.KeyModule.provide()).put(VisitorRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VisitorRequestViewModel_HiltModules.KeyModule.provide()).put(WelcomeScreenHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WelcomeScreenHomeViewModel_HiltModules.KeyModule.provide()).put(WorkNoteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WorkNoteViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Builds ViewModel components attached to the same retained component as this activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * No fields are set for SpaceNavActivity or, below, SproLoginActivity; both are left as
     * passed.
     */
    @Override
    public void injectSpaceNavActivity(SpaceNavActivity arg0) {
    }

    @Override
    public void injectNavigationDrawerActivity(NavigationDrawerActivity arg0) {
      injectNavigationDrawerActivity2(arg0);
    }

    @Override
    public void injectMainMenuActivity(MainMenuActivity arg0) {
      injectMainMenuActivity2(arg0);
    }

    @Override
    public void injectPasswordChangeActivity(PasswordChangeActivity arg0) {
      injectPasswordChangeActivity2(arg0);
    }

    @Override
    public void injectCountryChangeActivity(CountryChangeActivity arg0) {
      injectCountryChangeActivity2(arg0);
    }

    @Override
    public void injectSproLoginActivity(SproLoginActivity arg0) {
    }

    @Override
    public void injectDataSyncActivity(DataSyncActivity arg0) {
      injectDataSyncActivity2(arg0);
    }

    /**
     * Every injected activity receives the same singleton AppDatabase. Whichever activity injects
     * first forces the database to be built through DatabaseModule with the application context.
     */
    private NavigationDrawerActivity injectNavigationDrawerActivity2(NavigationDrawerActivity instance) {
      NavigationDrawerActivity_MembersInjector.injectRoomDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      return instance;
    }

    private MainMenuActivity injectMainMenuActivity2(MainMenuActivity instance) {
      MainMenuActivity_MembersInjector.injectRoomDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      return instance;
    }

    private PasswordChangeActivity injectPasswordChangeActivity2(PasswordChangeActivity instance) {
      PasswordChangeActivity_MembersInjector.injectRoomDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      return instance;
    }

    private CountryChangeActivity injectCountryChangeActivity2(CountryChangeActivity instance) {
      CountryChangeActivity_MembersInjector.injectRoomDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      return instance;
    }

    private DataSyncActivity injectDataSyncActivity2(DataSyncActivity instance) {
      // Five singletons are set one after another. WorkNoteRepository pulls four DAOs, and each
      // DAO asks the database provider; because that provider is DoubleCheck-wrapped, the database
      // built on the line above is reused. The Merchandise, StockTaking and MarkiImage
      // repositories reuse it the same way through their DAOs.
      DataSyncActivity_MembersInjector.injectRoomDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      DataSyncActivity_MembersInjector.injectWorkNoteRepository(instance, singletonCImpl.provideWorkNoteRepositoryProvider.get());
      DataSyncActivity_MembersInjector.injectMerchandiseRepository(instance, singletonCImpl.provideMerchandiseRepositoryProvider.get());
      DataSyncActivity_MembersInjector.injectStockTakingRepository(instance, singletonCImpl.provideStockTakingRepositoryProvider.get());
      DataSyncActivity_MembersInjector.injectMarkiImageRepository(instance, singletonCImpl.provideMarkiImageRepositoryProvider.get());
      return instance;
    }
  }

  /**
   * One instance exists per ViewModel creation. It holds that ViewModel's SavedStateHandle, the 24
   * ViewModel providers and unscoped use-case factories. None of the ViewModel providers is
   * memoized, so each get() constructs a new ViewModel; keeping it alive is left to the caller.
   */
  private static final class ViewModelCImpl extends MyApp_HiltComponents.ViewModelC {
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is assigned in initialize() with a SwitchingProvider whose id matches a
     * case in SwitchingProvider.get(). The fields are declared in id order, 0 through 23.
     */
    Provider<AddMachineViewModel> addMachineViewModelProvider;

    Provider<AroundMeViewModel> aroundMeViewModelProvider;

    Provider<CoWorkHomeViewModel> coWorkHomeViewModelProvider;

    Provider<CompetitorAnalysisViewModel> competitorAnalysisViewModelProvider;

    Provider<DashboardViewModel> dashboardViewModelProvider;

    Provider<DealerListViewModel> dealerListViewModelProvider;

    Provider<DistributorViewModel> distributorViewModelProvider;

    Provider<DmsLiteViewModel> dmsLiteViewModelProvider;

    Provider<ManageOutletViewModel> manageOutletViewModelProvider;

    /**
     * Holds the manage_outlet ViewModel. The plain type name on manageOutletViewModelProvider
     * refers to the manage_dealer class through the import.
     */
    Provider<com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel> manageOutletViewModelProvider2;

    Provider<MerchandiseViewModel> merchandiseViewModelProvider;

    Provider<NewOrderPromotionViewModel> newOrderPromotionViewModelProvider;

    Provider<OrderViewModel> orderViewModelProvider;

    Provider<ProductIssueViewModel> productIssueViewModelProvider;

    Provider<RouteApprovalViewModel> routeApprovalViewModelProvider;

    Provider<SosViewModel> sosViewModelProvider;

    Provider<SpaceManagementVM> spaceManagementVMProvider;

    Provider<StockTakingViewModel> stockTakingViewModelProvider;

    Provider<StopwatchViewModel> stopwatchViewModelProvider;

    Provider<SupportTicketHomeViewModel> supportTicketHomeViewModelProvider;

    Provider<TeleDeliveryViewModel> teleDeliveryViewModelProvider;

    Provider<VisitorRequestViewModel> visitorRequestViewModelProvider;

    Provider<WelcomeScreenHomeViewModel> welcomeScreenHomeViewModelProvider;

    Provider<WorkNoteViewModel> workNoteViewModelProvider;

    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize() runs after savedStateHandle is assigned. SwitchingProvider reads
      // viewModelCImpl.savedStateHandle only when get() is called, so the handle must be set
      // before any provider in the map is used.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new use case per call over the singleton CoWorkRepository, which is the
     * CoWorkServiceImpl bound in SingletonCImpl. The four CoWork use cases made for one
     * CoWorkHomeViewModel all wrap that same service instance.
     */
    GetUserUseCase getUserUseCase() {
      return new GetUserUseCase(singletonCImpl.bindCoWorkRepositoryProvider.get());
    }

    GetSrCoworkStatus getSrCoworkStatus() {
      return new GetSrCoworkStatus(singletonCImpl.bindCoWorkRepositoryProvider.get());
    }

    CoWorkRequestListUseCase coWorkRequestListUseCase() {
      return new CoWorkRequestListUseCase(singletonCImpl.bindCoWorkRepositoryProvider.get());
    }

    CoWorkStatusApproveOrRejectUseCase coWorkStatusApproveOrRejectUseCase() {
      return new CoWorkStatusApproveOrRejectUseCase(singletonCImpl.bindCoWorkRepositoryProvider.get());
    }

    /**
     * Creates a new ShareLocationManager per call around the singleton LocationRepository. Each
     * CoWorkHomeViewModel therefore gets its own manager over a shared location store.
     */
    ShareLocationManager shareLocationManager() {
      return new ShareLocationManager(singletonCImpl.provideLocationRepositoryProvider.get());
    }

    /**
     * CreateOutlet, UpdateOutlet and DeleteOutlet here are the manage_dealer versions. Despite its
     * name, bindManageOutletRepoProvider holds a ManageDealerRepo backed by ManageDealerRepoImpl.
     */
    CreateOutlet createOutlet() {
      return new CreateOutlet(singletonCImpl.bindManageOutletRepoProvider.get());
    }

    UpdateOutlet updateOutlet() {
      return new UpdateOutlet(singletonCImpl.bindManageOutletRepoProvider.get());
    }

    DeleteOutlet deleteOutlet() {
      return new DeleteOutlet(singletonCImpl.bindManageOutletRepoProvider.get());
    }

    /**
     * Calls the three factories above, so each OutletUseCases gets three fresh use-case objects
     * that all wrap the same singleton repository.
     */
    OutletUseCases outletUseCases() {
      return new OutletUseCases(createOutlet(), updateOutlet(), deleteOutlet());
    }

    /**
     * The manage_outlet use cases bind to bindManageOutletRepoProvider2, the ManageOutletRepo
     * backed by ManageOutletRepoImpl. Swapping the two providers would hand one feature the other
     * feature's repository.
     */
    com.velsator.manage_outlet.domain.use_cases.CreateOutlet createOutlet2() {
      return new com.velsator.manage_outlet.domain.use_cases.CreateOutlet(singletonCImpl.bindManageOutletRepoProvider2.get());
    }

    com.velsator.manage_outlet.domain.use_cases.UpdateOutlet updateOutlet2() {
      return new com.velsator.manage_outlet.domain.use_cases.UpdateOutlet(singletonCImpl.bindManageOutletRepoProvider2.get());
    }

    CreateOutletMalaysia createOutletMalaysia() {
      return new CreateOutletMalaysia(singletonCImpl.bindManageOutletRepoProvider2.get());
    }

    UpdateOutletMalaysia updateOutletMalaysia() {
      return new UpdateOutletMalaysia(singletonCImpl.bindManageOutletRepoProvider2.get());
    }

    com.velsator.manage_outlet.domain.use_cases.DeleteOutlet deleteOutlet2() {
      return new com.velsator.manage_outlet.domain.use_cases.DeleteOutlet(singletonCImpl.bindManageOutletRepoProvider2.get());
    }

    /**
     * Arguments go in the order create, update, create-Malaysia, update-Malaysia, delete. All five
     * wrap the same ManageOutletRepo instance.
     */
    com.velsator.manage_outlet.domain.use_cases.OutletUseCases outletUseCases2() {
      return new com.velsator.manage_outlet.domain.use_cases.OutletUseCases(createOutlet2(), updateOutlet2(), createOutletMalaysia(), updateOutletMalaysia(), deleteOutlet2());
    }

    /**
     * bindCoWorkRepositoryProvider2 holds the WelcomeScreenRepository binding, not the CoWork one.
     * It, bindQuestInfoRepositoryProvider and bindAchievementRepositoryProvider each memoize their
     * own WelcomeScreenServiceImpl. The three use cases built for one WelcomeScreenHomeViewModel
     * therefore wrap three separate service objects.
     */
    LeaderZoneListUseCase leaderZoneListUseCase() {
      return new LeaderZoneListUseCase(singletonCImpl.bindCoWorkRepositoryProvider2.get());
    }

    QuestInfoUseCase questInfoUseCase() {
      return new QuestInfoUseCase(singletonCImpl.bindQuestInfoRepositoryProvider.get());
    }

    AchievementUseCase achievementUseCase() {
      return new AchievementUseCase(singletonCImpl.bindAchievementRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Only cheap wrappers are created here; no ViewModel is built. Ids must stay in step with
      // the cases in SwitchingProvider.get() and with the entries in getHiltViewModelMap.
      this.addMachineViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.aroundMeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.coWorkHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.competitorAnalysisViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.dealerListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.distributorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.dmsLiteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.manageOutletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.manageOutletViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.merchandiseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.newOrderPromotionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.orderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.productIssueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.routeApprovalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.sosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.spaceManagementVMProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.stockTakingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.stopwatchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.supportTicketHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.teleDeliveryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.visitorRequestViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.welcomeScreenHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.workNoteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Values are cast to raw Provider so the typed providers fit
      // javax.inject.Provider<ViewModel>. Each switch case returns a ViewModel subtype, so the
      // unchecked cast holds. A class missing from this map or from getViewModelKeys is not built
      // by this component.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(24).put(AddMachineViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addMachineViewModelProvider)).put(AroundMeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) aroundMeViewModelProvider)).put(CoWorkHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) coWorkHomeViewModelProvider)).put(CompetitorAnalysisViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) competitorAnalysisViewModelProvider)).put(DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dashboardViewModelProvider)).put(DealerListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dealerListViewModelProvider)).put(DistributorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) distributorViewModelProvider)).put(DmsLiteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dmsLiteViewModelProvider)).put(com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) manageOutletViewModelProvider)).put(ManageOutletViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) manageOutletViewModelProvider2)).put(MerchandiseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) merchandiseViewModelProvider)).put(NewOrderPromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) newOrderPromotionViewModelProvider)).put(OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) orderViewModelProvider)).put(ProductIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) productIssueViewModelProvider)).put(RouteApprovalViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) routeApprovalViewModelProvider)).put(SosViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sosViewModelProvider)).put(SpaceManagementVM_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) spaceManagementVMProvider)).put(StockTakingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stockTakingViewModelProvider)).put(StopwatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stopwatchViewModelProvider)).put(SupportTicketHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) supportTicketHomeViewModelProvider)).put(TeleDeliveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) teleDeliveryViewModelProvider)).put(VisitorRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) visitorRequestViewModelProvider)).put(WelcomeScreenHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) welcomeScreenHomeViewModelProvider)).put(WorkNoteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) workNoteViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty, because no ViewModel here is created through an assisted factory; every ViewModel
      // comes from getHiltViewModelMap.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Runs after construction, so CoWorkHomeViewModel's constructor cannot see the
     * ShareLocationManager. The field is set only once the factory has returned.
     */
    private CoWorkHomeViewModel injectCoWorkHomeViewModel(CoWorkHomeViewModel instance) {
      CoWorkHomeViewModel_MembersInjector.injectShareLocationManager(instance, shareLocationManager());
      return instance;
    }

    private DistributorViewModel injectDistributorViewModel(DistributorViewModel instance) {
      // DistributorViewModel and WorkNoteViewModel each receive a new ShareManager. Both managers
      // wrap the single ShareDataRepository from provideOrderDaoProvider.
      DistributorViewModel_MembersInjector.injectNoteManager(instance, singletonCImpl.shareManager());
      return instance;
    }

    private WorkNoteViewModel injectWorkNoteViewModel(WorkNoteViewModel instance) {
      WorkNoteViewModel_MembersInjector.injectShareManager(instance, singletonCImpl.shareManager());
      return instance;
    }

    /**
     * Builds one ViewModel per get(), chosen by id. It holds component references rather than
     * values, so dependencies are fetched at call time, after all component fields have been set.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked example: the map entry for WorkNoteViewModel holds the provider with id 23. get()
        // takes case 23 and builds the instance through WorkNoteViewModel_Factory with the
        // application context, the work_note ApiService, this component's SavedStateHandle and
        // three singleton repositories. It then injects a ShareManager before returning.
        switch (id) {
          case 0: // com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel 
          // Several cases pass the application context rather than an activity, so these
          // ViewModels never receive an activity reference from this graph.
          return (T) new AddMachineViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider3.get());

          case 1: // com.velsator.search.viewModel.AroundMeViewModel 
          // ApiModule_ProvideDispatcherFactory.provideDispatcher() is called directly on each
          // construction with no memoization here. This differs from the IO dispatcher that the
          // ApiService factories receive.
          return (T) new AroundMeViewModel(singletonCImpl.provideApiServiceProvider4.get(), ApiModule_ProvideDispatcherFactory.provideDispatcher(), viewModelCImpl.savedStateHandle, singletonCImpl.orderRouteDataImplProvider.get());

          case 2: // com.ralrorex.viewmodel.CoWorkHomeViewModel 
          // Constructs the ViewModel and then member-injects it. The four CoWork use cases are
          // fresh objects over the singleton CoWorkRepository, OrderNavigatorImpl is the
          // singleton, and the ShareLocationManager is added after construction.
          return (T) viewModelCImpl.injectCoWorkHomeViewModel(CoWorkHomeViewModel_Factory.newInstance(viewModelCImpl.getUserUseCase(), viewModelCImpl.getSrCoworkStatus(), viewModelCImpl.coWorkRequestListUseCase(), viewModelCImpl.coWorkStatusApproveOrRejectUseCase(), singletonCImpl.orderNavigatorImplProvider.get(), ApiModule_ProvideDispatcherFactory.provideDispatcher()));

          case 3: // com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel 
          return (T) new CompetitorAnalysisViewModel(singletonCImpl.provideApiServiceProvider5.get());

          case 4: // com.velsator.dashboard.presentation.DashboardViewModel 
          return (T) new DashboardViewModel(singletonCImpl.bindDashboardRepoProvider.get(), viewModelCImpl.savedStateHandle);

          case 5: // com.velsator.order.presentation.viewmodels.DealerListViewModel 
          // DealerListViewModel, NewOrderPromotionViewModel and OrderViewModel share the single
          // order ApiService from provideApiServiceProvider6.
          return (T) new DealerListViewModel(singletonCImpl.provideApiServiceProvider6.get());

          case 6: // com.velsator.work_note.viewModel.DistributorViewModel 
          return (T) viewModelCImpl.injectDistributorViewModel(DistributorViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider2.get(), singletonCImpl.provideWorkNoteRepositoryProvider.get()));

          case 7: // com.velsator.dms.viewModel.DmsLiteViewModel 
          return (T) new DmsLiteViewModel(singletonCImpl.provideApiServiceProvider7.get(), viewModelCImpl.savedStateHandle);

          case 8: // com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel 
          // Case 8 is the manage_dealer ViewModel with ManageDealerRepo and its three use cases.
          // Case 9 is the manage_outlet ViewModel with ManageOutletRepo and five use cases.
          return (T) new ManageOutletViewModel(singletonCImpl.bindManageOutletRepoProvider.get(), viewModelCImpl.outletUseCases());

          case 9: // com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel 
          return (T) new com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel(singletonCImpl.bindManageOutletRepoProvider2.get(), viewModelCImpl.outletUseCases2());

          case 10: // com.velsator.merchandise.viewmodel.MerchandiseViewModel 
          return (T) new MerchandiseViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider8.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideMerchandiseRepositoryProvider.get());

          case 11: // com.velsator.order.presentation.viewmodels.NewOrderPromotionViewModel 
          return (T) new NewOrderPromotionViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider6.get(), singletonCImpl.orderRouteDataImplProvider.get());

          case 12: // com.velsator.order.presentation.viewmodels.OrderViewModel 
          // OrderViewModel pulls twelve dependencies. Its first get() may build the database, the
          // four work-note DAOs, the offline-outlet and data-available DAOs with their
          // repositories, ThanaStatusManager (which itself needs OfflineOutletRepository) and the
          // order HTTP stack. Later instances reuse all of these, since every dependency except
          // the context is a memoized singleton.
          return (T) new OrderViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider6.get(), singletonCImpl.orderRouteDataImplProvider.get(), singletonCImpl.provideWorkNoteRepositoryProvider.get(), singletonCImpl.provideMerchandiseRepositoryProvider.get(), singletonCImpl.provideStockTakingRepositoryProvider.get(), singletonCImpl.provideSavedOutletRepositoryProvider.get(), singletonCImpl.provideOfflineOutletRepositoryProvider.get(), singletonCImpl.provideDataAvailableRepositoryProvider.get(), singletonCImpl.thanaStatusManagerProvider.get(), singletonCImpl.userRoleValidatorProvider.get(), singletonCImpl.downloadErrorHandlerProvider.get());

          case 13: // com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel 
          // ProductIssueViewModel gets both the product_problem ApiService and ProductRepository.
          // The repository is built from that same memoized ApiService, so both refer to one
          // service object.
          return (T) new ProductIssueViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider9.get(), singletonCImpl.provideRepositoryProvider.get());

          case 14: // com.velsator.route_approval.viewModel.RouteApprovalViewModel 
          return (T) new RouteApprovalViewModel(singletonCImpl.provideApiServiceProvider10.get(), viewModelCImpl.savedStateHandle);

          case 15: // com.velsator.sos.viewModel.SosViewModel 
          return (T) new SosViewModel(singletonCImpl.provideApiServiceProvider11.get());

          case 16: // com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM 
          return (T) new SpaceManagementVM(singletonCImpl.provideApiServiceProvider12.get());

          case 17: // com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel 
          return (T) new StockTakingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider13.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideStockTakingRepositoryProvider.get());

          case 18: // com.velsator.core.utils.stopWatch.StopwatchViewModel 
          // Needs only the application context, so creating a StopwatchViewModel never triggers
          // network or database setup.
          return (T) new StopwatchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel 
          return (T) new SupportTicketHomeViewModel(singletonCImpl.provideApiServiceProvider14.get(), viewModelCImpl.savedStateHandle);

          case 20: // com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel 
          return (T) new TeleDeliveryViewModel(singletonCImpl.provideApiServiceProvider15.get(), viewModelCImpl.savedStateHandle);

          case 21: // com.velsator.visitor_request.presentation.main.VisitorRequestViewModel 
          // VisitorRequestRepository sits on its own ApiService, which uses the visitor HttpClient
          // rather than the main one.
          return (T) new VisitorRequestViewModel(singletonCImpl.provideVisitorRequestRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 22: // com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel 
          // The three use cases wrap the three separate WelcomeScreenServiceImpl instances noted
          // at leaderZoneListUseCase. OrderNavigatorImpl is the same singleton that
          // CoWorkHomeViewModel receives.
          return (T) new WelcomeScreenHomeViewModel(viewModelCImpl.leaderZoneListUseCase(), viewModelCImpl.questInfoUseCase(), viewModelCImpl.achievementUseCase(), singletonCImpl.orderNavigatorImplProvider.get(), viewModelCImpl.savedStateHandle);

          case 23: // com.velsator.work_note.viewModel.WorkNoteViewModel 
          return (T) viewModelCImpl.injectWorkNoteViewModel(WorkNoteViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiServiceProvider2.get(), viewModelCImpl.savedStateHandle, singletonCImpl.provideWorkNoteRepositoryProvider.get(), singletonCImpl.provideDataAvailableRepositoryProvider.get(), singletonCImpl.bindUploadDataRepositoryProvider.get()));

          // Reached only if an id outside 0 to 23 is passed. All ids are set in initialize(), so a
          // new ViewModel needs a new case and a new id together.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Lives across configuration changes of one activity. It holds the retained lifecycle and passes
   * itself to activity components, so their ViewModels attach to this scope.
   */
  private static final class ActivityRetainedCImpl extends MyApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck keeps the lifecycle to one object per retained component, so
      // getActivityRetainedLifecycle() returns that same object on every call.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Serves the retained component's single binding. The id picks the case, and DoubleCheck in
     * initialize() decides the caching.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 exists; any other id throws AssertionError.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Holds only the singleton reference, so services see no bindings beyond the app-wide ones.
   */
  private static final class ServiceCImpl extends MyApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Holds every app-wide binding. Fields are assigned in three initialize methods, each as a
   * DoubleCheck or SingleCheck over a SwitchingProvider, or as a plain SwitchingProvider feeding a
   * bind wrapper. Objects are built on first get(), not in the constructor, so creating this
   * component opens no database and builds no HTTP client.
   */
  private static final class SingletonCImpl extends MyApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * apiLoggingInterceptorProvider is unscoped. The one shared interceptor comes from
     * bindLoggingInterceptorProvider, which all four HTTP clients read.
     */
    Provider<ApiLoggingInterceptor> apiLoggingInterceptorProvider;

    Provider<LoggingInterceptor> bindLoggingInterceptorProvider;

    /**
     * Four HttpClient fields exist: this main one (id 2), Do (id 33), Crm (id 45) and Visitor (id
     * 55). Each is memoized separately, so there are at most four clients, and all share one
     * logging interceptor.
     */
    Provider<HttpClient> provideHttpClientProvider;

    Provider<ApiService> provideApiServiceProvider;

    Provider<AppDatabase> provideDatabaseProvider;

    Provider<WorkNoteDao> provideWorkNoteDaoProvider;

    Provider<AssetTrackingDao> provideAssetMonitoringDaoProvider;

    Provider<DistributorWorkNoteDao> provideDistributorWorkNoteDaoProvider;

    Provider<DealerVisitStockDao> provideDealerStockVisitDaoProvider;

    Provider<WorkNoteRepository> provideWorkNoteRepositoryProvider;

    Provider<MerchandiseDao> provideMechandiseDaoProvider;

    Provider<MerchandiseRepository> provideMerchandiseRepositoryProvider;

    Provider<StockTakingDao> provideStockTakingDaoProvider;

    Provider<StockTakingRepository> provideStockTakingRepositoryProvider;

    Provider<MarkiImageDao> provideMarkiImageDaoProvider;

    Provider<MarkiImageRepository> provideMarkiImageRepositoryProvider;

    /**
     * Despite the name, this holds the ShareDataRepository, which DatabaseModule.provideOrderDao
     * builds from the application context. ShareManager wraps it.
     */
    Provider<ShareDataRepository> provideOrderDaoProvider;

    Provider<UploadDataRepositoryImpl> uploadDataRepositoryImplProvider;

    Provider<UploadDataRepository> bindUploadDataRepositoryProvider;

    Provider<DataUploader_AssistedFactory> dataUploader_AssistedFactoryProvider;

    /**
     * Bound to GoogleTrustedTimeService. getTrustedTimeService() and TimeRepository both read this
     * field, so they see one service instance.
     */
    Provider<TrustedTimeService> bindTrustedTimeServiceProvider;

    Provider<TimeRepository> provideTimeRepositoryProvider;

    Provider<SavedOutletRepository> provideSavedOutletRepositoryProvider;

    Provider<SavedOutletDao> provideSavedOutletDaoProvider;

    Provider<com.velsator.work_note.common.network.ApiService> provideApiServiceProvider2;

    Provider<com.velsator.addmachine.domain.network.ApiService> provideApiServiceProvider3;

    Provider<com.velsator.search.network.ApiService> provideApiServiceProvider4;

    Provider<OrderRouteDataImpl> orderRouteDataImplProvider;

    Provider<CoWorkServiceImpl> coWorkServiceImplProvider;

    Provider<CoWorkRepository> bindCoWorkRepositoryProvider;

    Provider<OrderNavigatorImpl> orderNavigatorImplProvider;

    Provider<LocationRepository> provideLocationRepositoryProvider;

    Provider<com.velsator.competitor_analysis.domin.network.ApiService> provideApiServiceProvider5;

    Provider<GoogleTrustedTimeService> googleTrustedTimeServiceProvider;

    Provider<DashboardRepoImpl> dashboardRepoImplProvider;

    Provider<DashboardRepo> bindDashboardRepoProvider;

    Provider<com.velsator.order.data.source.ApiService> provideApiServiceProvider6;

    Provider<HttpClient> provideDoHttpClientProvider;

    Provider<com.velsator.dms.common.network.ApiService> provideApiServiceProvider7;

    Provider<ManageDealerRepoImpl> manageDealerRepoImplProvider;

    Provider<ManageDealerRepo> bindManageOutletRepoProvider;

    Provider<ManageOutletRepoImpl> manageOutletRepoImplProvider;

    Provider<ManageOutletRepo> bindManageOutletRepoProvider2;

    Provider<com.velsator.merchandise.network.ApiService> provideApiServiceProvider8;

    Provider<OfflineOutletDao> provideOfflineOutletDaoProvider;

    Provider<OfflineOutletRepository> provideOfflineOutletRepositoryProvider;

    Provider<DataAvailableDao> provideDataAvailableDaoProvider;

    Provider<DataAvailableRepository> provideDataAvailableRepositoryProvider;

    Provider<ThanaStatusManager> thanaStatusManagerProvider;

    Provider<UserRoleValidator> userRoleValidatorProvider;

    Provider<DownloadErrorHandler> downloadErrorHandlerProvider;

    Provider<HttpClient> provideCrmHttpClientProvider;

    Provider<com.velsator.product_problem.data.source.remote.ApiService> provideApiServiceProvider9;

    Provider<ProductRepository> provideRepositoryProvider;

    Provider<com.velsator.route_approval.common.network.ApiService> provideApiServiceProvider10;

    Provider<com.velsator.sos.common.network.ApiService> provideApiServiceProvider11;

    Provider<com.norlavex.spro.spaceManagement.network.ApiService> provideApiServiceProvider12;

    Provider<com.velsator.stock_taking.network.ApiService> provideApiServiceProvider13;

    Provider<com.velsator.support_ticket.domain.repo.ApiService> provideApiServiceProvider14;

    Provider<com.velsator.tele_delivery.common.network.ApiService> provideApiServiceProvider15;

    Provider<HttpClient> provideVisitorHttpClientProvider;

    Provider<com.velsator.visitor_request.domain.repo.ApiService> provideApiServiceProvider16;

    Provider<VisitorRequestRepository> provideVisitorRequestRepositoryProvider;

    Provider<WelcomeScreenServiceImpl> welcomeScreenServiceImplProvider;

    /**
     * Holds the WelcomeScreenRepository binding. See initialize3 for how it and the next two
     * fields end up with separate WelcomeScreenServiceImpl instances.
     */
    Provider<WelcomeScreenRepository> bindCoWorkRepositoryProvider2;

    Provider<QuestInfoRepository> bindQuestInfoRepositoryProvider;

    Provider<AchievementRepository> bindAchievementRepositoryProvider;

    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Assignments are split across three methods. Each wrapper that captures another field (for
      // example bindLoggingInterceptorProvider) does so within the same method, right after that
      // field is set. Every other reference is read lazily, so all get() calls made after this
      // constructor returns see fully assigned fields.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

    ShareManager shareManager() {
      // Creates a new ShareManager on every call, each wrapping the one memoized
      // ShareDataRepository. DataUploader.create and the work-note ViewModels therefore get
      // separate managers over shared storage.
      return new ShareManager(provideOrderDaoProvider.get());
    }

    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      // Keyed by DataUploader's fully qualified class name as a string. HiltWorkerFactory matches
      // the requested worker class name against these keys, so a worker whose name has no key here
      // is not created through this map.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("com.velsator.core.utils.dataUploader.DataUploader", ((Provider) dataUploader_AssistedFactoryProvider));
    }

    HiltWorkerFactory hiltWorkerFactory() {
      // Builds a new map and a new factory on each call. Only injectMyApp2 uses it, once per
      // injection.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    UserRepositoryImpl userRepositoryImpl() {
      // Unscoped: each call makes a new UserRepositoryImpl over the singleton work_note
      // ApiService.
      return new UserRepositoryImpl(provideApiServiceProvider2.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.apiLoggingInterceptorProvider = new SwitchingProvider<>(singletonCImpl, 3);
      // apiLoggingInterceptorProvider must be assigned on the line above. DoubleCheck.provider
      // captures the provider object at this moment, so reversing the two lines would hand it null
      // and fail.
      this.bindLoggingInterceptorProvider = DoubleCheck.provider((Provider) apiLoggingInterceptorProvider);
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
      // Worked example of the lazy build order: the first provideWorkNoteRepositoryProvider.get()
      // runs case 4, which calls get() on the four DAO providers (cases 5, 7, 8 and 9). Case 5
      // asks provideDatabaseProvider, case 6 builds AppDatabase, and cases 7 to 9 receive that
      // same database from DoubleCheck.
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      this.provideWorkNoteDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      this.provideAssetMonitoringDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      this.provideDistributorWorkNoteDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      this.provideDealerStockVisitDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      this.provideWorkNoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      this.provideMechandiseDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      this.provideMerchandiseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      this.provideStockTakingDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      this.provideStockTakingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      this.provideMarkiImageDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      this.provideMarkiImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      this.provideOrderDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      // UploadDataRepositoryImpl is unscoped, and the UploadDataRepository binding on the next
      // line memoizes one instance. Consumers share it only by asking for the interface; a direct
      // get() on uploadDataRepositoryImplProvider creates a new object.
      this.uploadDataRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 17);
      this.bindUploadDataRepositoryProvider = DoubleCheck.provider((Provider) uploadDataRepositoryImplProvider);
      // SingleCheck memoizes without locking and may run the delegate more than once when first
      // calls race. The factory it builds captures only singletonCImpl.
      this.dataUploader_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DataUploader_AssistedFactory>(singletonCImpl, 0));
      this.googleTrustedTimeServiceProvider = new SwitchingProvider<>(singletonCImpl, 18);
      // Same capture rule as the logging interceptor: googleTrustedTimeServiceProvider must
      // already be assigned.
      this.bindTrustedTimeServiceProvider = DoubleCheck.provider((Provider) googleTrustedTimeServiceProvider);
      this.provideTimeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TimeRepository>(singletonCImpl, 19));
      this.provideSavedOutletDaoProvider = DoubleCheck.provider(new SwitchingProvider<SavedOutletDao>(singletonCImpl, 21));
      // The ids are labels for switch cases, not a dependency order. SavedOutletRepository (id 20)
      // reads its DAO (id 21) lazily through the field.
      this.provideSavedOutletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SavedOutletRepository>(singletonCImpl, 20));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Each feature ApiService is memoized separately, and all except visitor_request sit on the
      // main HttpClient. The dms, route_approval, product_problem and support_ticket services also
      // take a second client.
      this.provideApiServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<com.velsator.work_note.common.network.ApiService>(singletonCImpl, 22));
      this.provideApiServiceProvider3 = DoubleCheck.provider(new SwitchingProvider<com.velsator.addmachine.domain.network.ApiService>(singletonCImpl, 23));
      this.provideApiServiceProvider4 = DoubleCheck.provider(new SwitchingProvider<com.velsator.search.network.ApiService>(singletonCImpl, 24));
      // OrderRouteDataImpl depends on TimeRepository, so its first get() may build
      // GoogleTrustedTimeService.
      this.orderRouteDataImplProvider = DoubleCheck.provider(new SwitchingProvider<OrderRouteDataImpl>(singletonCImpl, 25));
      this.coWorkServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 26);
      // Same capture rule: coWorkServiceImplProvider must be assigned first, or the wrapper
      // receives null.
      this.bindCoWorkRepositoryProvider = DoubleCheck.provider((Provider) coWorkServiceImplProvider);
      this.orderNavigatorImplProvider = DoubleCheck.provider(new SwitchingProvider<OrderNavigatorImpl>(singletonCImpl, 27));
      this.provideLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(singletonCImpl, 28));
      this.provideApiServiceProvider5 = DoubleCheck.provider(new SwitchingProvider<com.velsator.competitor_analysis.domin.network.ApiService>(singletonCImpl, 29));
      this.dashboardRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 30);
      this.bindDashboardRepoProvider = DoubleCheck.provider((Provider) dashboardRepoImplProvider);
      this.provideApiServiceProvider6 = DoubleCheck.provider(new SwitchingProvider<com.velsator.order.data.source.ApiService>(singletonCImpl, 31));
      this.provideDoHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 33));
      // The Do client is assigned before the dms ApiService that needs it, but case 32 reads it
      // lazily, so only the field captures on these lines depend on order.
      this.provideApiServiceProvider7 = DoubleCheck.provider(new SwitchingProvider<com.velsator.dms.common.network.ApiService>(singletonCImpl, 32));
      this.manageDealerRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 34);
      // bindManageOutletRepoProvider holds the ManageDealerRepo from manageDealerRepoImplProvider,
      // while bindManageOutletRepoProvider2 below holds the ManageOutletRepo. The two are
      // independent singletons.
      this.bindManageOutletRepoProvider = DoubleCheck.provider((Provider) manageDealerRepoImplProvider);
      this.manageOutletRepoImplProvider = new SwitchingProvider<>(singletonCImpl, 35);
      this.bindManageOutletRepoProvider2 = DoubleCheck.provider((Provider) manageOutletRepoImplProvider);
      this.provideApiServiceProvider8 = DoubleCheck.provider(new SwitchingProvider<com.velsator.merchandise.network.ApiService>(singletonCImpl, 36));
      this.provideOfflineOutletDaoProvider = DoubleCheck.provider(new SwitchingProvider<OfflineOutletDao>(singletonCImpl, 38));
      this.provideOfflineOutletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OfflineOutletRepository>(singletonCImpl, 37));
      this.provideDataAvailableDaoProvider = DoubleCheck.provider(new SwitchingProvider<DataAvailableDao>(singletonCImpl, 40));
      this.provideDataAvailableRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataAvailableRepository>(singletonCImpl, 39));
      // ThanaStatusManager reaches OfflineOutletRepository through its memoized provider. It
      // shares the repository that OrderViewModel also receives.
      this.thanaStatusManagerProvider = DoubleCheck.provider(new SwitchingProvider<ThanaStatusManager>(singletonCImpl, 41));
      this.userRoleValidatorProvider = DoubleCheck.provider(new SwitchingProvider<UserRoleValidator>(singletonCImpl, 42));
    }

    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      this.downloadErrorHandlerProvider = DoubleCheck.provider(new SwitchingProvider<DownloadErrorHandler>(singletonCImpl, 43));
      this.provideCrmHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 45));
      // The product_problem ApiService needs both the main client and the Crm client.
      // ProductRepository (id 46) is built from this same memoized service.
      this.provideApiServiceProvider9 = DoubleCheck.provider(new SwitchingProvider<com.velsator.product_problem.data.source.remote.ApiService>(singletonCImpl, 44));
      this.provideRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProductRepository>(singletonCImpl, 46));
      this.provideApiServiceProvider10 = DoubleCheck.provider(new SwitchingProvider<com.velsator.route_approval.common.network.ApiService>(singletonCImpl, 47));
      this.provideApiServiceProvider11 = DoubleCheck.provider(new SwitchingProvider<com.velsator.sos.common.network.ApiService>(singletonCImpl, 48));
      this.provideApiServiceProvider12 = DoubleCheck.provider(new SwitchingProvider<com.norlavex.spro.spaceManagement.network.ApiService>(singletonCImpl, 49));
      this.provideApiServiceProvider13 = DoubleCheck.provider(new SwitchingProvider<com.velsator.stock_taking.network.ApiService>(singletonCImpl, 50));
      this.provideApiServiceProvider14 = DoubleCheck.provider(new SwitchingProvider<com.velsator.support_ticket.domain.repo.ApiService>(singletonCImpl, 51));
      this.provideApiServiceProvider15 = DoubleCheck.provider(new SwitchingProvider<com.velsator.tele_delivery.common.network.ApiService>(singletonCImpl, 52));
      this.provideVisitorHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<HttpClient>(singletonCImpl, 55));
      this.provideApiServiceProvider16 = DoubleCheck.provider(new SwitchingProvider<com.velsator.visitor_request.domain.repo.ApiService>(singletonCImpl, 54));
      // Visitor chain: the repository (id 53) needs the visitor ApiService (id 54), which needs
      // the visitor HttpClient (id 55).
      this.provideVisitorRequestRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VisitorRequestRepository>(singletonCImpl, 53));
      this.welcomeScreenServiceImplProvider = new SwitchingProvider<>(singletonCImpl, 56);
      // Three DoubleCheck wrappers sit over one unscoped provider, and each wrapper calls it once.
      // WelcomeScreenRepository, QuestInfoRepository and AchievementRepository therefore resolve
      // to three distinct WelcomeScreenServiceImpl objects, all on the main HttpClient.
      this.bindCoWorkRepositoryProvider2 = DoubleCheck.provider((Provider) welcomeScreenServiceImplProvider);
      this.bindQuestInfoRepositoryProvider = DoubleCheck.provider((Provider) welcomeScreenServiceImplProvider);
      this.bindAchievementRepositoryProvider = DoubleCheck.provider((Provider) welcomeScreenServiceImplProvider);
    }

    @Override
    public void injectMyApp(MyApp arg0) {
      // Sets the worker factory on the application instance. That factory is how DataUploader
      // receives its dependencies when WorkManager creates it.
      injectMyApp2(arg0);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set, so no binding here contributes a value for this flag.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder, and each build() makes a new retained component. The
      // singleton graph is shared by all of them.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public TrustedTimeService getTrustedTimeService() {
      // Returns the same GoogleTrustedTimeService instance that TimeRepository is built with.
      return bindTrustedTimeServiceProvider.get();
    }

    private MyApp injectMyApp2(MyApp instance) {
      // hiltWorkerFactory() is built at this moment, but its map holds a provider. The
      // DataUploader factory and its dependencies are not built until a worker is requested.
      MyApp_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * One class serves all 57 singleton bindings. The id picks a case, and each case fetches its
     * dependencies through singletonCImpl fields at call time. Caching is decided by the
     * DoubleCheck and SingleCheck wrappers, not by this class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.velsator.core.utils.dataUploader.DataUploader_AssistedFactory 
          return (T) new DataUploader_AssistedFactory() {
            @Override
            public DataUploader create(Context appContext, WorkerParameters workerParams) {
              // Runs once per worker instance: the context and WorkerParameters come from the
              // caller, the singletons are reused, and a new ShareManager is made each time.
              return new DataUploader(appContext, workerParams, singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideWorkNoteRepositoryProvider.get(), singletonCImpl.provideMerchandiseRepositoryProvider.get(), singletonCImpl.provideStockTakingRepositoryProvider.get(), singletonCImpl.provideMarkiImageRepositoryProvider.get(), singletonCImpl.shareManager(), singletonCImpl.bindUploadDataRepositoryProvider.get());
            }
          };

          case 1: // com.velsator.core.network.ApiService 
          // The core ApiService uses the main HttpClient and the IO dispatcher. DataUploader is
          // its only consumer in this graph.
          return (T) ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 2: // io.ktor.client.HttpClient 
          // The first get() of the main client also builds the ApiLoggingInterceptor through
          // bindLoggingInterceptorProvider. The three other clients then reuse that interceptor.
          return (T) ApiModule_ProvideHttpClientFactory.provideHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindLoggingInterceptorProvider.get());

          case 3: // com.norlavex.spro.common.api.ApiLoggingInterceptor 
          return (T) new ApiLoggingInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.velsator.core.roomDb.repository.WorkNoteRepository 
          return (T) WorkNoteRepositoryModule_ProvideWorkNoteRepositoryFactory.provideWorkNoteRepository(singletonCImpl.provideWorkNoteDaoProvider.get(), singletonCImpl.provideAssetMonitoringDaoProvider.get(), singletonCImpl.provideDistributorWorkNoteDaoProvider.get(), singletonCImpl.provideDealerStockVisitDaoProvider.get());

          case 5: // com.velsator.core.roomDb.dao.WorkNoteDao 
          return (T) WorkNoteRepositoryModule_ProvideWorkNoteDaoFactory.provideWorkNoteDao(singletonCImpl.provideDatabaseProvider.get());

          case 6: // com.velsator.core.roomDb.AppDatabase 
          // The only place AppDatabase is built. Every DAO case calls
          // provideDatabaseProvider.get(), so all DAOs come from one database instance.
          return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.velsator.core.roomDb.dao.AssetTrackingDao 
          return (T) WorkNoteRepositoryModule_ProvideAssetMonitoringDaoFactory.provideAssetMonitoringDao(singletonCImpl.provideDatabaseProvider.get());

          case 8: // com.velsator.core.roomDb.dao.DistributorWorkNoteDao 
          return (T) WorkNoteRepositoryModule_ProvideDistributorWorkNoteDaoFactory.provideDistributorWorkNoteDao(singletonCImpl.provideDatabaseProvider.get());

          case 9: // com.velsator.core.roomDb.dao.DealerVisitStockDao 
          return (T) WorkNoteRepositoryModule_ProvideDealerStockVisitDaoFactory.provideDealerStockVisitDao(singletonCImpl.provideDatabaseProvider.get());

          case 10: // com.velsator.core.roomDb.repository.MerchandiseRepository 
          return (T) MerchandiseRepositoryModule_ProvideMerchandiseRepositoryFactory.provideMerchandiseRepository(singletonCImpl.provideMechandiseDaoProvider.get());

          case 11: // com.velsator.core.roomDb.dao.MerchandiseDao 
          return (T) MerchandiseRepositoryModule_ProvideMechandiseDaoFactory.provideMechandiseDao(singletonCImpl.provideDatabaseProvider.get());

          case 12: // com.velsator.core.roomDb.repository.StockTakingRepository 
          return (T) StockTakingRepositoryModule_ProvideStockTakingRepositoryFactory.provideStockTakingRepository(singletonCImpl.provideStockTakingDaoProvider.get());

          case 13: // com.velsator.core.roomDb.dao.StockTakingDao 
          return (T) StockTakingRepositoryModule_ProvideStockTakingDaoFactory.provideStockTakingDao(singletonCImpl.provideDatabaseProvider.get());

          case 14: // com.velsator.core.roomDb.repository.MarkiImageRepository 
          return (T) MarkiImageRepositoryModule_ProvideMarkiImageRepositoryFactory.provideMarkiImageRepository(singletonCImpl.provideMarkiImageDaoProvider.get());

          case 15: // com.velsator.core.roomDb.dao.MarkiImageDao 
          return (T) MarkiImageRepositoryModule_ProvideMarkiImageDaoFactory.provideMarkiImageDao(singletonCImpl.provideDatabaseProvider.get());

          case 16: // com.velsator.core.shared.db.ShareDataRepository 
          // Built from the application context alone, with no Room DAO involved.
          return (T) DatabaseModule_ProvideOrderDaoFactory.provideOrderDao(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17: // com.norlavex.spro.common.repository.UploadDataRepositoryImpl 
          return (T) new UploadDataRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18: // com.velsator.core.trustedTime.service.GoogleTrustedTimeService 
          return (T) new GoogleTrustedTimeService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 19: // com.velsator.core.trustedTime.repository.TimeRepository 
          // Reads the bound TrustedTimeService rather than googleTrustedTimeServiceProvider. Going
          // through the binding is what makes it share the instance returned by
          // getTrustedTimeService().
          return (T) TimeRepositoryModule_ProvideTimeRepositoryFactory.provideTimeRepository(singletonCImpl.bindTrustedTimeServiceProvider.get());

          case 20: // com.velsator.core.roomDb.repository.SavedOutletRepository 
          return (T) SavedOutletRepositoryModule_ProvideSavedOutletRepositoryFactory.provideSavedOutletRepository(singletonCImpl.provideSavedOutletDaoProvider.get());

          case 21: // com.velsator.core.roomDb.dao.SavedOutletDao 
          return (T) SavedOutletRepositoryModule_ProvideSavedOutletDaoFactory.provideSavedOutletDao(singletonCImpl.provideDatabaseProvider.get());

          case 22: // com.velsator.work_note.common.network.ApiService 
          return (T) com.velsator.work_note.common.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 23: // com.velsator.addmachine.domain.network.ApiService 
          return (T) com.velsator.addmachine.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 24: // com.velsator.search.network.ApiService 
          // The search ApiService gets only the main client and no dispatcher, unlike the other
          // feature services.
          return (T) com.velsator.search.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get());

          case 25: // com.norlavex.spro.navigator.OrderRouteDataImpl 
          return (T) new OrderRouteDataImpl(singletonCImpl.provideTimeRepositoryProvider.get());

          case 26: // com.ralrorex.di.repositoryImpl.CoWorkServiceImpl 
          return (T) new CoWorkServiceImpl(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 27: // com.norlavex.spro.navigator.OrderNavigatorImpl 
          // Has no dependencies and is memoized by DoubleCheck, so CoWorkHomeViewModel and
          // WelcomeScreenHomeViewModel share one navigator.
          return (T) new OrderNavigatorImpl();

          case 28: // com.velsator.core.shared.db.LocationRepository 
          return (T) DatabaseModule_ProvideLocationRepositoryFactory.provideLocationRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 29: // com.velsator.competitor_analysis.domin.network.ApiService 
          return (T) com.velsator.competitor_analysis.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 30: // com.velsator.dashboard.data.repo.DashboardRepoImpl 
          return (T) new DashboardRepoImpl(singletonCImpl.provideHttpClientProvider.get());

          case 31: // com.velsator.order.data.source.ApiService 
          return (T) com.velsator.order.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 32: // com.velsator.dms.common.network.ApiService 
          // The dms service takes both the main client and the Do client, each a memoized
          // singleton.
          return (T) com.velsator.dms.common.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideDoHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 33: // io.ktor.client.HttpClient 
          return (T) ApiModule_ProvideDoHttpClientFactory.provideDoHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindLoggingInterceptorProvider.get());

          case 34: // com.velsator.manage_dealer.data.repo.ManageDealerRepoImpl 
          return (T) new ManageDealerRepoImpl(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 35: // com.velsator.manage_outlet.data.repo.ManageOutletRepoImpl 
          return (T) new ManageOutletRepoImpl(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 36: // com.velsator.merchandise.network.ApiService 
          return (T) com.velsator.merchandise.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 37: // com.velsator.core.roomDb.repository.OfflineOutletRepository 
          return (T) OfflineOutletRepositoryModule_ProvideOfflineOutletRepositoryFactory.provideOfflineOutletRepository(singletonCImpl.provideOfflineOutletDaoProvider.get());

          case 38: // com.velsator.core.roomDb.dao.OfflineOutletDao 
          return (T) OfflineOutletRepositoryModule_ProvideOfflineOutletDaoFactory.provideOfflineOutletDao(singletonCImpl.provideDatabaseProvider.get());

          case 39: // com.velsator.core.roomDb.repository.DataAvailableRepository 
          return (T) DataAvailableRepositoryModule_ProvideDataAvailableRepositoryFactory.provideDataAvailableRepository(singletonCImpl.provideDataAvailableDaoProvider.get());

          case 40: // com.velsator.core.roomDb.dao.DataAvailableDao 
          return (T) DataAvailableRepositoryModule_ProvideDataAvailableDaoFactory.provideDataAvailableDao(singletonCImpl.provideDatabaseProvider.get());

          case 41: // com.velsator.order.utils.ThanaStatusManager 
          return (T) new ThanaStatusManager(singletonCImpl.provideOfflineOutletRepositoryProvider.get());

          case 42: // com.velsator.order.utils.UserRoleValidator 
          // Has no dependencies; DoubleCheck keeps a single validator for every OrderViewModel.
          return (T) new UserRoleValidator();

          case 43: // com.velsator.order.utils.DownloadErrorHandler 
          return (T) new DownloadErrorHandler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44: // com.velsator.product_problem.data.source.remote.ApiService 
          return (T) com.velsator.product_problem.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideCrmHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 45: // io.ktor.client.HttpClient 
          return (T) ApiModule_ProvideCrmHttpClientFactory.provideCrmHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindLoggingInterceptorProvider.get());

          case 46: // com.velsator.product_problem.data.reopsitory.ProductRepository 
          // Reuses provideApiServiceProvider9 instead of building a new product_problem service.
          return (T) ApiServiceModule_ProvideRepositoryFactory.provideRepository(singletonCImpl.provideApiServiceProvider9.get());

          case 47: // com.velsator.route_approval.common.network.ApiService 
          return (T) com.velsator.route_approval.common.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideDoHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 48: // com.velsator.sos.common.network.ApiService 
          return (T) com.velsator.sos.common.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 49: // com.norlavex.spro.spaceManagement.network.ApiService 
          return (T) com.norlavex.spro.common.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 50: // com.velsator.stock_taking.network.ApiService 
          return (T) com.velsator.stock_taking.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 51: // com.velsator.support_ticket.domain.repo.ApiService 
          return (T) com.velsator.support_ticket.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideCrmHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 52: // com.velsator.tele_delivery.common.network.ApiService 
          return (T) com.velsator.tele_delivery.common.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 53: // com.velsator.visitor_request.data.repository.VisitorRequestRepository 
          return (T) ApiServiceModule_ProvideVisitorRequestRepositoryFactory.provideVisitorRequestRepository(singletonCImpl.provideApiServiceProvider16.get());

          case 54: // com.velsator.visitor_request.domain.repo.ApiService 
          return (T) com.velsator.visitor_request.di.ApiServiceModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideVisitorHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          case 55: // io.ktor.client.HttpClient 
          return (T) ApiModule_ProvideVisitorHttpClientFactory.provideVisitorHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.bindLoggingInterceptorProvider.get());

          case 56: // com.velsator.welcome_screen.domain.repoImpl.WelcomeScreenServiceImpl 
          return (T) new WelcomeScreenServiceImpl(singletonCImpl.provideHttpClientProvider.get(), CoroutinesModule_ProvidesIODispatcherFactory.providesIODispatcher());

          // Ids run from 0 to 56, and any other id throws AssertionError. A new binding needs both
          // a case here and a matching field assignment in one of the initialize methods.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
