/*
 * Registers SpaceManagementVM in Dagger map multibindings keyed lazily by its class. BindsModule
 * puts the view model into a map of ViewModel values, and KeyModule adds a true entry under the
 * same class key in a map of booleans.
 */
package com.norlavex.spro.spaceManagement.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpaceManagementVM_HiltModules {
  private SpaceManagementVM_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpaceManagementVM.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SpaceManagementVM vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpaceManagementVM.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
