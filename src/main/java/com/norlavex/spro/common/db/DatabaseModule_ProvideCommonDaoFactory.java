/*
 * Builds a CommonDao from a Context provider by passing the context to
 * DatabaseModule.INSTANCE.provideCommonDao. get() resolves the context first and then calls the
 * static provideCommonDao, so every get() asks the module again and this class keeps no instance
 * of its own.
 */
package com.norlavex.spro.common.db;

import android.content.Context;

import com.norlavex.spro.common.db.dao.CommonDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideCommonDaoFactory implements Factory<CommonDao> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideCommonDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonDao get() {
    return provideCommonDao(contextProvider.get());
  }

  public static DatabaseModule_ProvideCommonDaoFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideCommonDaoFactory(contextProvider);
  }

  public static CommonDao provideCommonDao(Context context) {
    // Throws if the module returns null, so callers of get() never receive a null CommonDao.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideCommonDao(context));
  }
}
