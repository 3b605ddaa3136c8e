/*
 * Sets the noteManager field on a DistributorViewModel that has already been constructed.
 * injectMembers reads the provider each time it is called and then delegates to the static
 * injectNoteManager. DistributorViewModel_Factory.get() calls injectNoteManager directly.
 */
package com.velsator.work_note.viewModel;

import com.velsator.core.shared.db.ShareManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DistributorViewModel_MembersInjector implements MembersInjector<DistributorViewModel> {
  private final Provider<ShareManager> noteManagerProvider;

  public DistributorViewModel_MembersInjector(Provider<ShareManager> noteManagerProvider) {
    this.noteManagerProvider = noteManagerProvider;
  }

  public static MembersInjector<DistributorViewModel> create(
      Provider<ShareManager> noteManagerProvider) {
    return new DistributorViewModel_MembersInjector(noteManagerProvider);
  }

  @Override
  public void injectMembers(DistributorViewModel instance) {
    injectNoteManager(instance, noteManagerProvider.get());
  }

  public static void injectNoteManager(DistributorViewModel instance, ShareManager noteManager) {
    // The field is assigned directly from this class, so noteManager must remain visible within
    // its package.
    instance.noteManager = noteManager;
  }
}
