/*
 * Holds the same class-name key string for the KeyModule entry as the BindsModule key holder,
 * keeping both map entries aligned.
 */
package com.velsator.welcome_screen.viewmodel;

public final class WelcomeScreenHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WelcomeScreenHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.welcome_screen.viewmodel.WelcomeScreenHomeViewModel";
}
