/*
 * Fills five fields of a DataSyncActivity from Dagger providers: the AppDatabase and the
 * work-note, merchandise, stock-taking and MarkiImage repositories. The constructor, or the
 * equivalent static create factory, stores one provider per dependency. injectMembers then calls
 * get() on each provider and hands the result to a static setter, which writes straight into the
 * activity's field. The static setters can also be called on their own to set a single field.
 */
package com.norlavex.spro.sync;

import com.velsator.core.roomDb.AppDatabase;
import com.velsator.core.roomDb.repository.MarkiImageRepository;
import com.velsator.core.roomDb.repository.MerchandiseRepository;
import com.velsator.core.roomDb.repository.StockTakingRepository;
import com.velsator.core.roomDb.repository.WorkNoteRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

public final class DataSyncActivity_MembersInjector implements MembersInjector<DataSyncActivity> {
  /**
   * One provider per injected field. Each is held for the injector's lifetime and queried anew on
   * every injectMembers call, so whether instances are shared depends on the provider's scope.
   */
  private final Provider<AppDatabase> roomDatabaseProvider;

  private final Provider<WorkNoteRepository> workNoteRepositoryProvider;

  private final Provider<MerchandiseRepository> merchandiseRepositoryProvider;

  private final Provider<StockTakingRepository> stockTakingRepositoryProvider;

  private final Provider<MarkiImageRepository> markiImageRepositoryProvider;

  public DataSyncActivity_MembersInjector(Provider<AppDatabase> roomDatabaseProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<MerchandiseRepository> merchandiseRepositoryProvider,
      Provider<StockTakingRepository> stockTakingRepositoryProvider,
      Provider<MarkiImageRepository> markiImageRepositoryProvider) {
    this.roomDatabaseProvider = roomDatabaseProvider;
    this.workNoteRepositoryProvider = workNoteRepositoryProvider;
    this.merchandiseRepositoryProvider = merchandiseRepositoryProvider;
    this.stockTakingRepositoryProvider = stockTakingRepositoryProvider;
    this.markiImageRepositoryProvider = markiImageRepositoryProvider;
  }

  /**
   * Same as the constructor. The five providers are passed positionally, so their order must match
   * the constructor's parameter order.
   */
  public static MembersInjector<DataSyncActivity> create(
      Provider<AppDatabase> roomDatabaseProvider,
      Provider<WorkNoteRepository> workNoteRepositoryProvider,
      Provider<MerchandiseRepository> merchandiseRepositoryProvider,
      Provider<StockTakingRepository> stockTakingRepositoryProvider,
      Provider<MarkiImageRepository> markiImageRepositoryProvider) {
    return new DataSyncActivity_MembersInjector(roomDatabaseProvider, workNoteRepositoryProvider, merchandiseRepositoryProvider, stockTakingRepositoryProvider, markiImageRepositoryProvider);
  }

  @Override
  public void injectMembers(DataSyncActivity instance) {
    // Fields are filled in a fixed order: the database first, then the four repositories. Each
    // get() runs before its setter, so a provider that throws leaves that field and all later ones
    // unset.
    injectRoomDatabase(instance, roomDatabaseProvider.get());
    injectWorkNoteRepository(instance, workNoteRepositoryProvider.get());
    injectMerchandiseRepository(instance, merchandiseRepositoryProvider.get());
    injectStockTakingRepository(instance, stockTakingRepositoryProvider.get());
    injectMarkiImageRepository(instance, markiImageRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified target field. The setter assigns that field
   * directly, which requires it to be accessible from this package.
   */
  @InjectedFieldSignature("com.norlavex.spro.sync.DataSyncActivity.roomDatabase")
  public static void injectRoomDatabase(DataSyncActivity instance, AppDatabase roomDatabase) {
    instance.roomDatabase = roomDatabase;
  }

  @InjectedFieldSignature("com.norlavex.spro.sync.DataSyncActivity.workNoteRepository")
  public static void injectWorkNoteRepository(DataSyncActivity instance,
      WorkNoteRepository workNoteRepository) {
    instance.workNoteRepository = workNoteRepository;
  }

  @InjectedFieldSignature("com.norlavex.spro.sync.DataSyncActivity.merchandiseRepository")
  public static void injectMerchandiseRepository(DataSyncActivity instance,
      MerchandiseRepository merchandiseRepository) {
    instance.merchandiseRepository = merchandiseRepository;
  }

  @InjectedFieldSignature("com.norlavex.spro.sync.DataSyncActivity.stockTakingRepository")
  public static void injectStockTakingRepository(DataSyncActivity instance,
      StockTakingRepository stockTakingRepository) {
    instance.stockTakingRepository = stockTakingRepository;
  }

  @InjectedFieldSignature("com.norlavex.spro.sync.DataSyncActivity.markiImageRepository")
  public static void injectMarkiImageRepository(DataSyncActivity instance,
      MarkiImageRepository markiImageRepository) {
    instance.markiImageRepository = markiImageRepository;
  }
}
