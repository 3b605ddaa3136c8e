/*
 * Holds the BindsModule map key for DistributorViewModel as its fully qualified class name.
 */
package com.velsator.work_note.viewModel;

public final class DistributorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.work_note.viewModel.DistributorViewModel";

  static DistributorViewModel keepFieldType;
}
