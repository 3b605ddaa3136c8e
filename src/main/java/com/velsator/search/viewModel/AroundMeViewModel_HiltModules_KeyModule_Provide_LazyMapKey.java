/*
 * Same key string and typed field as the BindsModule key holder, here for the KeyModule entry.
 */
package com.velsator.search.viewModel;

public final class AroundMeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AroundMeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.search.viewModel.AroundMeViewModel";
}
