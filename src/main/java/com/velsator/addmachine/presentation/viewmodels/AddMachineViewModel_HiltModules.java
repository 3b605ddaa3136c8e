/*
 * Groups two modules that register AddMachineViewModel under the same class key. BindsModule maps
 * the key to the view model exposed as ViewModel, and KeyModule maps the same key to true.
 */
package com.velsator.addmachine.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddMachineViewModel_HiltModules {
  /**
   * Private and empty, because the class only holds the nested modules and is never instantiated.
   */
  private AddMachineViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddMachineViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AddMachineViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddMachineViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is constant; the entry itself, keyed by AddMachineViewModel, is what marks the
      // view model as registered.
      return true;
    }
  }
}
