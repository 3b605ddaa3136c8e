/*
 * Stores the class name that serves as the lazy key for NewOrderPromotionViewModel's BindsModule
 * map entry.
 */
package com.velsator.order.presentation.viewmodels;

public final class NewOrderPromotionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.order.presentation.viewmodels.NewOrderPromotionViewModel";

  static NewOrderPromotionViewModel keepFieldType;
}
