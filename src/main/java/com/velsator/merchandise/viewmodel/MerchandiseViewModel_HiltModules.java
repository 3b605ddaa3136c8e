/*
 * Registers MerchandiseViewModel in class-keyed maps through two modules that share one key.
 * KeyModule maps the key to true, and BindsModule maps it to the view model itself.
 */
package com.velsator.merchandise.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MerchandiseViewModel_HiltModules {
  private MerchandiseViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MerchandiseViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; only the presence of the key carries information.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Exposes the injected MerchandiseViewModel as a ViewModel under the same class key that
     * KeyModule uses.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MerchandiseViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MerchandiseViewModel vm);
  }
}
