/*
 * Supplies the CRM Ktor HttpClient to Dagger by forwarding the Context and LoggingInterceptor from
 * its two providers to ApiModule.INSTANCE.provideCrmHttpClient. Each get() resolves both providers
 * again and calls the module method again; this class keeps no instance of its own.
 */
package com.velsator.core.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ApiModule_ProvideCrmHttpClientFactory implements Factory<HttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideCrmHttpClientFactory(Provider<Context> contextProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Both dependencies are fetched from their providers on every call, in argument order, so
    // their own scoping decides whether they are reused.
    return provideCrmHttpClient(contextProvider.get(), loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideCrmHttpClientFactory create(Provider<Context> contextProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideCrmHttpClientFactory(contextProvider, loggingInterceptorProvider);
  }

  public static HttpClient provideCrmHttpClient(Context context,
      LoggingInterceptor loggingInterceptor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideCrmHttpClient(context, loggingInterceptor));
  }
}
