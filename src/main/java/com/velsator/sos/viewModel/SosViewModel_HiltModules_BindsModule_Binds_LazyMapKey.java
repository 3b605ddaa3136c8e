/*
 * Holds the class name used as the lazy key for the binds entry.
 */
package com.velsator.sos.viewModel;

public final class SosViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.sos.viewModel.SosViewModel";

  static SosViewModel keepFieldType;
}
