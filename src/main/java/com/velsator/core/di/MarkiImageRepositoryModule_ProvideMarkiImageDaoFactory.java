/*
 * Exposes the MarkiImageDao for injection: get() takes the AppDatabase from its provider and asks
 * MarkiImageRepositoryModule.INSTANCE for the DAO; a null DAO is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.dao.MarkiImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the database provider; each get() resolves it again and asks the module for a
 * MarkiImageDao, keeping nothing between calls.
 */
public final class MarkiImageRepositoryModule_ProvideMarkiImageDaoFactory implements Factory<MarkiImageDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public MarkiImageRepositoryModule_ProvideMarkiImageDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MarkiImageDao get() {
    // The database is resolved at call time, not at construction, so creating this factory does
    // not open or build the AppDatabase.
    return provideMarkiImageDao(appDatabaseProvider.get());
  }

  public static MarkiImageRepositoryModule_ProvideMarkiImageDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new MarkiImageRepositoryModule_ProvideMarkiImageDaoFactory(appDatabaseProvider);
  }

  /**
   * Callable directly with an AppDatabase. A null DAO from the module is rejected by
   * checkNotNullFromProvides with a NullPointerException.
   */
  public static MarkiImageDao provideMarkiImageDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(MarkiImageRepositoryModule.INSTANCE.provideMarkiImageDao(appDatabase));
  }
}
