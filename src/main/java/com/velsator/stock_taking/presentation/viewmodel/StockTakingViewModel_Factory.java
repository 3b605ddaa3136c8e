/*
 * Supplies StockTakingViewModel instances with four dependencies: an Android Context, the
 * stock-taking ApiService, a SavedStateHandle and a StockTakingRepository. The providers are
 * stored at construction, and get() resolves them before passing the values to newInstance(). The
 * static newInstance() lets callers that already hold the values build the view model without
 * providers.
 */
package com.velsator.stock_taking.presentation.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.core.roomDb.repository.StockTakingRepository;
import com.velsator.stock_taking.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StockTakingViewModel_Factory implements Factory<StockTakingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<StockTakingRepository> stockTakingRepositoryProvider;

  public StockTakingViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StockTakingRepository> stockTakingRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.stockTakingRepositoryProvider = stockTakingRepositoryProvider;
  }

  /**
   * Arguments are resolved left to right: context, apiService, savedStateHandle, then the
   * repository. If a provider throws, the later ones are never asked and no view model is built.
   * Each call produces a fresh view model.
   */
  @Override
  public StockTakingViewModel get() {
    return newInstance(contextProvider.get(), apiServiceProvider.get(), savedStateHandleProvider.get(), stockTakingRepositoryProvider.get());
  }

  public static StockTakingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<StockTakingRepository> stockTakingRepositoryProvider) {
    return new StockTakingViewModel_Factory(contextProvider, apiServiceProvider, savedStateHandleProvider, stockTakingRepositoryProvider);
  }

  /**
   * The parameter order must match the StockTakingViewModel constructor exactly, and get() relies
   * on that same order.
   */
  public static StockTakingViewModel newInstance(Context context, ApiService apiService,
      SavedStateHandle savedStateHandle, StockTakingRepository stockTakingRepository) {
    return new StockTakingViewModel(context, apiService, savedStateHandle, stockTakingRepository);
  }
}
