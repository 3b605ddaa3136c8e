/*
 * Supplies DeleteOutlet objects to the Dagger graph, each constructed with a ManageOutletRepo from
 * the held provider.
 */
package com.velsator.manage_outlet.domain.use_cases;

import com.velsator.manage_outlet.domain.repo.ManageOutletRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DeleteOutlet_Factory implements Factory<DeleteOutlet> {
  private final Provider<ManageOutletRepo> repoProvider;

  public DeleteOutlet_Factory(Provider<ManageOutletRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public DeleteOutlet get() {
    // Every call constructs a new DeleteOutlet. Reuse of the repo is decided by the provider's
    // scope, not by this factory.
    return newInstance(repoProvider.get());
  }

  public static DeleteOutlet_Factory create(Provider<ManageOutletRepo> repoProvider) {
    return new DeleteOutlet_Factory(repoProvider);
  }

  public static DeleteOutlet newInstance(ManageOutletRepo repo) {
    return new DeleteOutlet(repo);
  }
}
