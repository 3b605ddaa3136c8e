/*
 * Supplies DownloadErrorHandler objects for Dagger. The factory keeps a Context provider, and each
 * get() asks it for a Context and passes that to newInstance, which calls the constructor.
 */
package com.velsator.order.utils;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DownloadErrorHandler_Factory implements Factory<DownloadErrorHandler> {
  private final Provider<Context> contextProvider;

  public DownloadErrorHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadErrorHandler get() {
    // A new handler is built on every call, and the Context is fetched at that moment rather than
    // when the factory is created.
    return newInstance(contextProvider.get());
  }

  public static DownloadErrorHandler_Factory create(Provider<Context> contextProvider) {
    return new DownloadErrorHandler_Factory(contextProvider);
  }

  public static DownloadErrorHandler newInstance(Context context) {
    return new DownloadErrorHandler(context);
  }
}
