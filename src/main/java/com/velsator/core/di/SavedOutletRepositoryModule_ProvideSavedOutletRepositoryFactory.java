/*
 * Supplies SavedOutletRepository to Dagger: get() resolves the SavedOutletDao from its provider and passes it
 * to SavedOutletRepositoryModule.INSTANCE; a null repository is refused.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.dao.SavedOutletDao;
import com.velsator.core.roomDb.repository.SavedOutletRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps a single SavedOutletDao provider and keeps no repository. Any reuse of the result comes
 * from how this factory is wrapped, not from get().
 */
public final class SavedOutletRepositoryModule_ProvideSavedOutletRepositoryFactory implements Factory<SavedOutletRepository> {
  private final Provider<SavedOutletDao> savedOutletDaoProvider;

  public SavedOutletRepositoryModule_ProvideSavedOutletRepositoryFactory(Provider<SavedOutletDao> savedOutletDaoProvider) {
    this.savedOutletDaoProvider = savedOutletDaoProvider;
  }

  @Override
  public SavedOutletRepository get() {
    // The DAO is resolved again on each get() and passed to the module unchanged; two calls may
    // therefore use different DAO instances.
    return provideSavedOutletRepository(savedOutletDaoProvider.get());
  }

  /**
   * create only stores the provider, just like the constructor; resolution waits for get().
   */
  public static SavedOutletRepositoryModule_ProvideSavedOutletRepositoryFactory create(Provider<SavedOutletDao> savedOutletDaoProvider) {
    return new SavedOutletRepositoryModule_ProvideSavedOutletRepositoryFactory(savedOutletDaoProvider);
  }

  /**
   * Usable directly when a SavedOutletDao is at hand. A null repository returned by the module is
   * turned into a NullPointerException.
   */
  public static SavedOutletRepository provideSavedOutletRepository(SavedOutletDao savedOutletDao) {
    return Preconditions.checkNotNullFromProvides(SavedOutletRepositoryModule.INSTANCE.provideSavedOutletRepository(savedOutletDao));
  }
}
