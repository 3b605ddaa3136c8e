/*
 * Builds ManageOutletViewModel instances for dependency injection by pairing a repository provider
 * with a use-case provider. get pulls one value from each provider on every call and passes both
 * to newInstance, so each call yields a new view model.
 */
package com.velsator.manage_outlet.presentation.viewmodel;

import com.velsator.manage_outlet.domain.repo.ManageOutletRepo;
import com.velsator.manage_outlet.domain.use_cases.OutletUseCases;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ManageOutletViewModel_Factory implements Factory<ManageOutletViewModel> {
  private final Provider<ManageOutletRepo> repositoryProvider;

  private final Provider<OutletUseCases> outletUseCasesProvider;

  public ManageOutletViewModel_Factory(Provider<ManageOutletRepo> repositoryProvider,
      Provider<OutletUseCases> outletUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.outletUseCasesProvider = outletUseCasesProvider;
  }

  @Override
  public ManageOutletViewModel get() {
    // The repository is fetched before the use cases, and whether either object is shared depends
    // on the providers.
    return newInstance(repositoryProvider.get(), outletUseCasesProvider.get());
  }

  public static ManageOutletViewModel_Factory create(
      Provider<ManageOutletRepo> repositoryProvider,
      Provider<OutletUseCases> outletUseCasesProvider) {
    return new ManageOutletViewModel_Factory(repositoryProvider, outletUseCasesProvider);
  }

  /**
   * Builds directly from ready values and skips the providers.
   */
  public static ManageOutletViewModel newInstance(ManageOutletRepo repository,
      OutletUseCases outletUseCases) {
    return new ManageOutletViewModel(repository, outletUseCases);
  }
}
