/*
 * Holds the same qualified class name as the key string for KeyModule.provide, so the boolean
 * entry and the ViewModel entry share one key name.
 */
package com.velsator.dashboard.presentation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * A field used as a marker for a map key in a multibinder.
   *
   * @see com.velsator.dashboard.presentation.DashboardViewModel_HiltModules.KeyModule#provide()
   */
  static DashboardViewModel keepFieldType;

  /**
   * The class name used to create the corresponding map key in a multibinder.
   *
   * @see com.velsator.dashboard.presentation.DashboardViewModel_HiltModules.KeyModule#provide()
   */
  public static String lazyClassKeyName = "com.velsator.dashboard.presentation.DashboardViewModel";
}
