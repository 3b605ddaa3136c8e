/*
 * Stores the StopwatchViewModel class name that serves as KeyModule's lazy map key.
 */
package com.velsator.core.utils.stopWatch;

public final class StopwatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.velsator.core.utils.stopWatch.StopwatchViewModel";

  static StopwatchViewModel keepFieldType;
}
