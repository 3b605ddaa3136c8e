/*
 * Provides the constant true for the KeyModule map entry. create always returns one shared
 * instance, held in a nested class so it is built on first use. get boxes the primitive that
 * provide returns.
 */
package com.velsator.competitor_analysis.presentation.viewmodels;

import dagger.internal.Factory;

public final class CompetitorAnalysisViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CompetitorAnalysisViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CompetitorAnalysisViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CompetitorAnalysisViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CompetitorAnalysisViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
