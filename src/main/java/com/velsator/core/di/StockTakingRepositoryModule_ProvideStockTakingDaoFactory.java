/*
 * Exposes the StockTakingDao for injection: get() takes the AppDatabase from its provider and asks
 * StockTakingRepositoryModule.INSTANCE for the DAO; a null DAO is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.dao.StockTakingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds only the database provider; each get() resolves it and asks the module for a
 * StockTakingDao, with no caching here.
 */
public final class StockTakingRepositoryModule_ProvideStockTakingDaoFactory implements Factory<StockTakingDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public StockTakingRepositoryModule_ProvideStockTakingDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public StockTakingDao get() {
    // The AppDatabase is fetched at call time, so the DAO comes from whichever database instance
    // the provider returns at that moment.
    return provideStockTakingDao(appDatabaseProvider.get());
  }

  public static StockTakingRepositoryModule_ProvideStockTakingDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new StockTakingRepositoryModule_ProvideStockTakingDaoFactory(appDatabaseProvider);
  }

  /**
   * Static path for an AppDatabase already in hand. checkNotNullFromProvides turns a null DAO into
   * a NullPointerException at injection time.
   */
  public static StockTakingDao provideStockTakingDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(StockTakingRepositoryModule.INSTANCE.provideStockTakingDao(appDatabase));
  }
}
