/*
 * Declares the hook through which the DI component injects the dependencies of a
 * SearchUserDialogFragment.
 */
package com.velsator.visitor_request.presentation.host;

public interface SearchUserDialogFragment_GeneratedInjector {
  void injectSearchUserDialogFragment(SearchUserDialogFragment searchUserDialogFragment);
}
