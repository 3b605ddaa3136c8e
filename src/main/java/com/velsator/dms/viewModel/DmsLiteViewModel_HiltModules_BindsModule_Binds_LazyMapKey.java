/*
 * Pairs the fully qualified DmsLiteViewModel name, used as the BindsModule map key, with a field
 * of that type.
 */
package com.velsator.dms.viewModel;

public final class DmsLiteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DmsLiteViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.dms.viewModel.DmsLiteViewModel";
}
