/*
 * Dagger factory that assembles an OutletUseCases from five use cases, each from its own provider:
 * create and update, their Malaysia variants, and delete. The providers are held from
 * construction, and get resolves all of them each time it is called. The aggregate and its parts
 * are therefore rebuilt on each call unless the providers themselves return shared objects.
 */
package com.velsator.manage_outlet.domain.use_cases;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OutletUseCases_Factory implements Factory<OutletUseCases> {
  private final Provider<CreateOutlet> createOutletProvider;

  private final Provider<UpdateOutlet> updateOutletProvider;

  private final Provider<CreateOutletMalaysia> createOutletMalaysiaProvider;

  private final Provider<UpdateOutletMalaysia> updateOutletMalaysiaProvider;

  private final Provider<DeleteOutlet> deleteOutletProvider;

  public OutletUseCases_Factory(Provider<CreateOutlet> createOutletProvider,
      Provider<UpdateOutlet> updateOutletProvider,
      Provider<CreateOutletMalaysia> createOutletMalaysiaProvider,
      Provider<UpdateOutletMalaysia> updateOutletMalaysiaProvider,
      Provider<DeleteOutlet> deleteOutletProvider) {
    this.createOutletProvider = createOutletProvider;
    this.updateOutletProvider = updateOutletProvider;
    this.createOutletMalaysiaProvider = createOutletMalaysiaProvider;
    this.updateOutletMalaysiaProvider = updateOutletMalaysiaProvider;
    this.deleteOutletProvider = deleteOutletProvider;
  }

  @Override
  public OutletUseCases get() {
    // Providers are asked in the same order as the constructor's parameters. If one throws, the
    // remaining ones are not called and no OutletUseCases is made.
    return newInstance(createOutletProvider.get(), updateOutletProvider.get(), createOutletMalaysiaProvider.get(), updateOutletMalaysiaProvider.get(), deleteOutletProvider.get());
  }

  public static OutletUseCases_Factory create(Provider<CreateOutlet> createOutletProvider,
      Provider<UpdateOutlet> updateOutletProvider,
      Provider<CreateOutletMalaysia> createOutletMalaysiaProvider,
      Provider<UpdateOutletMalaysia> updateOutletMalaysiaProvider,
      Provider<DeleteOutlet> deleteOutletProvider) {
    return new OutletUseCases_Factory(createOutletProvider, updateOutletProvider, createOutletMalaysiaProvider, updateOutletMalaysiaProvider, deleteOutletProvider);
  }

  /**
   * The argument order must match the OutletUseCases constructor. The create and update entries
   * all have distinct types, so swapping any two of them would not compile.
   */
  public static OutletUseCases newInstance(CreateOutlet createOutlet, UpdateOutlet updateOutlet,
      CreateOutletMalaysia createOutletMalaysia, UpdateOutletMalaysia updateOutletMalaysia,
      DeleteOutlet deleteOutlet) {
    return new OutletUseCases(createOutlet, updateOutlet, createOutletMalaysia, updateOutletMalaysia, deleteOutlet);
  }
}
