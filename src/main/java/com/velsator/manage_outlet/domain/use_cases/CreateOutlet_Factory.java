/*
 * Supplies CreateOutlet objects to the Dagger graph, wrapping a ManageOutletRepo taken from the
 * provider given at construction.
 */
package com.velsator.manage_outlet.domain.use_cases;

import com.velsator.manage_outlet.domain.repo.ManageOutletRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateOutlet_Factory implements Factory<CreateOutlet> {
  private final Provider<ManageOutletRepo> repoProvider;

  public CreateOutlet_Factory(Provider<ManageOutletRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateOutlet get() {
    // Nothing is cached here: each get asks repoProvider again and returns a fresh CreateOutlet.
    return newInstance(repoProvider.get());
  }

  public static CreateOutlet_Factory create(Provider<ManageOutletRepo> repoProvider) {
    return new CreateOutlet_Factory(repoProvider);
  }

  public static CreateOutlet newInstance(ManageOutletRepo repo) {
    return new CreateOutlet(repo);
  }
}
