/*
 * Registers ManageOutletViewModel with Hilt through two map contributions keyed by its class: one
 * binds the instance as a ViewModel, and the other marks the class with true.
 */
package com.velsator.manage_dealer.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ManageOutletViewModel_HiltModules {
  private ManageOutletViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ManageOutletViewModel.class)
    public abstract ViewModel binds(ManageOutletViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ManageOutletViewModel.class)
    public static boolean provide() {
      // The value is constant, so only the key's presence in the map matters.
      return true;
    }
  }
}
