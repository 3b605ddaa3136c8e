/*
 * Registers RouteApprovalViewModel in Dagger map multibindings under a lazy class key. BindsModule
 * places the view model into a ViewModel map, and KeyModule places a matching Boolean entry under
 * the same key.
 */
package com.velsator.route_approval.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register RouteApprovalViewModel in the ViewModel map, keyed by its class.
 */
public final class RouteApprovalViewModel_HiltModules {
  private RouteApprovalViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RouteApprovalViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(RouteApprovalViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RouteApprovalViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is always true; the entry pairs with the BindsModule binding under the same key.
      return true;
    }
  }
}
