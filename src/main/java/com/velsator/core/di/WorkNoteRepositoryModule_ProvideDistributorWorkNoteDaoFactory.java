/*
 * Exposes the DistributorWorkNoteDao for injection: get() takes the AppDatabase from its provider and asks
 * WorkNoteRepositoryModule.INSTANCE for the DAO; a null DAO is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.dao.DistributorWorkNoteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the database provider. Nothing is resolved at construction, and every get() asks
 * WorkNoteRepositoryModule for a DistributorWorkNoteDao with no caching here.
 */
public final class WorkNoteRepositoryModule_ProvideDistributorWorkNoteDaoFactory implements Factory<DistributorWorkNoteDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public WorkNoteRepositoryModule_ProvideDistributorWorkNoteDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DistributorWorkNoteDao get() {
    // The AppDatabase is fetched at call time, so the returned DAO comes from whatever database
    // the provider yields at that moment.
    return provideDistributorWorkNoteDao(appDatabaseProvider.get());
  }

  public static WorkNoteRepositoryModule_ProvideDistributorWorkNoteDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new WorkNoteRepositoryModule_ProvideDistributorWorkNoteDaoFactory(appDatabaseProvider);
  }

  /**
   * Callable without a factory instance when an AppDatabase is at hand. checkNotNullFromProvides
   * rejects a null DAO from the module with a NullPointerException at injection time.
   */
  public static DistributorWorkNoteDao provideDistributorWorkNoteDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WorkNoteRepositoryModule.INSTANCE.provideDistributorWorkNoteDao(appDatabase));
  }
}
