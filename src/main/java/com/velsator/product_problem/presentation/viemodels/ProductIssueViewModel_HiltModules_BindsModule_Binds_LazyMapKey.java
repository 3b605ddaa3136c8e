/*
 * Keeps the Binds map entry's class key as a string, with a field of the view model type.
 */
package com.velsator.product_problem.presentation.viemodels;

public final class ProductIssueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProductIssueViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel";
}
