/*
 * Holds the view model's fully qualified name as the lazy key string for the BindsModule entry,
 * plus a typed field that references the class.
 */
package com.velsator.welcome_screen.viewmodel;

public final class WelcomeScreenHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WelcomeScreenHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel";
}
