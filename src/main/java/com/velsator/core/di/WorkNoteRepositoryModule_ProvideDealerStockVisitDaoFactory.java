/*
 * Exposes the DealerVisitStockDao for injection: get() takes the AppDatabase from its provider and asks
 * WorkNoteRepositoryModule.INSTANCE for the DAO; a null DAO is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.dao.DealerVisitStockDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Stores only the database provider; each get() resolves it anew and asks WorkNoteRepositoryModule
 * for a DealerVisitStockDao, without caching.
 */
public final class WorkNoteRepositoryModule_ProvideDealerStockVisitDaoFactory implements Factory<DealerVisitStockDao> {
  private final Provider<AppDatabase> appDatabaseProvider;

  public WorkNoteRepositoryModule_ProvideDealerStockVisitDaoFactory(Provider<AppDatabase> appDatabaseProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public DealerVisitStockDao get() {
    // The database is taken from its provider on every call, so the DAO reflects whichever
    // AppDatabase instance is supplied then.
    return provideDealerStockVisitDao(appDatabaseProvider.get());
  }

  public static WorkNoteRepositoryModule_ProvideDealerStockVisitDaoFactory create(Provider<AppDatabase> appDatabaseProvider) {
    return new WorkNoteRepositoryModule_ProvideDealerStockVisitDaoFactory(appDatabaseProvider);
  }

  /**
   * Static so it can be called directly with an AppDatabase; the method name and the
   * DealerVisitStockDao type differ in word order. A null DAO becomes a NullPointerException.
   */
  public static DealerVisitStockDao provideDealerStockVisitDao(AppDatabase appDatabase) {
    return Preconditions.checkNotNullFromProvides(WorkNoteRepositoryModule.INSTANCE.provideDealerStockVisitDao(appDatabase));
  }
}
