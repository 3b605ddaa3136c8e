/*
 * Holds the fully qualified class name used as the lazy map key for the KeyModule entry.
 */
package com.norlavex.spro.spaceManagement.viewmodel;

public final class SpaceManagementVM_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM";

  static SpaceManagementVM keepFieldType;
}
