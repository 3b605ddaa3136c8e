/*
 * Registers TeleDeliveryViewModel with Hilt's view model lookup through two map multibindings
 * under the same class key. BindsModule puts the view model itself into a ViewModel map in
 * ViewModelComponent. KeyModule puts a true flag into a key set in ActivityRetainedComponent, so
 * the known keys can be checked without creating the view model.
 */
package com.velsator.tele_delivery.viewModel;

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

public final class TeleDeliveryViewModel_HiltModules {
  private TeleDeliveryViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TeleDeliveryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TeleDeliveryViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TeleDeliveryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
