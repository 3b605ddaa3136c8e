/*
 * Declares the injection entry point that fills MarkiEntryFragment's dependencies.
 */
package com.velsator.marki.presentation;

public interface MarkiEntryFragment_GeneratedInjector {
  void injectMarkiEntryFragment(MarkiEntryFragment markiEntryFragment);
}
