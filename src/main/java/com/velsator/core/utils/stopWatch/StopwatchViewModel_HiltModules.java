/*
 * Groups the two Hilt modules that register StopwatchViewModel. BindsModule puts the instance into
 * a ViewModel map, and KeyModule puts a true flag under the same lazy class key.
 */
package com.velsator.core.utils.stopWatch;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StopwatchViewModel_HiltModules {
  private StopwatchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StopwatchViewModel.class)
    public abstract ViewModel binds(StopwatchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StopwatchViewModel.class)
    public static boolean provide() {
      // Always returns true, so every entry this module contributes carries the same value under
      // its key.
      return true;
    }
  }
}
