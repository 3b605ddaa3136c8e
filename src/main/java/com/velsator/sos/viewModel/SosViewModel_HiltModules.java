/*
 * Holds two Dagger modules for Hilt's view model maps, both keyed by the SosViewModel class
 * through a lazy class key.
 */
package com.velsator.sos.viewModel;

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

public final class SosViewModel_HiltModules {
  private SosViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts the injected SosViewModel into a map of ViewModel values under its class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SosViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SosViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Puts true under the same key in a separate map of Boolean values.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SosViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
