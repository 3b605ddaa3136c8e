/*
 * Registers ProductIssueViewModel in two Dagger multibinding maps keyed by its class: BindsModule
 * puts the instance under that key as a ViewModel, and KeyModule puts true under the same key.
 */
package com.velsator.product_problem.presentation.viemodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ProductIssueViewModel_HiltModules {
  private ProductIssueViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ProductIssueViewModel.class)
    public abstract ViewModel binds(ProductIssueViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ProductIssueViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
