/*
 * Supplies UpdateOutletMalaysia objects to the Dagger graph, each built around a ManageOutletRepo
 * taken from the stored provider.
 */
package com.velsator.manage_outlet.domain.use_cases;

import com.velsator.manage_outlet.domain.repo.ManageOutletRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateOutletMalaysia_Factory implements Factory<UpdateOutletMalaysia> {
  private final Provider<ManageOutletRepo> repoProvider;

  public UpdateOutletMalaysia_Factory(Provider<ManageOutletRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public UpdateOutletMalaysia get() {
    // A new UpdateOutletMalaysia is made on each call. Whether its repo is shared depends only on
    // how repoProvider is scoped.
    return newInstance(repoProvider.get());
  }

  public static UpdateOutletMalaysia_Factory create(Provider<ManageOutletRepo> repoProvider) {
    return new UpdateOutletMalaysia_Factory(repoProvider);
  }

  public static UpdateOutletMalaysia newInstance(ManageOutletRepo repo) {
    return new UpdateOutletMalaysia(repo);
  }
}
