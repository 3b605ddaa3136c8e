/*
 * Keeps the string class name used as the lazy key for OrderViewModel's BindsModule entry.
 */
package com.velsator.order.presentation.viewmodels;

public final class OrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.order.presentation.viewmodels.OrderViewModel";

  static OrderViewModel keepFieldType;
}
