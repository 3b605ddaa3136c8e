/*
 * Dagger factory for the SupportTicketHomeViewModel KeyModule entry. Both get() and provide()
 * forward to KeyModule.provide(), so they always yield true, and create() returns one shared
 * instance.
 */
package com.velsator.support_ticket.presentation.viewModel;

import dagger.internal.Factory;

public final class SupportTicketHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SupportTicketHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SupportTicketHomeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder builds the single factory on first use of create(). Because class initialization
   * runs only once, every caller shares it.
   */
  private static final class InstanceHolder {
    private static final SupportTicketHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SupportTicketHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
