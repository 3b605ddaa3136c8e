/*
 * Supplies a CountryChangeActivity with its AppDatabase: the provider passed at construction is
 * read on each injectMembers call, and the value it returns is written straight into the
 * activity's roomDatabase field.
 */
package com.norlavex.spro.search;

import com.velsator.core.roomDb.AppDatabase;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CountryChangeActivity_MembersInjector implements MembersInjector<CountryChangeActivity> {
  private final Provider<AppDatabase> roomDatabaseProvider;

  public CountryChangeActivity_MembersInjector(Provider<AppDatabase> roomDatabaseProvider) {
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<CountryChangeActivity> create(
      Provider<AppDatabase> roomDatabaseProvider) {
    return new CountryChangeActivity_MembersInjector(roomDatabaseProvider);
  }

  @Override
  public void injectMembers(CountryChangeActivity instance) {
    // Calls get() afresh on every injection, so whether activities share one database depends on
    // the provider's scope.
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  public static void injectRoomDatabase(CountryChangeActivity instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
