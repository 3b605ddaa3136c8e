/*
 * Supplies MerchandiseRepository to Dagger: get() resolves the MerchandiseDao from its provider and passes it
 * to MerchandiseRepositoryModule.INSTANCE; a null repository is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.dao.MerchandiseDao;
import com.velsator.core.roomDb.repository.MerchandiseRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Keeps one MerchandiseDao provider and no result. How often a repository is built depends on how
 * callers scope this factory, since get() itself never caches.
 */
public final class MerchandiseRepositoryModule_ProvideMerchandiseRepositoryFactory implements Factory<MerchandiseRepository> {
  private final Provider<MerchandiseDao> merchandiseDaoProvider;

  public MerchandiseRepositoryModule_ProvideMerchandiseRepositoryFactory(Provider<MerchandiseDao> merchandiseDaoProvider) {
    this.merchandiseDaoProvider = merchandiseDaoProvider;
  }

  @Override
  public MerchandiseRepository get() {
    // The DAO provider is asked on every call; if it does not cache, each repository may receive a
    // different DAO instance.
    return provideMerchandiseRepository(merchandiseDaoProvider.get());
  }

  /**
   * Equivalent to the constructor. The provider is only stored, and nothing is resolved at this
   * point.
   */
  public static MerchandiseRepositoryModule_ProvideMerchandiseRepositoryFactory create(Provider<MerchandiseDao> merchandiseDaoProvider) {
    return new MerchandiseRepositoryModule_ProvideMerchandiseRepositoryFactory(merchandiseDaoProvider);
  }

  /**
   * Static entry for callers holding a MerchandiseDao. A null repository from the module is turned
   * into a NullPointerException at injection time.
   */
  public static MerchandiseRepository provideMerchandiseRepository(MerchandiseDao merchandiseDao) {
    return Preconditions.checkNotNullFromProvides(MerchandiseRepositoryModule.INSTANCE.provideMerchandiseRepository(merchandiseDao));
  }
}
