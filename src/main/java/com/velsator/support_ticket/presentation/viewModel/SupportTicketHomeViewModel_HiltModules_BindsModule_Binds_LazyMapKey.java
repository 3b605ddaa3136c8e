/*
 * Names the lazy map key for the BindsModule entry. lazyClassKeyName equals the view model's fully
 * qualified class name, and keepFieldType is never assigned here.
 */
package com.velsator.support_ticket.presentation.viewModel;

public final class SupportTicketHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SupportTicketHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel";
}
