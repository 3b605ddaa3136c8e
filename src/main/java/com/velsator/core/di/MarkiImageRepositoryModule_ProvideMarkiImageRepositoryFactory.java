/*
 * Supplies MarkiImageRepository to Dagger: get() resolves the MarkiImageDao from its provider and passes it
 * to MarkiImageRepositoryModule.INSTANCE; a null repository is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.dao.MarkiImageDao;
import com.velsator.core.roomDb.repository.MarkiImageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps a single MarkiImageDao provider and keeps no result, so each get() yields whatever the
 * module builds from a freshly resolved DAO.
 */
public final class MarkiImageRepositoryModule_ProvideMarkiImageRepositoryFactory implements Factory<MarkiImageRepository> {
  private final Provider<MarkiImageDao> daoProvider;

  public MarkiImageRepositoryModule_ProvideMarkiImageRepositoryFactory(Provider<MarkiImageDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MarkiImageRepository get() {
    // The DAO is fetched from its provider on every call and passed to the module unchanged.
    return provideMarkiImageRepository(daoProvider.get());
  }

  /**
   * create only stores the provider; no DAO or repository exists until get() runs.
   */
  public static MarkiImageRepositoryModule_ProvideMarkiImageRepositoryFactory create(Provider<MarkiImageDao> daoProvider) {
    return new MarkiImageRepositoryModule_ProvideMarkiImageRepositoryFactory(daoProvider);
  }

  /**
   * A static path for callers that already hold a MarkiImageDao. A null repository from the module
   * becomes a NullPointerException here.
   */
  public static MarkiImageRepository provideMarkiImageRepository(MarkiImageDao dao) {
    return Preconditions.checkNotNullFromProvides(MarkiImageRepositoryModule.INSTANCE.provideMarkiImageRepository(dao));
  }
}
