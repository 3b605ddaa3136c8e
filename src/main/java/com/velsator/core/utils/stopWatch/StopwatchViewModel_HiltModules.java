/*
 * Groups the two Hilt modules that register StopwatchViewModel. BindsModule puts the instance into
 * a ViewModel map, and KeyModule puts a true flag under the same lazy class key.
 */
package com.velsator.core.utils.stopWatch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StopwatchViewModel_HiltModules {
  private StopwatchViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StopwatchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StopwatchViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StopwatchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always returns true, so every entry this module contributes carries the same value under
      // its key.
      return true;
    }
  }
}
