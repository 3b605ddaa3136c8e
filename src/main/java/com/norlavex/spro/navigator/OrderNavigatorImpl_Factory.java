/*
 * Dagger factory that builds a fresh OrderNavigatorImpl on every get() call, while create() always
 * hands out the one shared, stateless factory object.
 */
package com.norlavex.spro.navigator;

import dagger.internal.Factory;

public final class OrderNavigatorImpl_Factory implements Factory<OrderNavigatorImpl> {
  @Override
  public OrderNavigatorImpl get() {
    return newInstance();
  }

  public static OrderNavigatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderNavigatorImpl newInstance() {
    return new OrderNavigatorImpl();
  }

  private static final class InstanceHolder {
    static final OrderNavigatorImpl_Factory INSTANCE = new OrderNavigatorImpl_Factory();
  }
}
