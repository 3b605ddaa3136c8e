/*
 * Declares the Hilt worker-factory contract that produces a DataUploader from a context and worker
 * parameters.
 */
package com.velsator.core.utils.dataUploader;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DataUploader_AssistedFactory extends WorkerAssistedFactory<DataUploader> {
}
