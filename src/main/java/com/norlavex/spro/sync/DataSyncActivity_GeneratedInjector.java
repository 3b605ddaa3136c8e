/*
 * Declares the hook through which DataSyncActivity receives its injected members.
 */
package com.norlavex.spro.sync;

public interface DataSyncActivity_GeneratedInjector {
  void injectDataSyncActivity(DataSyncActivity dataSyncActivity);
}
