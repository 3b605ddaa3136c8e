/*
 * Sets MarkiEntryFragment's repository field from a provider: injectMembers fetches a
 * MarkiImageRepository and passes it to the static setter, which writes the field directly.
 */
package com.velsator.marki.presentation;

import com.velsator.core.roomDb.repository.MarkiImageRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MarkiEntryFragment_MembersInjector implements MembersInjector<MarkiEntryFragment> {
  private final Provider<MarkiImageRepository> markiImageRepositoryProvider;

  public MarkiEntryFragment_MembersInjector(
      Provider<MarkiImageRepository> markiImageRepositoryProvider) {
    this.markiImageRepositoryProvider = markiImageRepositoryProvider;
  }

  public static MembersInjector<MarkiEntryFragment> create(
      Provider<MarkiImageRepository> markiImageRepositoryProvider) {
    return new MarkiEntryFragment_MembersInjector(markiImageRepositoryProvider);
  }

  @Override
  public void injectMembers(MarkiEntryFragment instance) {
    // A provider value is taken on each injection, so repeated calls may assign a different
    // instance.
    injectMarkiImageRepository(instance, markiImageRepositoryProvider.get());
  }

  public static void injectMarkiImageRepository(MarkiEntryFragment instance,
      MarkiImageRepository markiImageRepository) {
    // This writes the field directly, so the field must stay non-private.
    instance.markiImageRepository = markiImageRepository;
  }
}
