/*
 * Exposes the SavedOutletDao for injection: get() takes the AppDatabase from its provider and asks
 * SavedOutletRepositoryModule.INSTANCE for the DAO; a null DAO is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.dao.SavedOutletDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the database provider; get() resolves it on every call and asks the module for a
 * SavedOutletDao, storing nothing between calls.
 */
public final class SavedOutletRepositoryModule_ProvideSavedOutletDaoFactory implements Factory<SavedOutletDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public SavedOutletRepositoryModule_ProvideSavedOutletDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SavedOutletDao get() {
    // The database is resolved lazily at call time, so constructing this factory does not touch
    // the AppDatabase.
    return provideSavedOutletDao(appDatabaseProvider.get());
  }

  public static SavedOutletRepositoryModule_ProvideSavedOutletDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new SavedOutletRepositoryModule_ProvideSavedOutletDaoFactory(appDatabaseProvider);
  }

  /**
   * Static so it can be used directly with an AppDatabase. checkNotNullFromProvides rejects a null
   * DAO with a NullPointerException rather than letting it reach the repository.
   */
  public static SavedOutletDao provideSavedOutletDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(SavedOutletRepositoryModule.INSTANCE.provideSavedOutletDao(appDatabase));
  }
}
