/*
 * Supplies UploadDataRepositoryImpl objects to Dagger: the factory keeps a Context provider, and
 * each get() asks it for a Context and hands that to newInstance, which calls the constructor.
 */
package com.norlavex.spro.common.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadDataRepositoryImpl_Factory implements Factory<UploadDataRepositoryImpl> {
  private final Provider<Context> contextProvider;

  public UploadDataRepositoryImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadDataRepositoryImpl get() {
    // The Context is fetched on every call and every call builds a new repository, since no
    // instance is kept here.
    return newInstance(contextProvider.get());
  }

  public static UploadDataRepositoryImpl_Factory create(Provider<Context> contextProvider) {
    return new UploadDataRepositoryImpl_Factory(contextProvider);
  }

  public static UploadDataRepositoryImpl newInstance(Context context) {
    return new UploadDataRepositoryImpl(context);
  }
}
