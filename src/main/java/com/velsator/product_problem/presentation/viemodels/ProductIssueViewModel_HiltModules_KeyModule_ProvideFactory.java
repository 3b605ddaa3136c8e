/*
 * Supplies the KeyModule boolean to Dagger; get() and the static provide() both return
 * KeyModule.provide(), which is always true.
 */
package com.velsator.product_problem.presentation.viemodels;

import dagger.internal.Factory;

public final class ProductIssueViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProductIssueViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProductIssueViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds the one shared factory only when create() first touches it.
   */
  private static final class InstanceHolder {
    static final ProductIssueViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProductIssueViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
