/*
 * Supplies DataAvailableRepository to Dagger: get() resolves the DataAvailableDao from its provider and passes it
 * to DataAvailableRepositoryModule.INSTANCE; a null repository is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.dao.DataAvailableDao;
import com.velsator.core.roomDb.repository.DataAvailableRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds one DAO provider and does no caching. Scoping of the repository, if any, depends on how
 * this factory is used, not on this class.
 */
public final class DataAvailableRepositoryModule_ProvideDataAvailableRepositoryFactory implements Factory<DataAvailableRepository> {
  private final Provider<DataAvailableDao> dataAvailableDaoProvider;

  public DataAvailableRepositoryModule_ProvideDataAvailableRepositoryFactory(Provider<DataAvailableDao> dataAvailableDaoProvider) {
    this.dataAvailableDaoProvider = dataAvailableDaoProvider;
  }

  @Override
  public DataAvailableRepository get() {
    // The DAO provider is asked on each get(), so two calls may hand the module two DAO instances
    // if that provider does not cache.
    return provideDataAvailableRepository(dataAvailableDaoProvider.get());
  }

  /**
   * create and the constructor are equivalent; create only wraps the provider without resolving
   * it.
   */
  public static DataAvailableRepositoryModule_ProvideDataAvailableRepositoryFactory create(Provider<DataAvailableDao> dataAvailableDaoProvider) {
    return new DataAvailableRepositoryModule_ProvideDataAvailableRepositoryFactory(dataAvailableDaoProvider);
  }

  /**
   * Static entry that skips the provider when a DataAvailableDao is already at hand.
   * checkNotNullFromProvides turns a null repository into a NullPointerException at injection
   * time.
   */
  public static DataAvailableRepository provideDataAvailableRepository(DataAvailableDao dataAvailableDao) {
    return Preconditions.checkNotNullFromProvides(DataAvailableRepositoryModule.INSTANCE.provideDataAvailableRepository(dataAvailableDao));
  }
}
