/*
 * Supplies the Ktor HttpClient built by ApiModule.INSTANCE.provideDoHttpClient, feeding it the
 * Context and LoggingInterceptor taken from the providers passed in at construction. The factory
 * holds only those providers, so each get() builds through the module method again.
 */
package com.velsator.core.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ApiModule_ProvideDoHttpClientFactory implements Factory<HttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideDoHttpClientFactory(Provider<Context> contextProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Pulls fresh values from both providers on each call and hands them to the static builder
    // below.
    return provideDoHttpClient(contextProvider.get(), loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideDoHttpClientFactory create(Provider<Context> contextProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideDoHttpClientFactory(contextProvider, loggingInterceptorProvider);
  }

  public static HttpClient provideDoHttpClient(Context context,
      LoggingInterceptor loggingInterceptor) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // injected HttpClient.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideDoHttpClient(context, loggingInterceptor));
  }
}
