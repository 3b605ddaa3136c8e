/*
 * Registers SupportTicketHomeViewModel with Hilt through two Dagger modules whose map entries
 * share one lazy class key.
 */
package com.velsator.support_ticket.presentation.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SupportTicketHomeViewModel_HiltModules {
  private SupportTicketHomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SupportTicketHomeViewModel.class)
    public abstract ViewModel binds(SupportTicketHomeViewModel vm);
  }

  @dagger.Module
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
    public static boolean provide() {
      return true;
    }
  }
}
