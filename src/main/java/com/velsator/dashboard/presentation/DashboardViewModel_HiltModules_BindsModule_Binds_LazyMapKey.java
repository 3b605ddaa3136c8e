/*
 * Holds, as a plain string, the qualified class name that forms the lazy class key for
 * BindsModule.binds, so the key can be built without referring to the class object. The string
 * equals DashboardViewModel's qualified name in this package.
 */
package com.velsator.dashboard.presentation;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * A field used as a marker for a map key in a multibinder.
   *
   * @see com.velsator.dashboard.presentation.DashboardViewModel_HiltModules.BindsModule#binds(DashboardViewModel)
   */
  static DashboardViewModel keepFieldType;

  /**
   * The class name used to create the corresponding map key in a multibinder.
   *
   * @see com.velsator.dashboard.presentation.DashboardViewModel_HiltModules.BindsModule#binds(DashboardViewModel)
   */
  public static String lazyClassKeyName = "com.velsator.dashboard.presentation.DashboardViewModel";
}
