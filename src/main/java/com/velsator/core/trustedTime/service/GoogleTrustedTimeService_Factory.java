/*
 * Builds GoogleTrustedTimeService instances for Dagger, passing the Context from the stored
 * provider to the constructor.
 */
package com.velsator.core.trustedTime.service;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GoogleTrustedTimeService_Factory implements Factory<GoogleTrustedTimeService> {
  private final Provider<Context> contextProvider;

  public GoogleTrustedTimeService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleTrustedTimeService get() {
    // Each get() asks the provider for a Context and constructs a new service. create() only wraps
    // the provider and does no construction.
    return newInstance(contextProvider.get());
  }

  public static GoogleTrustedTimeService_Factory create(Provider<Context> contextProvider) {
    return new GoogleTrustedTimeService_Factory(contextProvider);
  }

  public static GoogleTrustedTimeService newInstance(Context context) {
    return new GoogleTrustedTimeService(context);
  }
}
