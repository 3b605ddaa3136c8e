/*
 * Declares the hook through which NavigationDrawerActivity receives its injected members.
 */
package com.norlavex.spro;

public interface NavigationDrawerActivity_GeneratedInjector {
  void injectNavigationDrawerActivity(NavigationDrawerActivity navigationDrawerActivity);
}
