/*
 * Holds the class name key for KeyModule.provide; it equals the BindsModule key, so both maps
 * share a key.
 */
package com.velsator.tele_delivery.viewModel;

public final class TeleDeliveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.tele_delivery.viewModel.TeleDeliveryViewModel";

  @SuppressWarnings("unused")
  static TeleDeliveryViewModel keepFieldType;
}
