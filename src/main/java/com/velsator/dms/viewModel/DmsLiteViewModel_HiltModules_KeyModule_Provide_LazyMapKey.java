/*
 * Pairs the same key name and type field as the BindsModule key class, for KeyModule's provide
 * entry.
 */
package com.velsator.dms.viewModel;

public final class DmsLiteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DmsLiteViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.dms.viewModel.DmsLiteViewModel";
}
