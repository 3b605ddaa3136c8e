/*
 * Holds the view model's fully qualified class name as a string key, with a typed field that
 * refers to the same class.
 */
package com.velsator.search.viewModel;

public final class AroundMeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AroundMeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.search.viewModel.AroundMeViewModel";
}
