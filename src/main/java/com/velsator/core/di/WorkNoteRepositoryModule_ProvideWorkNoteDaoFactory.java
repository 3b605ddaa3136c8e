/*
 * Exposes the WorkNoteDao for injection: get() takes the AppDatabase from its provider and asks
 * WorkNoteRepositoryModule.INSTANCE for the DAO; a null DAO is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.dao.WorkNoteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkNoteRepositoryModule_ProvideWorkNoteDaoFactory implements Factory<WorkNoteDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public WorkNoteRepositoryModule_ProvideWorkNoteDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public WorkNoteDao get() {
    return provideWorkNoteDao(appDatabaseProvider.get());
  }

  public static WorkNoteRepositoryModule_ProvideWorkNoteDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new WorkNoteRepositoryModule_ProvideWorkNoteDaoFactory(appDatabaseProvider);
  }

  public static WorkNoteDao provideWorkNoteDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WorkNoteRepositoryModule.INSTANCE.provideWorkNoteDao(appDatabase));
  }
}
