/*
 * Registers the DataUploader assisted factory in Hilt's worker-factory map, keyed by the worker's
 * fully qualified class name as a string.
 */
package com.velsator.core.utils.dataUploader;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface DataUploader_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.velsator.core.utils.dataUploader.DataUploader")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      DataUploader_AssistedFactory factory);
}
