/*
 * Adds NewOrderPromotionViewModel, keyed lazily by its class, to two Dagger maps. BindsModule
 * binds the instance into the ViewModel map, and KeyModule contributes a constant true to the
 * Boolean map. The private constructors keep all three classes from being instantiated.
 */
package com.velsator.order.presentation.viewmodels;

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

public final class NewOrderPromotionViewModel_HiltModules {
  private NewOrderPromotionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NewOrderPromotionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NewOrderPromotionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NewOrderPromotionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
