/*
 * Creates VisitorRequestViewModel objects from a VisitorRequestRepository and an Android Context.
 * Each get() call takes one of each from the providers and forwards them to newInstance, which
 * calls the constructor, while create only wraps the providers. Every get() call builds a new view
 * model object.
 */
package com.velsator.visitor_request.presentation.main;

import android.content.Context;

import com.velsator.visitor_request.data.repository.VisitorRequestRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VisitorRequestViewModel_Factory implements Factory<VisitorRequestViewModel> {
  private final Provider<VisitorRequestRepository> repositoryProvider;

  private final Provider<Context> contextProvider;

  public VisitorRequestViewModel_Factory(Provider<VisitorRequestRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VisitorRequestViewModel get() {
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static VisitorRequestViewModel_Factory create(
      Provider<VisitorRequestRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new VisitorRequestViewModel_Factory(repositoryProvider, contextProvider);
  }

  public static VisitorRequestViewModel newInstance(VisitorRequestRepository repository,
      Context context) {
    return new VisitorRequestViewModel(repository, context);
  }
}
