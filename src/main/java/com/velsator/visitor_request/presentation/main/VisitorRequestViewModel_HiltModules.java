/*
 * Registers VisitorRequestViewModel in two multibound maps, both keyed lazily by its class.
 * BindsModule binds the concrete view model as a ViewModel entry. KeyModule adds a true entry
 * under the same key, marking the class as present for lookups.
 */
package com.velsator.visitor_request.presentation.main;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VisitorRequestViewModel_HiltModules {
  private VisitorRequestViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(VisitorRequestViewModel.class)
    public abstract ViewModel binds(VisitorRequestViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(VisitorRequestViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
