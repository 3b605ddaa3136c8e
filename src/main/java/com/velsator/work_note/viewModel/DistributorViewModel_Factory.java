/*
 * Creates a DistributorViewModel in two steps. First the constructor receives the context, API
 * service and repository. Then DistributorViewModel_MembersInjector sets the ShareManager field.
 * Because noteManager is assigned only after the constructor returns, code that runs inside the
 * constructor sees it unset. create() stores the four providers, and get() builds a new view model
 * on every call.
 */
package com.velsator.work_note.viewModel;

import android.content.Context;

import com.velsator.core.roomDb.repository.WorkNoteRepository;
import com.velsator.core.shared.db.ShareManager;
import com.velsator.work_note.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DistributorViewModel_Factory implements Factory<DistributorViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<WorkNoteRepository> workNoteRepositoryProvider;

  private final Provider<ShareManager> noteManagerProvider;

  public DistributorViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<ShareManager> noteManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.workNoteRepositoryProvider = workNoteRepositoryProvider;
    this.noteManagerProvider = noteManagerProvider;
  }

  @Override
  public DistributorViewModel get() {
    // Only three of the four provided values go to the constructor. The ShareManager is kept back
    // for the field assignment on the next line.
    DistributorViewModel instance = newInstance(contextProvider.get(), apiServiceProvider.get(), workNoteRepositoryProvider.get());
    // This runs before the instance is returned, so a caller of get() always receives a view model
    // whose noteManager is already set.
    DistributorViewModel_MembersInjector.injectNoteManager(instance, noteManagerProvider.get());
    return instance;
  }

  public static DistributorViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<ShareManager> noteManagerProvider) {
    return new DistributorViewModel_Factory(contextProvider, apiServiceProvider, workNoteRepositoryProvider, noteManagerProvider);
  }

  public static DistributorViewModel newInstance(Context context, ApiService apiService,
      WorkNoteRepository workNoteRepository) {
    return new DistributorViewModel(context, apiService, workNoteRepository);
  }
}
