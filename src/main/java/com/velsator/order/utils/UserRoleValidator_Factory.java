/*
 * Supplies UserRoleValidator objects, which take no dependencies, so create always returns one
 * shared factory.
 */
package com.velsator.order.utils;

import dagger.internal.Factory;

public final class UserRoleValidator_Factory implements Factory<UserRoleValidator> {
  @Override
  public UserRoleValidator get() {
    return newInstance();
  }

  public static UserRoleValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserRoleValidator newInstance() {
    return new UserRoleValidator();
  }

  /**
   * The shared factory is built when this holder class is first used, but get() still builds a new
   * validator on every call.
   */
  private static final class InstanceHolder {
    static final UserRoleValidator_Factory INSTANCE = new UserRoleValidator_Factory();
  }
}
