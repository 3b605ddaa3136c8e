/*
 * Exposes the MerchandiseDao for injection: get() takes the AppDatabase from its provider and asks
 * MerchandiseRepositoryModule.INSTANCE for the DAO; a null DAO is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.dao.MerchandiseDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the database provider. Nothing is resolved until get(), and each call asks the module
 * for the DAO anew with no caching in this class.
 */
public final class MerchandiseRepositoryModule_ProvideMechandiseDaoFactory implements Factory<MerchandiseDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public MerchandiseRepositoryModule_ProvideMechandiseDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public MerchandiseDao get() {
    // The AppDatabase is taken at call time, so the DAO reflects whatever database instance the
    // provider supplies at that moment.
    return provideMechandiseDao(appDatabaseProvider.get());
  }

  public static MerchandiseRepositoryModule_ProvideMechandiseDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new MerchandiseRepositoryModule_ProvideMechandiseDaoFactory(appDatabaseProvider);
  }

  /**
   * Callable without a factory instance when an AppDatabase is already available.
   * checkNotNullFromProvides throws NullPointerException on a null DAO.
   */
  public static MerchandiseDao provideMechandiseDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(MerchandiseRepositoryModule.INSTANCE.provideMechandiseDao(appDatabase));
  }
}
