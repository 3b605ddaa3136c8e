/*
 * Declares the hook through which MainMenuActivity receives its injected members.
 */
package com.norlavex.spro.mainManu;

public interface MainMenuActivity_GeneratedInjector {
  void injectMainMenuActivity(MainMenuActivity mainMenuActivity);
}
