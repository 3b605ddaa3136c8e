/*
 * Holds the fully qualified class name that serves as the lazy map key for BindsModule.binds.
 */
package com.velsator.tele_delivery.viewModel;

public final class TeleDeliveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel";

  @SuppressWarnings("unused")
  static TeleDeliveryViewModel keepFieldType;
}
