/*
 * Holds the same class-key string and typed field as the Binds entry, here for the KeyModule
 * entry.
 */
package com.velsator.product_problem.presentation.viemodels;

public final class ProductIssueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProductIssueViewModel keepFieldType;

  public static String lazyClassKeyName = "com.velsator.product_problem.presentation.viemodels.ProductIssueViewModel";
}
