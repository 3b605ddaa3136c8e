/*
 * Writes a ShareLocationManager into the shareLocationManager field of an already constructed
 * CoWorkHomeViewModel. injectMembers pulls a fresh value from the stored provider on each call and
 * hands it to the static injectShareLocationManager. The view model factory also calls that static
 * method directly, right after construction.
 */
package com.ralrorex.viewmodel;

import com.velsator.core.shared.db.ShareLocationManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CoWorkHomeViewModel_MembersInjector implements MembersInjector<CoWorkHomeViewModel> {
  private final Provider<ShareLocationManager> shareLocationManagerProvider;

  public CoWorkHomeViewModel_MembersInjector(
      Provider<ShareLocationManager> shareLocationManagerProvider) {
    this.shareLocationManagerProvider = shareLocationManagerProvider;
  }

  public static MembersInjector<CoWorkHomeViewModel> create(
      Provider<ShareLocationManager> shareLocationManagerProvider) {
    return new CoWorkHomeViewModel_MembersInjector(shareLocationManagerProvider);
  }

  @Override
  public void injectMembers(CoWorkHomeViewModel instance) {
    injectShareLocationManager(instance, shareLocationManagerProvider.get());
  }

  public static void injectShareLocationManager(CoWorkHomeViewModel instance,
      ShareLocationManager shareLocationManager) {
    // The field is assigned directly rather than through a setter, so it has to stay visible from
    // this package.
    instance.shareLocationManager = shareLocationManager;
  }
}
