/*
 * Carries the class-name key for the BindsModule map entry. keepFieldType is never assigned in
 * this code.
 */
package com.velsator.stock_taking.presentation.viewmodel;

public final class StockTakingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StockTakingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel";
}
