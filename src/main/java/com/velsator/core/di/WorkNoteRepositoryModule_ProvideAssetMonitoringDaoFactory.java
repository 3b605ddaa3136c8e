/*
 * Exposes the AssetTrackingDao for injection: get() takes the AppDatabase from its provider and asks
 * WorkNoteRepositoryModule.INSTANCE for the DAO; a null DAO is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.dao.AssetTrackingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the database provider. get() resolves it each time and asks WorkNoteRepositoryModule
 * for an AssetTrackingDao, keeping nothing between calls.
 */
public final class WorkNoteRepositoryModule_ProvideAssetMonitoringDaoFactory implements Factory<AssetTrackingDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public WorkNoteRepositoryModule_ProvideAssetMonitoringDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AssetTrackingDao get() {
    // The AppDatabase is resolved at call time, so building this factory does not create or open
    // the database.
    return provideAssetMonitoringDao(appDatabaseProvider.get());
  }

  public static WorkNoteRepositoryModule_ProvideAssetMonitoringDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new WorkNoteRepositoryModule_ProvideAssetMonitoringDaoFactory(appDatabaseProvider);
  }

  /**
   * Despite the AssetMonitoring name, it returns an AssetTrackingDao. checkNotNullFromProvides
   * throws NullPointerException if the module gives null.
   */
  public static AssetTrackingDao provideAssetMonitoringDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WorkNoteRepositoryModule.INSTANCE.provideAssetMonitoringDao(appDatabase));
  }
}
