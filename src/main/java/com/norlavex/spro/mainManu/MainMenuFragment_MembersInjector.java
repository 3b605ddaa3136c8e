/*
 * Injects the TimeRepository, AppDatabase and SavedOutletRepository into a MainMenuFragment's fields.
 */
package com.norlavex.spro.mainManu;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.repository.SavedOutletRepository;
import com.velsator.core.trustedTime.repository.TimeRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Fills a MainMenuFragment's timeRepository, roomDatabase and savedOutletRepo fields.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which assigns the field directly. create and the setters can also be used on their own, for
 * example to set a single field with a chosen value.
 */
public final class MainMenuFragment_MembersInjector implements MembersInjector<MainMenuFragment> {
  private final Provider<TimeRepository> timeRepositoryProvider;

  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<SavedOutletRepository> savedOutletRepoProvider;

  /**
   * The providers are kept, not their values, so each injectMembers call asks them afresh.
   */
  public MainMenuFragment_MembersInjector(Provider<TimeRepository> timeRepositoryProvider, Provider<AppDatabase> roomDatabaseProvider, Provider<SavedOutletRepository> savedOutletRepoProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.savedOutletRepoProvider = savedOutletRepoProvider;
  }

  public static MembersInjector<MainMenuFragment> create(Provider<TimeRepository> timeRepositoryProvider, Provider<AppDatabase> roomDatabaseProvider, Provider<SavedOutletRepository> savedOutletRepoProvider) {
    return new MainMenuFragment_MembersInjector(timeRepositoryProvider, roomDatabaseProvider, savedOutletRepoProvider);
  }

  @Override
  public void injectMembers(MainMenuFragment instance) {
    // The fields are set in this fixed order, with one get() per provider for each call. Each
    // field must be reachable from this package for its setter to assign it.
    injectTimeRepository(instance, timeRepositoryProvider.get());
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectSavedOutletRepo(instance, savedOutletRepoProvider.get());
  }

  public static void injectTimeRepository(MainMenuFragment instance, TimeRepository timeRepository) {
    instance.timeRepository = timeRepository;
  }

  public static void injectRoomDatabase(MainMenuFragment instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  public static void injectSavedOutletRepo(MainMenuFragment instance, SavedOutletRepository savedOutletRepo) {
    instance.savedOutletRepo = savedOutletRepo;
  }
}
