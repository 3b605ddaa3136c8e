/*
 * Declares the Dagger component tree Hilt uses for this app. Each parent installs a small module
 * that registers one child as a subcomponent and binds the child's Builder to Hilt's generic
 * builder interface. The parent then exposes that builder through a manager entry point. The chain
 * runs SingletonC to ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and
 * ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC to ViewWithFragmentC. A child can
 * only be built from a live parent, and it sees every binding of its ancestors; the nested types
 * keep no state of their own.
 */
package com.norlavex.spro.common.utility;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.ralrorex.di.module.RepositoryModule;
import com.ralrorex.viewmodel.CoWorkHomeViewModel_HiltModules;
import com.norlavex.spro.NavigationDrawerActivity_GeneratedInjector;
import com.norlavex.spro.common.api.LoggingModule;
import com.norlavex.spro.common.db.DatabaseModule;
import com.norlavex.spro.common.di.ApiServiceModule;
import com.norlavex.spro.common.di.UploadDataRepositoryModule;
import com.norlavex.spro.common.pref.SharedPreferencesModule;
import com.norlavex.spro.login.SproLoginActivity_GeneratedInjector;
import com.norlavex.spro.mainManu.MainMenuActivity_GeneratedInjector;
import com.norlavex.spro.mainManu.MainMenuFragment_GeneratedInjector;
import com.norlavex.spro.navigator.OrderNavigatorImpl;
import com.norlavex.spro.navigator.OrderRouteDataImpl;
import com.norlavex.spro.navigator.WelcomeScreenNavigatorImpl;
import com.norlavex.spro.passwordChange.PasswordChangeActivity_GeneratedInjector;
import com.norlavex.spro.search.CountryChangeActivity_GeneratedInjector;
import com.norlavex.spro.spaceManagement.view.SpaceNavActivity_GeneratedInjector;
import com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM_HiltModules;
import com.norlavex.spro.sync.DataSyncActivity_GeneratedInjector;
import com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel_HiltModules;
import com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel_HiltModules;
import com.velsator.core.di.CommonModule;
import com.velsator.core.di.CoroutinesModule;
import com.velsator.core.di.DataAvailableRepositoryModule;
import com.velsator.core.di.MarkiImageRepositoryModule;
import com.velsator.core.di.MerchandiseRepositoryModule;
import com.velsator.core.di.SavedOutletRepositoryModule;
import com.velsator.core.di.StockTakingRepositoryModule;
import com.velsator.core.di.WorkNoteRepositoryModule;
import com.velsator.core.network.ApiModule;
import com.velsator.core.roomDb.OfflineOutletRepositoryModule;
import com.velsator.core.trustedTime.module.TimeModule;
import com.velsator.core.trustedTime.module.TimeRepositoryModule;
import com.velsator.core.trustedTime.service.GoogleTrustedTimeEntryPoint;
import com.velsator.core.utils.dataUploader.DataUploader_HiltModule;
import com.velsator.core.utils.stopWatch.StopwatchViewModel_HiltModules;
import com.velsator.dashboard.di.RepoModule;
import com.velsator.dashboard.presentation.DashboardViewModel_HiltModules;
import com.velsator.dms.viewModel.DmsLiteViewModel_HiltModules;
import com.velsator.manage_dealer.presentation.viewmodel.ManageOutletViewModel_HiltModules;
import com.velsator.marki.presentation.MarkiEntryFragment_GeneratedInjector;
import com.velsator.merchandise.viewmodel.MerchandiseViewModel_HiltModules;
import com.velsator.order.presentation.viewmodels.DealerListViewModel_HiltModules;
import com.velsator.order.presentation.viewmodels.NewOrderPromotionViewModel_HiltModules;
import com.velsator.order.presentation.viewmodels.OrderViewModel_HiltModules;
import com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel_HiltModules;
import com.velsator.route_approval.viewModel.RouteApprovalViewModel_HiltModules;
import com.velsator.search.viewModel.AroundMeViewModel_HiltModules;
import com.velsator.sos.viewModel.SosViewModel_HiltModules;
import com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel_HiltModules;
import com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel_HiltModules;
import com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel_HiltModules;
import com.velsator.visitor_request.di.UserRepositoryModule;
import com.velsator.visitor_request.presentation.form.VisitorRequestFormFragment_GeneratedInjector;
import com.velsator.visitor_request.presentation.host.SearchUserDialogFragment_GeneratedInjector;
import com.velsator.visitor_request.presentation.main.VisitorRequestViewModel_HiltModules;
import com.velsator.visitor_request.presentation.reports.VisitorRequestReportsFragment_GeneratedInjector;
import com.velsator.visitor_request.view.VisitorRequestFragment_GeneratedInjector;
import com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel_HiltModules;
import com.velsator.work_note.viewModel.DistributorViewModel_HiltModules;
import com.velsator.work_note.viewModel.WorkNoteViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Serves only as a namespace for the nested components and modules, all of which are static
 * classes or interfaces.
 */
