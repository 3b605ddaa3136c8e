/*
 * Supplies StockTakingRepository to Dagger: get() resolves the StockTakingDao from its provider and passes it
 * to StockTakingRepositoryModule.INSTANCE; a null repository is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.dao.StockTakingDao;
import com.velsator.core.roomDb.repository.StockTakingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Keeps one StockTakingDao provider and no result. Each get() builds through the module again
 * unless this factory is wrapped by something that caches.
 */
public final class StockTakingRepositoryModule_ProvideStockTakingRepositoryFactory implements Factory<StockTakingRepository> {
  private final Provider<StockTakingDao> stockTakingDaoProvider;

  public StockTakingRepositoryModule_ProvideStockTakingRepositoryFactory(Provider<StockTakingDao> stockTakingDaoProvider) {
    this.stockTakingDaoProvider = stockTakingDaoProvider;
  }

  @Override
  public StockTakingRepository get() {
    // The DAO provider is queried on every call; if it does not cache, successive repositories may
    // hold different DAO instances.
    return provideStockTakingRepository(stockTakingDaoProvider.get());
  }

  /**
   * Only stores the provider; no DAO or repository is created until get() is called.
   */
  public static StockTakingRepositoryModule_ProvideStockTakingRepositoryFactory create(Provider<StockTakingDao> stockTakingDaoProvider) {
    return new StockTakingRepositoryModule_ProvideStockTakingRepositoryFactory(stockTakingDaoProvider);
  }

  /**
   * Static entry for callers that already hold a StockTakingDao. A null repository from the module
   * raises a NullPointerException.
   */
  public static StockTakingRepository provideStockTakingRepository(StockTakingDao stockTakingDao) {
    return Preconditions.checkNotNullFromProvides(StockTakingRepositoryModule.INSTANCE.provideStockTakingRepository(stockTakingDao));
  }
}
