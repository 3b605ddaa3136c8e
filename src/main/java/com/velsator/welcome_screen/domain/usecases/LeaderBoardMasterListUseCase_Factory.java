/*
 * Supplies LeaderBoardMasterListUseCase instances to Dagger from a WelcomeScreenRepository
 * provider. create() wires the provider in once, and get() resolves the repository at call time
 * and forwards it to newInstance.
 */
package com.velsator.welcome_screen.domain.usecases;

import com.velsator.welcome_screen.domain.repo.WelcomeScreenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeaderBoardMasterListUseCase_Factory implements Factory<LeaderBoardMasterListUseCase> {
  private final Provider<WelcomeScreenRepository> useCaseRepositoryProvider;

  public LeaderBoardMasterListUseCase_Factory(
      Provider<WelcomeScreenRepository> useCaseRepositoryProvider) {
    this.useCaseRepositoryProvider = useCaseRepositoryProvider;
  }

  @Override
  public LeaderBoardMasterListUseCase get() {
    return newInstance(useCaseRepositoryProvider.get());
  }

  public static LeaderBoardMasterListUseCase_Factory create(
      Provider<WelcomeScreenRepository> useCaseRepositoryProvider) {
    return new LeaderBoardMasterListUseCase_Factory(useCaseRepositoryProvider);
  }

  /**
   * Callers that already hold a repository can build the use case here without going through any
   * provider.
   */
  public static LeaderBoardMasterListUseCase newInstance(
      WelcomeScreenRepository useCaseRepository) {
    return new LeaderBoardMasterListUseCase(useCaseRepository);
  }
}
