/*
 * Declares a single method that injects dependencies into a given SpaceNavActivity.
 */
package com.norlavex.spro.spaceManagement.view;

public interface SpaceNavActivity_GeneratedInjector {
  void injectSpaceNavActivity(SpaceNavActivity spaceNavActivity);
}
