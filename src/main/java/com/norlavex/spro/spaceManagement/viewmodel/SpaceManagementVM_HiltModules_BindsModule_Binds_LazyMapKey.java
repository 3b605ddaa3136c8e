/*
 * Holds the fully qualified class name used as the lazy map key for the BindsModule entry.
 */
package com.norlavex.spro.spaceManagement.viewmodel;

public final class SpaceManagementVM_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.norlavex.spro.spaceManagement.viewmodel.SpaceManagementVM";

  static SpaceManagementVM keepFieldType;
}
