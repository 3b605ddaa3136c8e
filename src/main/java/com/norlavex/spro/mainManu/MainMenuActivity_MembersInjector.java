/*
 * Injects the AppDatabase into a MainMenuActivity's roomDatabase field.
 */
package com.norlavex.spro.mainManu;

import com.velsator.core.roomDb.AppDatabase;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets a MainMenuActivity's roomDatabase field from its provider. The static injectRoomDatabase
 * writes that field directly, with any AppDatabase it is given.
 */
public final class MainMenuActivity_MembersInjector implements MembersInjector<MainMenuActivity> {
  private final Provider<AppDatabase> roomDatabaseProvider;

  public MainMenuActivity_MembersInjector(Provider<AppDatabase> roomDatabaseProvider) {
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<MainMenuActivity> create(Provider<AppDatabase> roomDatabaseProvider) {
    return new MainMenuActivity_MembersInjector(roomDatabaseProvider);
  }

  @Override
  public void injectMembers(MainMenuActivity instance) {
    // get() is called on every injection, so the provider decides whether instances share one
    // database.
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  public static void injectRoomDatabase(MainMenuActivity instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
