/*
 * Supplies KeyModule's Boolean map entry. create always returns one shared instance from a holder
 * class, and get delegates through the static provide method to KeyModule.provide, so it yields
 * true.
 */
package com.velsator.route_approval.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({"unchecked", "cast", "KotlinInternal", "KotlinInternalInJava"})
public final class RouteApprovalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RouteApprovalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RouteApprovalViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Initialised the first time InstanceHolder is accessed, which happens on the first create
     * call.
     */
    static final RouteApprovalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RouteApprovalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
