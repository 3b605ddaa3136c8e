/*
 * Declares the hook through which the DI component injects the dependencies of a
 * VisitorRequestFormFragment.
 */
package com.velsator.visitor_request.presentation.form;

public interface VisitorRequestFormFragment_GeneratedInjector {
  void injectVisitorRequestFormFragment(VisitorRequestFormFragment visitorRequestFormFragment);
}
