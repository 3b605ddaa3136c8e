/*
 * Declares the hook through which a generated component injects a CountryChangeActivity's
 * dependencies.
 */
package com.norlavex.spro.search;

public interface CountryChangeActivity_GeneratedInjector {
  void injectCountryChangeActivity(CountryChangeActivity countryChangeActivity);
}
