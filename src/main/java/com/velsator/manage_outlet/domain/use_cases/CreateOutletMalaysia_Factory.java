/*
 * Supplies CreateOutletMalaysia objects to the Dagger graph, each built around a ManageOutletRepo
 * taken from the stored provider.
 */
package com.velsator.manage_outlet.domain.use_cases;

import com.velsator.manage_outlet.domain.repo.ManageOutletRepo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateOutletMalaysia_Factory implements Factory<CreateOutletMalaysia> {
  private final Provider<ManageOutletRepo> repoProvider;

  public CreateOutletMalaysia_Factory(Provider<ManageOutletRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public CreateOutletMalaysia get() {
    // Builds a new use case on every call. Whether the repo is shared depends only on how
    // repoProvider is scoped.
    return newInstance(repoProvider.get());
  }

  public static CreateOutletMalaysia_Factory create(Provider<ManageOutletRepo> repoProvider) {
    return new CreateOutletMalaysia_Factory(repoProvider);
  }

  public static CreateOutletMalaysia newInstance(ManageOutletRepo repo) {
    return new CreateOutletMalaysia(repo);
  }
}
