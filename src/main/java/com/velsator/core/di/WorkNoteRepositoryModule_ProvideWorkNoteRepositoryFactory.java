/*
 * Builds a WorkNoteRepository for Dagger by taking one instance of each of four DAOs from their
 * providers and passing them to WorkNoteRepositoryModule.INSTANCE. get() resolves the providers
 * again on every call, so whether callers share one repository depends on the providers and the
 * module's scoping. The static provideWorkNoteRepository lets a caller pass the DAOs directly.
 * Both paths reject a null result from the module.
 */
package com.velsator.core.di;

import com.velsator.core.roomDb.dao.AssetTrackingDao;
import com.velsator.core.roomDb.dao.DealerVisitStockDao;
import com.velsator.core.roomDb.dao.DistributorWorkNoteDao;
import com.velsator.core.roomDb.dao.WorkNoteDao;
import com.velsator.core.roomDb.repository.WorkNoteRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WorkNoteRepositoryModule_ProvideWorkNoteRepositoryFactory implements Factory<WorkNoteRepository> {
  /**
   * Providers are stored unresolved, so no DAO is created until get() runs.
   */
  private final Provider<WorkNoteDao> workNoteDaoProvider;

  private final Provider<AssetTrackingDao> assetMonitoringDaoProvider;

  private final Provider<DistributorWorkNoteDao> distributorWorkNoteDaoProvider;

  private final Provider<DealerVisitStockDao> dealerStockVisitDaoProvider;

  public WorkNoteRepositoryModule_ProvideWorkNoteRepositoryFactory(
      Provider<WorkNoteDao> workNoteDaoProvider,
      Provider<AssetTrackingDao> assetMonitoringDaoProvider,
      Provider<DistributorWorkNoteDao> distributorWorkNoteDaoProvider,
      Provider<DealerVisitStockDao> dealerStockVisitDaoProvider) {
    this.workNoteDaoProvider = workNoteDaoProvider;
    this.assetMonitoringDaoProvider = assetMonitoringDaoProvider;
    this.distributorWorkNoteDaoProvider = distributorWorkNoteDaoProvider;
    this.dealerStockVisitDaoProvider = dealerStockVisitDaoProvider;
  }

  @Override
  public WorkNoteRepository get() {
    // The four DAOs are resolved in the same order as the module method's parameters, so each DAO
    // goes into its matching slot.
    return provideWorkNoteRepository(workNoteDaoProvider.get(), assetMonitoringDaoProvider.get(), distributorWorkNoteDaoProvider.get(), dealerStockVisitDaoProvider.get());
  }

  /**
   * Does the same as the constructor; it gives Dagger a static entry point.
   */
  public static WorkNoteRepositoryModule_ProvideWorkNoteRepositoryFactory create(
      Provider<WorkNoteDao> workNoteDaoProvider,
      Provider<AssetTrackingDao> assetMonitoringDaoProvider,
      Provider<DistributorWorkNoteDao> distributorWorkNoteDaoProvider,
      Provider<DealerVisitStockDao> dealerStockVisitDaoProvider) {
    return new WorkNoteRepositoryModule_ProvideWorkNoteRepositoryFactory(workNoteDaoProvider, assetMonitoringDaoProvider, distributorWorkNoteDaoProvider, dealerStockVisitDaoProvider);
  }

  public static WorkNoteRepository provideWorkNoteRepository(WorkNoteDao workNoteDao,
      AssetTrackingDao assetMonitoringDao, DistributorWorkNoteDao distributorWorkNoteDao,
      DealerVisitStockDao dealerStockVisitDao) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(WorkNoteRepositoryModule.INSTANCE.provideWorkNoteRepository(workNoteDao, assetMonitoringDao, distributorWorkNoteDao, dealerStockVisitDao));
  }
}
