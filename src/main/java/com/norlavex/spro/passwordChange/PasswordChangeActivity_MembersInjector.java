/*
 * Injects the AppDatabase into a PasswordChangeActivity: create wraps a provider, and
 * injectMembers asks that provider for a database on each call and assigns it to the activity's
 * roomDatabase field.
 */
package com.norlavex.spro.passwordChange;

import com.velsator.core.roomDb.AppDatabase;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordChangeActivity_MembersInjector implements MembersInjector<PasswordChangeActivity> {
  // Supplies the database; get is called once per injectMembers call.
  private final Provider<AppDatabase> roomDatabaseProvider;

  public PasswordChangeActivity_MembersInjector(Provider<AppDatabase> roomDatabaseProvider) {
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  public static MembersInjector<PasswordChangeActivity> create(
      Provider<AppDatabase> roomDatabaseProvider) {
    return new PasswordChangeActivity_MembersInjector(roomDatabaseProvider);
  }

  @Override
  public void injectMembers(PasswordChangeActivity instance) {
    injectRoomDatabase(instance, roomDatabaseProvider.get());
  }

  // Static and needs no injector instance; it writes the activity field directly.
  public static void injectRoomDatabase(PasswordChangeActivity instance,
      AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }
}
