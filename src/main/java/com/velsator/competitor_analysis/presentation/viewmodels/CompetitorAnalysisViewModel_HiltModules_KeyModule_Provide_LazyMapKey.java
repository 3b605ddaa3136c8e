/*
 * Holds the fully qualified class name used as the key of the KeyModule map entry, plus a field of
 * the view model type that keeps that type referenced.
 */
package com.velsator.competitor_analysis.presentation.viewmodels;

public final class CompetitorAnalysisViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Class name used as the map key, so the view model class need not be loaded.
   */
  public static String lazyClassKeyName = "com.velsator.competitor_analysis.presentation.viewmodels.CompetitorAnalysisViewModel";

  /**
   * Keeps a reference to the view model type.
   */
  static CompetitorAnalysisViewModel keepFieldType;
}
