/*
 * Supplies LeaderZoneListUseCase instances to Dagger from a WelcomeScreenRepository provider.
 * create() stores the provider, and get() resolves the repository at call time and passes it to
 * newInstance.
 */
package com.velsator.welcome_screen.domain.usecases;

import com.velsator.welcome_screen.domain.repo.WelcomeScreenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LeaderZoneListUseCase_Factory implements Factory<LeaderZoneListUseCase> {
  private final Provider<WelcomeScreenRepository> useCaseRepositoryProvider;

  public LeaderZoneListUseCase_Factory(
      Provider<WelcomeScreenRepository> useCaseRepositoryProvider) {
    this.useCaseRepositoryProvider = useCaseRepositoryProvider;
  }

  @Override
  public LeaderZoneListUseCase get() {
    return newInstance(useCaseRepositoryProvider.get());
  }

  public static LeaderZoneListUseCase_Factory create(
      Provider<WelcomeScreenRepository> useCaseRepositoryProvider) {
    return new LeaderZoneListUseCase_Factory(useCaseRepositoryProvider);
  }

  /**
   * This is the plain constructor call that get() delegates to once the repository is resolved.
   */
  public static LeaderZoneListUseCase newInstance(WelcomeScreenRepository useCaseRepository) {
    return new LeaderZoneListUseCase(useCaseRepository);
  }
}
