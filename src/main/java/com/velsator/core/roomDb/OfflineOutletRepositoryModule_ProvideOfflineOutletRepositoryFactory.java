/*
 * Supplies OfflineOutletRepository to Dagger: get() obtains an OfflineOutletDao from its provider,
 * which in the shown graph can be the DAO factory in this package, and passes it to
 * OfflineOutletRepositoryModule.INSTANCE.provideOfflineOutletRepository. So the DAO is resolved
 * before the repository is built, and each call runs the module method once.
 */
package com.velsator.core.roomDb;

import com.velsator.core.roomDb.dao.OfflineOutletDao;
import com.velsator.core.roomDb.repository.OfflineOutletRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OfflineOutletRepositoryModule_ProvideOfflineOutletRepositoryFactory implements Factory<OfflineOutletRepository> {
  private final Provider<OfflineOutletDao> offlineOutletDaoProvider;

  public OfflineOutletRepositoryModule_ProvideOfflineOutletRepositoryFactory(
      Provider<OfflineOutletDao> offlineOutletDaoProvider) {
    this.offlineOutletDaoProvider = offlineOutletDaoProvider;
  }

  @Override
  public OfflineOutletRepository get() {
    // The DAO provider is asked for a value on every get(), so repository and DAO lifetimes follow
    // their scopes, not this factory.
    return provideOfflineOutletRepository(offlineOutletDaoProvider.get());
  }

  public static OfflineOutletRepositoryModule_ProvideOfflineOutletRepositoryFactory create(
      Provider<OfflineOutletDao> offlineOutletDaoProvider) {
    return new OfflineOutletRepositoryModule_ProvideOfflineOutletRepositoryFactory(offlineOutletDaoProvider);
  }

  public static OfflineOutletRepository provideOfflineOutletRepository(
      OfflineOutletDao offlineOutletDao) {
    // Throws NullPointerException if the module returns null instead of a repository.
    return Preconditions.checkNotNullFromProvides(OfflineOutletRepositoryModule.INSTANCE.provideOfflineOutletRepository(offlineOutletDao));
  }
}
