/*
 * Supplies UpdateOutlet objects to the Dagger graph, each holding a ManageOutletRepo obtained from
 * the stored provider.
 */
package com.velsator.manage_outlet.domain.use_cases;

import com.velsator.manage_outlet.domain.repo.ManageOutletRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateOutlet_Factory implements Factory<UpdateOutlet> {
  private final Provider<ManageOutletRepo> repoProvider;

  public UpdateOutlet_Factory(Provider<ManageOutletRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateOutlet get() {
    // Nothing is cached: every get asks repoProvider again and constructs a fresh UpdateOutlet.
    return newInstance(repoProvider.get());
  }

  public static UpdateOutlet_Factory create(Provider<ManageOutletRepo> repoProvider) {
    return new UpdateOutlet_Factory(repoProvider);
  }

  public static UpdateOutlet newInstance(ManageOutletRepo repo) {
    return new UpdateOutlet(repo);
  }
}