public final class MyApp_HiltComponents {
  /**
   * Private so the holder itself can never be instantiated.
   */
  private MyApp_HiltComponents() {
  }

  /**
   * Innermost component, for views created inside a fragment; it installs no modules, so it offers
   * only what FragmentC and its ancestors bind, and it is reachable only from FragmentC.
   */
  @Subcomponent
  public static abstract class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewComponentManager gets this builder as a ViewWithFragmentComponentBuilder through
     * FragmentC's ViewWithFragmentComponentBuilderEntryPoint, then passes the view in before
     * building.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component, a child of ActivityC. Each fragment injector interface it implements
   * adds the inject method for one fragment type, so a fragment absent from this list cannot be
   * injected here. DefaultViewModelFactories.FragmentEntryPoint lets a fragment get its ViewModel
   * factory from this component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public static abstract class FragmentC implements MainMenuFragment_GeneratedInjector,
      MarkiEntryFragment_GeneratedInjector, VisitorRequestFormFragment_GeneratedInjector,
      SearchUserDialogFragment_GeneratedInjector,
      VisitorRequestReportsFragment_GeneratedInjector, VisitorRequestFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * FragmentCBuilderModule binds this to FragmentComponentBuilder; FragmentComponentManager
     * fetches it from ActivityC and hands it the fragment before build.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity, a child of ActivityC; it installs no
   * modules, so it sees only activity-level and wider bindings.
   */
  @Subcomponent
  public static abstract class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reaches ViewComponentManager through ActivityC's ViewComponentBuilderEntryPoint, using the
     * binding in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-ViewModel component, a child of ActivityRetainedC, built once for each Hilt ViewModel
   * instance. Each BindsModule puts one ViewModel's binding into the map that HiltViewModelFactory
   * reads through ViewModelFactoriesEntryPoint. This list must stay in step with the KeyModule
   * list in ActivityRetainedC, because the key set decides which classes go to that map. The two
   * ManageOutletViewModel_HiltModules come from different packages, so one is written fully
   * qualified.
   */
  @Subcomponent(
      modules = {
          AddMachineViewModel_HiltModules.BindsModule.class,
          AroundMeViewModel_HiltModules.BindsModule.class,
          CoWorkHomeViewModel_HiltModules.BindsModule.class,
          CompetitorAnalysisViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          DealerListViewModel_HiltModules.BindsModule.class,
          DistributorViewModel_HiltModules.BindsModule.class,
          DmsLiteViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          ManageOutletViewModel_HiltModules.BindsModule.class,
          com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel_HiltModules.BindsModule.class,
          MerchandiseViewModel_HiltModules.BindsModule.class,
          NewOrderPromotionViewModel_HiltModules.BindsModule.class,
          OrderViewModel_HiltModules.BindsModule.class,
          ProductIssueViewModel_HiltModules.BindsModule.class,
          RouteApprovalViewModel_HiltModules.BindsModule.class,
          SosViewModel_HiltModules.BindsModule.class,
          SpaceManagementVM_HiltModules.BindsModule.class,
          StockTakingViewModel_HiltModules.BindsModule.class,
          StopwatchViewModel_HiltModules.BindsModule.class,
          SupportTicketHomeViewModel_HiltModules.BindsModule.class,
          TeleDeliveryViewModel_HiltModules.BindsModule.class,
          VisitorRequestViewModel_HiltModules.BindsModule.class,
          WelcomeScreenHomeViewModel_HiltModules.BindsModule.class,
          WorkNoteViewModel_HiltModules.BindsModule.class
      }
  )
  public static abstract class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // HiltViewModelFactory builds a fresh ViewModelC from this builder for each ViewModel,
    // supplying its SavedStateHandle and ViewModelLifecycle.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component, a child of ActivityRetainedC. Its injector interfaces list the only
   * activities it can inject. HiltWrapper_ActivityModule supplies the activity itself to
   * everything below. The FragmentC and ViewC builder modules let this activity's fragments and
   * views build their children from it.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public static abstract class ActivityC implements NavigationDrawerActivity_GeneratedInjector,
      SproLoginActivity_GeneratedInjector, MainMenuActivity_GeneratedInjector,
      PasswordChangeActivity_GeneratedInjector, CountryChangeActivity_GeneratedInjector,
      SpaceNavActivity_GeneratedInjector, DataSyncActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityComponentManager gets this builder from ActivityRetainedC through
    // ActivityComponentBuilderEntryPoint and hands it the activity.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component that outlives configuration changes, kept by ActivityRetainedComponentManager across
   * activity recreation. It holds the KeyModule half of each Hilt ViewModel, which tells
   * DefaultViewModelFactories which classes to create through HiltViewModelFactory.
   * HiltWrapper_SavedStateHandleModule and the lifecycle module supply SavedStateHandle and the
   * retained lifecycle. ActivityC and ViewModelC are both its children, so an activity and its
   * ViewModels share its bindings but not each other's.
   */
  @Subcomponent(
      modules = {
          AddMachineViewModel_HiltModules.KeyModule.class,
          AroundMeViewModel_HiltModules.KeyModule.class,
          CoWorkHomeViewModel_HiltModules.KeyModule.class,
          CompetitorAnalysisViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          DealerListViewModel_HiltModules.KeyModule.class,
          DistributorViewModel_HiltModules.KeyModule.class,
          DmsLiteViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          ManageOutletViewModel_HiltModules.KeyModule.class,
          com.velsator.manage_outlet.presentation.viewmodel.ManageOutletViewModel_HiltModules.KeyModule.class,
          MerchandiseViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          NewOrderPromotionViewModel_HiltModules.KeyModule.class,
          OrderViewModel_HiltModules.KeyModule.class,
          ProductIssueViewModel_HiltModules.KeyModule.class,
          RouteApprovalViewModel_HiltModules.KeyModule.class,
          SosViewModel_HiltModules.KeyModule.class,
          SpaceManagementVM_HiltModules.KeyModule.class,
          StockTakingViewModel_HiltModules.KeyModule.class,
          StopwatchViewModel_HiltModules.KeyModule.class,
          SupportTicketHomeViewModel_HiltModules.KeyModule.class,
          TeleDeliveryViewModel_HiltModules.KeyModule.class,
          VisitorRequestViewModel_HiltModules.KeyModule.class,
          WelcomeScreenHomeViewModel_HiltModules.KeyModule.class,
          WorkNoteViewModel_HiltModules.KeyModule.class
      }
  )
  public static abstract class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // SingletonC exposes this through ActivityRetainedComponentBuilderEntryPoint, and
    // ActivityRetainedCBuilderModule binds it to ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component, a direct child of SingletonC; with no modules and no service injectors,
   * services see only application-wide bindings.
   */
  @Subcomponent
  public static abstract class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceComponentManager obtains this through SingletonC's ServiceComponentBuilderEntryPoint
     * and passes the Service in before build.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root application-wide component that gathers every feature's network, database, repository,
   * preference, time and navigation modules, so their types can be injected anywhere below. Dagger
   * rejects two modules binding the same key, so same-named modules from different packages
   * (ApiServiceModule, RepoModule, DatabaseModule, RepositoryModule) must provide distinct types.
   * HiltWrapper_WorkerFactoryModule supplies the HiltWorkerFactory that MyApp_MembersInjector
   * places into MyApp. The entry point interfaces below let code outside the graph pull bindings
   * from it.
   */
  @Component(
      modules = {
          ApiModule.class,
          ApiServiceModule.class,
          com.velsator.addmachine.di.ApiServiceModule.class,
          com.velsator.competitor_analysis.di.ApiServiceModule.class,
          com.velsator.core.di.ApiServiceModule.class,
          com.velsator.dms.common.di.ApiServiceModule.class,
          com.velsator.merchandise.di.ApiServiceModule.class,
          com.velsator.order.di.ApiServiceModule.class,
          com.velsator.product_problem.di.ApiServiceModule.class,
          com.velsator.route_approval.common.di.ApiServiceModule.class,
          com.velsator.search.di.ApiServiceModule.class,
          com.velsator.sos.common.di.ApiServiceModule.class,
          com.velsator.stock_taking.di.ApiServiceModule.class,
          com.velsator.support_ticket.di.ApiServiceModule.class,
          com.velsator.tele_delivery.common.di.ApiServiceModule.class,
          com.velsator.visitor_request.di.ApiServiceModule.class,
          com.velsator.work_note.common.di.ApiServiceModule.class,
          ApplicationContextModule.class,
          CommonModule.class,
          CoroutinesModule.class,
          DataAvailableRepositoryModule.class,
          DataUploader_HiltModule.class,
          DatabaseModule.class,
          com.velsator.core.roomDb.DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LoggingModule.class,
          MarkiImageRepositoryModule.class,
          MerchandiseRepositoryModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          OfflineOutletRepositoryModule.class,
          OrderNavigatorImpl.NavigationModule.class,
          OrderRouteDataImpl.OrderRouteDataModule.class,
          RepoModule.class,
          com.velsator.manage_dealer.di.RepoModule.class,
          com.velsator.manage_outlet.di.RepoModule.class,
          com.velsator.search.di.RepoModule.class,
          RepositoryModule.class,
          com.velsator.welcome_screen.domain.RepositoryModule.class,
          SavedOutletRepositoryModule.class,
          SharedPreferencesModule.class,
          StockTakingRepositoryModule.class,
          TimeModule.class,
          TimeRepositoryModule.class,
          UploadDataRepositoryModule.class,
          UserRepositoryModule.class,
          WelcomeScreenNavigatorImpl.NavigationModule.class,
          WorkNoteRepositoryModule.class
      }
  )
  @Singleton
  public static abstract class SingletonC implements MyApp_GeneratedInjector,
      GoogleTrustedTimeEntryPoint.TrustedTimeServiceEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Declaring ViewWithFragmentC as a subcomponent here is what attaches it to FragmentC, the only
   * component that installs this module.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes FragmentC its child; FragmentComponentManager can then
   * request a FragmentComponentBuilder without knowing FragmentC.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so ViewC and FragmentC are siblings that both see activity
   * bindings but not each other's.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, so ViewModel bindings never depend on an
   * activity instance that may be recreated while the ViewModel lives on.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so every ActivityC, including one recreated after a
   * configuration change, is built from the same retained parent.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ActivityRetainedC a child of the application component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed in SingletonC, so ServiceC sits beside ActivityRetainedC and shares no
   * activity-level bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
