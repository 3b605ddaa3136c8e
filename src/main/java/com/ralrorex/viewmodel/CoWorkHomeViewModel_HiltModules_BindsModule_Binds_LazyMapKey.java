/*
 * Holds BindsModule's lazy class key as a string, next to a field typed with that class.
 */
package com.ralrorex.viewmodel;

public final class CoWorkHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.ralrorex.viewmodel.CoWorkHomeViewModel";

  static CoWorkHomeViewModel keepFieldType;
}
