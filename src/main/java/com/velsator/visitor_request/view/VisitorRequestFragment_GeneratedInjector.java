/*
 * Declares the hook through which the DI component injects the dependencies of a
 * VisitorRequestFragment.
 */
package com.velsator.visitor_request.view;

public interface VisitorRequestFragment_GeneratedInjector {
  void injectVisitorRequestFragment(VisitorRequestFragment visitorRequestFragment);
}
