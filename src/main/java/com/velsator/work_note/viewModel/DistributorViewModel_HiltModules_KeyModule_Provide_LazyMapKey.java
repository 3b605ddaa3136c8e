/*
 * Holds the KeyModule map key for DistributorViewModel as its fully qualified class name.
 */
package com.velsator.work_note.viewModel;

public final class DistributorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.work_note.viewModel.DistributorViewModel";

  static DistributorViewModel keepFieldType;
}
