/*
 * Builds StopwatchViewModel instances for Dagger by passing the Context from the stored provider
 * into the constructor.
 */
package com.velsator.core.utils.stopWatch;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StopwatchViewModel_Factory implements Factory<StopwatchViewModel> {
  private final Provider<Context> contextProvider;

  public StopwatchViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StopwatchViewModel get() {
    // A new view model is constructed on each call. Nothing here caches it, so its lifetime is
    // left to whatever holds the result.
    return newInstance(contextProvider.get());
  }

  public static StopwatchViewModel_Factory create(Provider<Context> contextProvider) {
    return new StopwatchViewModel_Factory(contextProvider);
  }

  public static StopwatchViewModel newInstance(Context context) {
    return new StopwatchViewModel(context);
  }
}
