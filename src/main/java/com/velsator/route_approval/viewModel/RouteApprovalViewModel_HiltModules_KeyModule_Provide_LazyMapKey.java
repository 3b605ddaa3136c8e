/*
 * Holds the fully qualified class name that serves as the string form of the lazy map key for
 * KeyModule.provide.
 */
package com.velsator.route_approval.viewModel;

@SuppressWarnings({"unchecked", "cast", "KotlinInternal", "KotlinInternalInJava"})
public final class RouteApprovalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RouteApprovalViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.route_approval.viewModel.RouteApprovalViewModel";
}
