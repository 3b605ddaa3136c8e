/*
 * Holds the class-name string used as the lazy map key for the BindsModule entry, and
 * keepFieldType refers to the view model type.
 */
package com.velsator.visitor_request.presentation.main;

public final class VisitorRequestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VisitorRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.visitor_request.presentation.main.VisitorRequestViewModel";
}
