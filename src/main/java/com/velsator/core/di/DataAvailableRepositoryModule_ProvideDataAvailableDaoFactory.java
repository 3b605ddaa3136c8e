/*
 * Exposes the DataAvailableDao for injection: get() takes the AppDatabase from its provider and asks
 * DataAvailableRepositoryModule.INSTANCE for the DAO; a null DAO is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.dao.DataAvailableDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Stores only the database provider. Nothing is resolved at construction, and every get() asks the
 * module again with no caching here.
 */
public final class DataAvailableRepositoryModule_ProvideDataAvailableDaoFactory implements Factory<DataAvailableDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public DataAvailableRepositoryModule_ProvideDataAvailableDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DataAvailableDao get() {
    // The AppDatabase is taken from its provider at call time, so the DAO comes from whatever
    // database instance that provider yields then.
    return provideDataAvailableDao(appDatabaseProvider.get());
  }

  public static DataAvailableRepositoryModule_ProvideDataAvailableDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new DataAvailableRepositoryModule_ProvideDataAvailableDaoFactory(appDatabaseProvider);
  }

  /**
   * Static so it can be called directly with an AppDatabase, bypassing the provider. A null from
   * the module becomes a NullPointerException from checkNotNullFromProvides.
   */
  public static DataAvailableDao provideDataAvailableDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(DataAvailableRepositoryModule.INSTANCE.provideDataAvailableDao(appDatabase));
  }
}
