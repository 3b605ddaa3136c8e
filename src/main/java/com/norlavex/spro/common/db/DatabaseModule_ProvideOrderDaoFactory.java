/*
 * Yields a ShareDataRepository under the name provideOrderDao. On every get() it resolves the
 * Context provider and forwards the context to DatabaseModule.INSTANCE.provideOrderDao.
 */
package com.norlavex.spro.common.db;

import android.content.Context;

import com.velsator.core.shared.db.ShareDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideOrderDaoFactory implements Factory<ShareDataRepository> {
  /**
   * Resolved only when get() runs, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideOrderDaoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareDataRepository get() {
    return provideOrderDao(contextProvider.get());
  }

  public static DatabaseModule_ProvideOrderDaoFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideOrderDaoFactory(contextProvider);
  }

  public static ShareDataRepository provideOrderDao(Context context) {
    // Rejects a null result from the module with an exception rather than passing it on.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideOrderDao(context));
  }
}
