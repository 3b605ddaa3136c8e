/*
 * Stores the StopwatchViewModel class name that serves as BindsModule's lazy map key.
 */
package com.velsator.core.utils.stopWatch;

public final class StopwatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.core.utils.stopWatch.StopwatchViewModel";

  static StopwatchViewModel keepFieldType;
}
