/*
 * Declares the hook that injects a PasswordChangeActivity's dependencies.
 */
package com.norlavex.spro.passwordChange;

public interface PasswordChangeActivity_GeneratedInjector {
  void injectPasswordChangeActivity(PasswordChangeActivity passwordChangeActivity);
}
