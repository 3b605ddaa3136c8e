/*
 * Names the lazy map key for the KeyModule entry. The string equals SupportTicketHomeViewModel's
 * fully qualified class name.
 */
package com.velsator.support_ticket.presentation.viewModel;

public final class SupportTicketHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SupportTicketHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.support_ticket.presentation.viewModel.SupportTicketHomeViewModel";
}
