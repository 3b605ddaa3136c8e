/*
 * Creates CompetitorAnalysisViewModel instances for Dagger. It resolves the ApiService from its
 * provider each time get runs and passes it to the view model constructor through newInstance.
 */
package com.velsator.competitor_analysis.presentation.viewmodels;

import com.velsator.competitor_analysis.domin.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CompetitorAnalysisViewModel_Factory implements Factory<CompetitorAnalysisViewModel> {
  private final Provider<ApiService> apiServiceProvider;

  public CompetitorAnalysisViewModel_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CompetitorAnalysisViewModel get() {
    // A new view model is built on every call, and nothing here caches it.
    return newInstance(apiServiceProvider.get());
  }

  public static CompetitorAnalysisViewModel_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new CompetitorAnalysisViewModel_Factory(apiServiceProvider);
  }

  public static CompetitorAnalysisViewModel newInstance(ApiService apiService) {
    return new CompetitorAnalysisViewModel(apiService);
  }
}
