/*
 * Creates MerchandiseViewModel instances from four providers: an Android Context, an ApiService, a
 * SavedStateHandle and a MerchandiseRepository. create or the constructor stores the providers.
 * Each get then resolves all four and passes them in that fixed order to newInstance, which
 * invokes the view model's constructor. Nothing is cached here, so every get yields a fresh view
 * model.
 */
package com.velsator.merchandise.viewmodel;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.velsator.core.roomDb.repository.MerchandiseRepository;
import com.velsator.merchandise.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class MerchandiseViewModel_Factory implements Factory<MerchandiseViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MerchandiseRepository> merchandiseRepositoryProvider;

  public MerchandiseViewModel_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MerchandiseRepository> merchandiseRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.merchandiseRepositoryProvider = merchandiseRepositoryProvider;
  }

  @Override
  public MerchandiseViewModel get() {
    // All four providers are resolved at this moment, so the SavedStateHandle and other values are
    // whichever ones the providers offer for this call.
    return newInstance(contextProvider.get(), apiServiceProvider.get(), savedStateHandleProvider.get(), merchandiseRepositoryProvider.get());
  }

  public static MerchandiseViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MerchandiseRepository> merchandiseRepositoryProvider) {
    return new MerchandiseViewModel_Factory(contextProvider, apiServiceProvider, savedStateHandleProvider, merchandiseRepositoryProvider);
  }

  // Static entry point that skips the providers, for callers that already hold all four
  // dependencies.
  public static MerchandiseViewModel newInstance(Context context, ApiService apiService,
      SavedStateHandle savedStateHandle, MerchandiseRepository merchandiseRepository) {
    return new MerchandiseViewModel(context, apiService, savedStateHandle, merchandiseRepository);
  }
}
