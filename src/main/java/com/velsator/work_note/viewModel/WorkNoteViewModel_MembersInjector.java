/*
 * Sets the shareManager field on a WorkNoteViewModel that has already been constructed.
 * injectMembers reads the provider each time it is called and then delegates to the static
 * injectShareManager. WorkNoteViewModel_Factory.get() calls injectShareManager directly.
 */
package com.velsator.work_note.viewModel;

import com.velsator.core.shared.db.ShareManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WorkNoteViewModel_MembersInjector implements MembersInjector<WorkNoteViewModel> {
  private final Provider<ShareManager> shareManagerProvider;

  public WorkNoteViewModel_MembersInjector(Provider<ShareManager> shareManagerProvider) {
    this.shareManagerProvider = shareManagerProvider;
  }

  public static MembersInjector<WorkNoteViewModel> create(
      Provider<ShareManager> shareManagerProvider) {
    return new WorkNoteViewModel_MembersInjector(shareManagerProvider);
  }

  @Override
  public void injectMembers(WorkNoteViewModel instance) {
    injectShareManager(instance, shareManagerProvider.get());
  }

  public static void injectShareManager(WorkNoteViewModel instance, ShareManager shareManager) {
    // The field is assigned directly from this class, so shareManager must remain visible within
    // its package.
    instance.shareManager = shareManager;
  }
}
