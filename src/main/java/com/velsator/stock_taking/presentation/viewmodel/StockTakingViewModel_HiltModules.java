/*
 * Registers StockTakingViewModel with Hilt through two Dagger modules whose map entries share one
 * lazy class key.
 */
package com.velsator.stock_taking.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StockTakingViewModel_HiltModules {
  private StockTakingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StockTakingViewModel.class)
    public abstract ViewModel binds(StockTakingViewModel vm);
  }

  /**
   * Adds a Boolean under the same key. The value is always true, so the entry only marks the class
   * as present.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StockTakingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
