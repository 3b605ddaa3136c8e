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
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules that register RouteApprovalViewModel in the ViewModel map, keyed by its class.
 */
public final class RouteApprovalViewModel_HiltModules {
  private RouteApprovalViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(RouteApprovalViewModel.class)
    public abstract ViewModel binds(RouteApprovalViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(RouteApprovalViewModel.class)
    public static boolean provide() {
      // The value is always true; the entry pairs with the BindsModule binding under the same key.
      return true;
    }
  }
}
