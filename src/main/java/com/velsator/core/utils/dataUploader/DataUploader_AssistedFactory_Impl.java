/*
 * Implements the DataUploader assisted factory by forwarding the runtime Context and
 * WorkerParameters to DataUploader_Factory, which adds the injected dependencies.
 */
package com.velsator.core.utils.dataUploader;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DataUploader_AssistedFactory_Impl implements DataUploader_AssistedFactory {
  private final DataUploader_Factory delegateFactory;

  DataUploader_AssistedFactory_Impl(DataUploader_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DataUploader create(Context appContext, WorkerParameters workerParams) {
    return delegateFactory.get(appContext, workerParams);
  }

  /**
   * Both static methods wrap one new instance in InstanceFactory, so every get() on the returned
   * provider yields that same object. They differ only in which Provider type they return.
   */
  public static Provider<DataUploader_AssistedFactory> create(DataUploader_Factory delegateFactory) {
    return InstanceFactory.create(new DataUploader_AssistedFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<DataUploader_AssistedFactory> createFactoryProvider(DataUploader_Factory delegateFactory) {
    return InstanceFactory.create(new DataUploader_AssistedFactory_Impl(delegateFactory));
  }
}
