/*
 * Registers SupportTicketHomeViewModel with Hilt through two Dagger modules whose map entries
 * share one lazy class key.
 */
package com.velsator.support_ticket.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportTicketHomeViewModel_HiltModules {
  private SupportTicketHomeViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupportTicketHomeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupportTicketHomeViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same key. This marks the class as present without building the
     * view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SupportTicketHomeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
