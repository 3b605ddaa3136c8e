/*
 * Supplies ThanaStatusManager objects through Dagger's Factory interface. create wraps an
 * OfflineOutletRepository provider. Each get() asks that provider for a repository and hands it to
 * newInstance, which builds a new manager. Callers that already hold a repository can call
 * newInstance directly and skip the provider.
 */
package com.velsator.order.utils;

import com.velsator.core.roomDb.repository.OfflineOutletRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ThanaStatusManager_Factory implements Factory<ThanaStatusManager> {
  private final Provider<OfflineOutletRepository> offlineOutletRepositoryProvider;

  public ThanaStatusManager_Factory(
      Provider<OfflineOutletRepository> offlineOutletRepositoryProvider) {
    this.offlineOutletRepositoryProvider = offlineOutletRepositoryProvider;
  }

  @Override
  public ThanaStatusManager get() {
    return newInstance(offlineOutletRepositoryProvider.get());
  }

  public static ThanaStatusManager_Factory create(
      Provider<OfflineOutletRepository> offlineOutletRepositoryProvider) {
    return new ThanaStatusManager_Factory(offlineOutletRepositoryProvider);
  }

  public static ThanaStatusManager newInstance(OfflineOutletRepository offlineOutletRepository) {
    return new ThanaStatusManager(offlineOutletRepository);
  }
}
