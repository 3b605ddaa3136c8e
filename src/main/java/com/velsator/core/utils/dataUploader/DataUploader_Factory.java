/*
 * Creates DataUploader workers by combining the app Context and the WorkerParameters, which are
 * known only at run time, with seven dependencies held as providers. The assisted-factory
 * implementation calls get() with the runtime pair. get() then resolves every provider and passes
 * all nine values to newInstance, which invokes the DataUploader constructor. Unlike the other
 * factories here, it does not implement Factory, because its get() needs arguments.
 */
package com.velsator.core.utils.dataUploader;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.velsator.core.network.ApiService;
import com.velsator.core.roomDb.repository.MarkiImageRepository;
import com.velsator.core.roomDb.repository.MerchandiseRepository;
import com.velsator.core.roomDb.repository.StockTakingRepository;
import com.velsator.core.roomDb.repository.WorkNoteRepository;
import com.velsator.core.shared.db.ShareManager;
import com.velsator.core.shared.db.UploadDataRepository;

import dagger.internal.Provider;

public final class DataUploader_Factory {
  /**
   * Providers stay unresolved until get(), so each worker creation asks every provider afresh.
   * Whether that returns a shared or a new object depends on how each binding is scoped.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<WorkNoteRepository> workNoteRepositoryProvider;

  private final Provider<MerchandiseRepository> merchandiseRepositoryProvider;

  private final Provider<StockTakingRepository> stockRepositoryProvider;

  private final Provider<MarkiImageRepository> markiImageRepositoryProvider;

  private final Provider<ShareManager> shareManagerProvider;

  private final Provider<UploadDataRepository> uploadDataRepositoryProvider;

  public DataUploader_Factory(Provider<ApiService> apiServiceProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<MerchandiseRepository> merchandiseRepositoryProvider,
      Provider<StockTakingRepository> stockRepositoryProvider,
      Provider<MarkiImageRepository> markiImageRepositoryProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<UploadDataRepository> uploadDataRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.workNoteRepositoryProvider = workNoteRepositoryProvider;
    this.merchandiseRepositoryProvider = merchandiseRepositoryProvider;
    this.stockRepositoryProvider = stockRepositoryProvider;
    this.markiImageRepositoryProvider = markiImageRepositoryProvider;
    this.shareManagerProvider = shareManagerProvider;
    this.uploadDataRepositoryProvider = uploadDataRepositoryProvider;
  }

  /**
   * Provider calls run left to right in argument order, apiService first and uploadDataRepository
   * last. If any provider throws, no DataUploader is built.
   */
  public DataUploader get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, apiServiceProvider.get(), workNoteRepositoryProvider.get(), merchandiseRepositoryProvider.get(), stockRepositoryProvider.get(), markiImageRepositoryProvider.get(), shareManagerProvider.get(), uploadDataRepositoryProvider.get());
  }

  /**
   * Only stores the seven providers; nothing is resolved until get() is called on the returned
   * factory.
   */
  public static DataUploader_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<MerchandiseRepository> merchandiseRepositoryProvider,
      Provider<StockTakingRepository> stockRepositoryProvider,
      Provider<MarkiImageRepository> markiImageRepositoryProvider,
      Provider<ShareManager> shareManagerProvider,
      Provider<UploadDataRepository> uploadDataRepositoryProvider) {
    return new DataUploader_Factory(apiServiceProvider, workNoteRepositoryProvider, merchandiseRepositoryProvider, stockRepositoryProvider, markiImageRepositoryProvider, shareManagerProvider, uploadDataRepositoryProvider);
  }

  /**
   * Argument order must match the DataUploader constructor exactly: context and parameters first,
   * then the seven dependencies in the same order as the fields.
   */
  public static DataUploader newInstance(Context appContext, WorkerParameters workerParams,
      ApiService apiService, WorkNoteRepository workNoteRepository,
      MerchandiseRepository merchandiseRepository, StockTakingRepository stockRepository,
      MarkiImageRepository markiImageRepository, ShareManager shareManager,
      UploadDataRepository uploadDataRepository) {
    return new DataUploader(appContext, workerParams, apiService, workNoteRepository, merchandiseRepository, stockRepository, markiImageRepository, shareManager, uploadDataRepository);
  }
}
