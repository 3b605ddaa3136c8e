/*
 * Creates a fresh CommonDao through its Context constructor each time get() is called, with no
 * module in between and no caching.
 */
package com.norlavex.spro.common.db.dao;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommonDao_Factory implements Factory<CommonDao> {
  private final Provider<Context> contextProvider;

  public CommonDao_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CommonDao get() {
    return newInstance(contextProvider.get());
  }

  public static CommonDao_Factory create(Provider<Context> contextProvider) {
    return new CommonDao_Factory(contextProvider);
  }

  /**
   * Usable without a provider when a Context is already at hand.
   */
  public static CommonDao newInstance(Context context) {
    return new CommonDao(context);
  }
}
