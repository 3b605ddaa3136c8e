/*
 * Registers SpaceManagementVM in Dagger map multibindings keyed lazily by its class. BindsModule
 * puts the view model into a map of ViewModel values, and KeyModule adds a true entry under the
 * same class key in a map of booleans.
 */
package com.norlavex.spro.spaceManagement.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SpaceManagementVM_HiltModules {
  private SpaceManagementVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SpaceManagementVM.class)
    public abstract ViewModel binds(SpaceManagementVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SpaceManagementVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
