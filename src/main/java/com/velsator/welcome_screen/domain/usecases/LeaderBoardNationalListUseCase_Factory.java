/*
 * Supplies LeaderBoardNationalListUseCase instances to Dagger, again backed by a
 * WelcomeScreenRepository provider. get() pulls the repository on each call and hands it to
 * newInstance, which runs the constructor with nothing else added.
 */
package com.velsator.welcome_screen.domain.usecases;

import com.velsator.welcome_screen.domain.repo.WelcomeScreenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeaderBoardNationalListUseCase_Factory implements Factory<LeaderBoardNationalListUseCase> {
  private final Provider<WelcomeScreenRepository> useCaseRepositoryProvider;

  public LeaderBoardNationalListUseCase_Factory(
      Provider<WelcomeScreenRepository> useCaseRepositoryProvider) {
    this.useCaseRepositoryProvider = useCaseRepositoryProvider;
  }

  @Override
  public LeaderBoardNationalListUseCase get() {
    // No instance is cached here, so two get() calls give two distinct use cases, whatever the
    // repository provider returns.
    return newInstance(useCaseRepositoryProvider.get());
  }

  public static LeaderBoardNationalListUseCase_Factory create(
      Provider<WelcomeScreenRepository> useCaseRepositoryProvider) {
    return new LeaderBoardNationalListUseCase_Factory(useCaseRepositoryProvider);
  }

  public static LeaderBoardNationalListUseCase newInstance(
      WelcomeScreenRepository useCaseRepository) {
    return new LeaderBoardNationalListUseCase(useCaseRepository);
  }
}
