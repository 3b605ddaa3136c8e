/*
 * Injects the AppDatabase into a NavigationDrawerActivity's roomDatabase field.
 */
package com.norlavex.spro;

import com.velsator.core.roomDb.AppDatabase;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Sets the injected fields of a NavigationDrawerActivity. Only roomDatabase is set, from the
 * provider given at construction.
 */
public final class NavigationDrawerActivity_MembersInjector implements MembersInjector<NavigationDrawerActivity> {
  private final Provider<AppDatabase> roomDatabaseProvider;

  public NavigationDrawerActivity_MembersInjector(Provider<AppDatabase> roomDatabaseProvider) {
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<NavigationDrawerActivity> create(Provider<AppDatabase> roomDatabaseProvider) {
    return new NavigationDrawerActivity_MembersInjector(roomDatabaseProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerActivity instance) {
    // The provider is asked again on every injection. Whether the same AppDatabase comes back each
    // time depends on how it is bound.
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  public static void injectRoomDatabase(NavigationDrawerActivity instance, AppDatabase roomDatabase) {
    // A direct field write means roomDatabase cannot be private in NavigationDrawerActivity.
    instance.roomDatabase = roomDatabase;
  }
}
