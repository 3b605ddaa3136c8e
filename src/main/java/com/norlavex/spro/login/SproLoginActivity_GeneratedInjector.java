/*
 * Declares the hook through which SproLoginActivity receives its injected members.
 */
package com.norlavex.spro.login;

public interface SproLoginActivity_GeneratedInjector {
  void injectSproLoginActivity(SproLoginActivity sproLoginActivity);
}
