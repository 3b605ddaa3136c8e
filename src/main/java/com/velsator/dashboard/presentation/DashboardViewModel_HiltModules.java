/*
 * Registers DashboardViewModel under its class key in two maps: BindsModule maps the key to the
 * injected instance as a ViewModel, and KeyModule maps the same key to a boolean, so the class
 * appears as a key in both maps.
 */
package com.velsator.dashboard.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt modules that register DashboardViewModel in the ViewModel multibinding maps.
 */
public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DashboardViewModel.class)
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DashboardViewModel.class)
    public static boolean provide() {
      // The value is always true, so the entries this method adds differ only by their key.
      return true;
    }
  }
}
