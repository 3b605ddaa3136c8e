/*
 * Creates a WorkNoteViewModel in two steps. First the constructor receives the context, API
 * service, SavedStateHandle and three repositories. Then WorkNoteViewModel_MembersInjector sets
 * the shareManager field. Because shareManager is assigned only after the constructor returns,
 * code that runs inside the constructor sees it unset. create() stores the seven providers, and
 * get() builds a new view model on each call. The constructor, create() and newInstance() all keep
 * the same argument order.
 */
package com.velsator.work_note.viewModel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.core.roomDb.repository.DataAvailableRepository;
import com.velsator.core.roomDb.repository.WorkNoteRepository;
import com.velsator.core.shared.db.ShareManager;
import com.velsator.core.shared.db.UploadDataRepository;
import com.velsator.work_note.common.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WorkNoteViewModel_Factory implements Factory<WorkNoteViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<WorkNoteRepository> workNoteRepositoryProvider;

  private final Provider<DataAvailableRepository> dataAvailableRepositoryProvider;

  private final Provider<UploadDataRepository> uploadDataRepositoryProvider;

  /**
   * This value is never passed to the constructor. get() assigns it as a field once construction
   * is finished.
   */
  private final Provider<ShareManager> shareManagerProvider;

  public WorkNoteViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<DataAvailableRepository> dataAvailableRepositoryProvider,
      Provider<UploadDataRepository> uploadDataRepositoryProvider,
      Provider<ShareManager> shareManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.workNoteRepositoryProvider = workNoteRepositoryProvider;
    this.dataAvailableRepositoryProvider = dataAvailableRepositoryProvider;
    this.uploadDataRepositoryProvider = uploadDataRepositoryProvider;
    this.shareManagerProvider = shareManagerProvider;
  }

  @Override
  public WorkNoteViewModel get() {
    // Each provider is read once, left to right, in constructor order. All six constructor
    // argument types differ, so putting them in the wrong order would fail to compile.
    WorkNoteViewModel instance = newInstance(contextProvider.get(), apiServiceProvider.get(), savedStateHandleProvider.get(), workNoteRepositoryProvider.get(), dataAvailableRepositoryProvider.get(), uploadDataRepositoryProvider.get());
    // The field is set before the instance is returned, so a caller of get() never receives a view
    // model without a shareManager.
    WorkNoteViewModel_MembersInjector.injectShareManager(instance, shareManagerProvider.get());
    return instance;
  }

  public static WorkNoteViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<DataAvailableRepository> dataAvailableRepositoryProvider,
      Provider<UploadDataRepository> uploadDataRepositoryProvider,
      Provider<ShareManager> shareManagerProvider) {
    return new WorkNoteViewModel_Factory(contextProvider, apiServiceProvider, savedStateHandleProvider, workNoteRepositoryProvider, dataAvailableRepositoryProvider, uploadDataRepositoryProvider, shareManagerProvider);
  }

  /**
   * The last parameter takes an UploadDataRepository instance that get() has already resolved, not
   * a provider.
   */
  public static WorkNoteViewModel newInstance(Context context, ApiService apiService,
      SavedStateHandle savedStateHandle, WorkNoteRepository workNoteRepo,
      DataAvailableRepository dataAvailableRepository,
      UploadDataRepository uploadDataRepositoryProvider) {
    return new WorkNoteViewModel(context, apiService, savedStateHandle, workNoteRepo, dataAvailableRepository, uploadDataRepositoryProvider);
  }
}
