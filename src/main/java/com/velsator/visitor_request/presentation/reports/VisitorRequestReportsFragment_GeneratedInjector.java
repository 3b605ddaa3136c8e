/*
 * Declares the hook through which the DI component injects the dependencies of a
 * VisitorRequestReportsFragment.
 */
package com.velsator.visitor_request.presentation.reports;

public interface VisitorRequestReportsFragment_GeneratedInjector {
  void injectVisitorRequestReportsFragment(VisitorRequestReportsFragment visitorRequestReportsFragment);
}
