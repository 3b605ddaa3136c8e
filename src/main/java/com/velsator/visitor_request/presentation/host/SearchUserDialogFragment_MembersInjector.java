/*
 * Fills the userRepository field of a SearchUserDialogFragment after the fragment already exists.
 * injectMembers fetches a repository from the provider and routes it through injectUserRepository,
 * which writes the field.
 */
package com.velsator.visitor_request.presentation.host;

import com.velsator.visitor_request.data.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchUserDialogFragment_MembersInjector implements MembersInjector<SearchUserDialogFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SearchUserDialogFragment_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SearchUserDialogFragment> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SearchUserDialogFragment_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchUserDialogFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * This writes the field directly, so the field cannot be private. Each call overwrites any
   * earlier value without checking it.
   */
  public static void injectUserRepository(SearchUserDialogFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
