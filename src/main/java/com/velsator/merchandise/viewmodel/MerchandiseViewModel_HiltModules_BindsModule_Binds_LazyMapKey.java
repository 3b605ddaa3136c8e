/*
 * Stores the lazy class key for the binds map entry as MerchandiseViewModel's fully qualified
 * class name.
 */
package com.velsator.merchandise.viewmodel;

public final class MerchandiseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MerchandiseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.merchandise.viewmodel.MerchandiseViewModel";
}
