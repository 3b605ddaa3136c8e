/*
 * Carries the fully qualified class-name string used as the lazy key for the BindsModule map
 * entry.
 */
package com.velsator.addmachine.presentation.viewmodels;

public final class AddMachineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AddMachineViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.addmachine.presentation.viewmodels.AddMachineViewModel";
}
