/*
 * Turns a Context provider into a LocationRepository: get() pulls the context, then the static
 * provideLocationRepository forwards it to DatabaseModule.INSTANCE. The static method can also be
 * called directly with an existing Context, which skips the provider.
 */
package com.norlavex.spro.common.db;

import android.content.Context;

import com.velsator.core.shared.db.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideLocationRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    return provideLocationRepository(contextProvider.get());
  }

  public static DatabaseModule_ProvideLocationRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideLocationRepositoryFactory(contextProvider);
  }

  public static LocationRepository provideLocationRepository(Context context) {
    // The null check means a module that returns null fails here with an exception.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideLocationRepository(context));
  }
}
