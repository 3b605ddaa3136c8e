/*
 * Supplies DashboardViewModel instances for injection. get pulls a DashboardRepo and a
 * SavedStateHandle from their providers on each call and passes them to newInstance, so every call
 * builds a new view model. create wraps the two providers, and newInstance builds a view model
 * directly from values the caller already has.
 */
package com.velsator.dashboard.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.dashboard.domain.repo.DashboardRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  private final Provider<DashboardRepo> repoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public DashboardViewModel_Factory(Provider<DashboardRepo> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public DashboardViewModel get() {
    // The providers are queried at call time rather than at construction, so each view model
    // receives whatever the providers return at that moment.
    return newInstance(repoProvider.get(), savedStateHandleProvider.get());
  }

  public static DashboardViewModel_Factory create(Provider<DashboardRepo> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new DashboardViewModel_Factory(repoProvider, savedStateHandleProvider);
  }

  public static DashboardViewModel newInstance(DashboardRepo repo,
      SavedStateHandle savedStateHandle) {
    return new DashboardViewModel(repo, savedStateHandle);
  }
}
