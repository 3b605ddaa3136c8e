/*
 * Holds the class name, as a string, that keys DealerListViewModel's BindsModule entry in the lazy
 * map.
 */
package com.velsator.order.presentation.viewmodels;

public final class DealerListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.order.presentation.viewmodels.DealerListViewModel";

  static DealerListViewModel keepFieldType;
}
