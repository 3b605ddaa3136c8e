/*
 * Declares the hook through which MainMenuFragment receives its injected members.
 */
package com.norlavex.spro.mainManu;

public interface MainMenuFragment_GeneratedInjector {
  void injectMainMenuFragment(MainMenuFragment mainMenuFragment);
}
