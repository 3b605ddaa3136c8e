/*
 * Supplies QuestInfoUseCase instances to Dagger from a QuestInfoRepository provider. get()
 * resolves the repository on every call and forwards it to newInstance, which runs the
 * constructor.
 */
package com.velsator.welcome_screen.domain.usecases;

import com.velsator.welcome_screen.domain.repo.QuestInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class QuestInfoUseCase_Factory implements Factory<QuestInfoUseCase> {
  private final Provider<QuestInfoRepository> useCaseRepositoryProvider;

  public QuestInfoUseCase_Factory(Provider<QuestInfoRepository> useCaseRepositoryProvider) {
    this.useCaseRepositoryProvider = useCaseRepositoryProvider;
  }

  @Override
  public QuestInfoUseCase get() {
    return newInstance(useCaseRepositoryProvider.get());
  }

  public static QuestInfoUseCase_Factory create(
      Provider<QuestInfoRepository> useCaseRepositoryProvider) {
    return new QuestInfoUseCase_Factory(useCaseRepositoryProvider);
  }

  /**
   * This is the constructor call shared by get() and by any caller that already holds a
   * repository.
   */
  public static QuestInfoUseCase newInstance(QuestInfoRepository useCaseRepository) {
    return new QuestInfoUseCase(useCaseRepository);
  }
}
