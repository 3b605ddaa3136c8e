/*
 * Supplies AchievementUseCase instances to Dagger from a single AchievementRepository provider.
 * get() resolves the repository when it is called and passes it to newInstance, which only runs
 * the constructor.
 */
package com.velsator.welcome_screen.domain.usecases;

import com.velsator.welcome_screen.domain.repo.AchievementRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AchievementUseCase_Factory implements Factory<AchievementUseCase> {
  private final Provider<AchievementRepository> useCaseRepositoryProvider;

  public AchievementUseCase_Factory(
      Provider<AchievementRepository> useCaseRepositoryProvider) {
    this.useCaseRepositoryProvider = useCaseRepositoryProvider;
  }

  @Override
  public AchievementUseCase get() {
    // The repository is fetched again on every get(), so that provider's scope decides whether use
    // cases share one repository.
    return newInstance(useCaseRepositoryProvider.get());
  }

  public static AchievementUseCase_Factory create(
      Provider<AchievementRepository> useCaseRepositoryProvider) {
    return new AchievementUseCase_Factory(useCaseRepositoryProvider);
  }

  public static AchievementUseCase newInstance(AchievementRepository useCaseRepository) {
    return new AchievementUseCase(useCaseRepository);
  }
}
