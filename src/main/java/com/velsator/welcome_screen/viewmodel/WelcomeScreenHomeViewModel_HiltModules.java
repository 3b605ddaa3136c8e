/*
 * Declares two Dagger modules that register WelcomeScreenHomeViewModel in class-keyed maps.
 * BindsModule puts the view model into a map of ViewModel, and KeyModule puts a true flag under
 * the same class key. The outer class only groups them and cannot be instantiated.
 */
package com.velsator.welcome_screen.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class WelcomeScreenHomeViewModel_HiltModules {
  private WelcomeScreenHomeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model as a ViewModel map entry, keyed lazily by class so the key is
     * resolved by name.
     */
    @Binds
    @IntoMap
    @LazyClassKey(WelcomeScreenHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(WelcomeScreenHomeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same class key, marking that a view model binding exists for this
     * class.
     */
    @Provides
    @IntoMap
    @LazyClassKey(WelcomeScreenHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
