/*
 * Dagger factory for SpaceManagementVM. Each get call pulls an ApiService from the held provider
 * and constructs a new view model. create returns a factory backed by a provider, and newInstance
 * builds the view model from a service that is already available.
 */
package com.norlavex.spro.spaceManagement.viewmodel;

import com.norlavex.spro.spaceManagement.network.ApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SpaceManagementVM_Factory implements Factory<SpaceManagementVM> {
  private final Provider<ApiService> apiServiceProvider;

  public SpaceManagementVM_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SpaceManagementVM get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SpaceManagementVM_Factory create(Provider<ApiService> apiServiceProvider) {
    return new SpaceManagementVM_Factory(apiServiceProvider);
  }

  public static SpaceManagementVM newInstance(ApiService apiService) {
    return new SpaceManagementVM(apiService);
  }
}
