/*
 * Dagger factory that returns a new WelcomeScreenNavigatorImpl on each get(); create() always
 * returns one shared factory, since the factory holds no state.
 */
package com.norlavex.spro.navigator;

import dagger.internal.Factory;

public final class WelcomeScreenNavigatorImpl_Factory
    implements Factory<WelcomeScreenNavigatorImpl> {
  @Override
  public WelcomeScreenNavigatorImpl get() {
    return newInstance();
  }

  public static WelcomeScreenNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WelcomeScreenNavigatorImpl newInstance() {
    return new WelcomeScreenNavigatorImpl();
  }

  /**
   * The holder class delays building the shared factory until create() first touches it.
   */
  private static final class InstanceHolder {
    static final WelcomeScreenNavigatorImpl_Factory INSTANCE = new WelcomeScreenNavigatorImpl_Factory();
  }
}
