/*
 * Supplies a DBHandler by resolving the Context provider on each get() and passing it to
 * DatabaseModule.INSTANCE.provideDBHandler. Whether the same handler comes back each time depends
 * on that module method, not on this class.
 */
package com.norlavex.spro.common.db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideDBHandlerFactory implements Factory<DBHandler> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDBHandlerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DBHandler get() {
    return provideDBHandler(contextProvider.get());
  }

  public static DatabaseModule_ProvideDBHandlerFactory create(Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDBHandlerFactory(contextProvider);
  }

  public static DBHandler provideDBHandler(Context context) {
    // A null from the module becomes an exception here instead of a null handler.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDBHandler(context));
  }
}
