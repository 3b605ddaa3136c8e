/*
 * Carries the class-name key for the KeyModule map entry. The string equals StockTakingViewModel's
 * fully qualified class name.
 */
package com.velsator.stock_taking.presentation.viewmodel;

public final class StockTakingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StockTakingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.stock_taking.presentation.viewmodel.StockTakingViewModel";
}
