/*
 * Wraps ApiModule.INSTANCE.provideHttpClient as a Dagger Factory for HttpClient, holding a Context
 * provider and a LoggingInterceptor provider and resolving both whenever get() is called. The
 * static provideHttpClient lets the same build run without a factory instance.
 */
package com.velsator.core.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ApiModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideHttpClientFactory(Provider<Context> contextProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Every get() triggers a new module call, so any sharing of the client depends on the scope
    // applied around this factory.
    return provideHttpClient(contextProvider.get(), loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideHttpClientFactory create(Provider<Context> contextProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideHttpClientFactory(contextProvider, loggingInterceptorProvider);
  }

  public static HttpClient provideHttpClient(Context context,
      LoggingInterceptor loggingInterceptor) {
    // Fails fast with NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHttpClient(context, loggingInterceptor));
  }
}
