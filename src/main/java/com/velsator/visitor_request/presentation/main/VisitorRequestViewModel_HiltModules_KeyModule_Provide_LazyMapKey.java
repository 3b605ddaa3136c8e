/*
 * Holds the class-name string used as the lazy map key for the KeyModule entry, and keepFieldType
 * refers to the view model type.
 */
package com.velsator.visitor_request.presentation.main;

public final class VisitorRequestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static VisitorRequestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.visitor_request.presentation.main.VisitorRequestViewModel";
}
