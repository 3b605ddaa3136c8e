/*
 * Exposes the OfflineOutletDao for injection by taking an AppDatabase from its provider and asking
 * OfflineOutletRepositoryModule.INSTANCE for the DAO. Each get() repeats that lookup against
 * whatever database the provider returns.
 */
package com.velsator.core.roomDb;

import com.velsator.core.roomDb.dao.OfflineOutletDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OfflineOutletRepositoryModule_ProvideOfflineOutletDaoFactory implements Factory<OfflineOutletDao> {
  private final Provider<AppDatabase> databaseProvider;

  public OfflineOutletRepositoryModule_ProvideOfflineOutletDaoFactory(
      Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public OfflineOutletDao get() {
    return provideOfflineOutletDao(databaseProvider.get());
  }

  public static OfflineOutletRepositoryModule_ProvideOfflineOutletDaoFactory create(
      Provider<AppDatabase> databaseProvider) {
    return new OfflineOutletRepositoryModule_ProvideOfflineOutletDaoFactory(databaseProvider);
  }

  public static OfflineOutletDao provideOfflineOutletDao(AppDatabase database) {
    // A null DAO from the module is turned into a NullPointerException by
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(OfflineOutletRepositoryModule.INSTANCE.provideOfflineOutletDao(database));
  }
}
