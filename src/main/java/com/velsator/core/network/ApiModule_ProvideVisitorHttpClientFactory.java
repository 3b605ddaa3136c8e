/*
 * Provides the visitor-flavoured Ktor HttpClient for Dagger: get() reads the Context and
 * LoggingInterceptor providers and passes both to ApiModule.INSTANCE.provideVisitorHttpClient.
 * create() and the constructor do the same thing, storing the two providers unchanged.
 */
package com.velsator.core.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.ktor.client.HttpClient;

public final class ApiModule_ProvideVisitorHttpClientFactory implements Factory<HttpClient> {
  private final Provider<Context> contextProvider;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  public ApiModule_ProvideVisitorHttpClientFactory(Provider<Context> contextProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.contextProvider = contextProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public HttpClient get() {
    // Both providers are queried on each call; nothing is cached between calls in this factory.
    return provideVisitorHttpClient(contextProvider.get(), loggingInterceptorProvider.get());
  }

  public static ApiModule_ProvideVisitorHttpClientFactory create(
      Provider<Context> contextProvider, Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new ApiModule_ProvideVisitorHttpClientFactory(contextProvider, loggingInterceptorProvider);
  }

  public static HttpClient provideVisitorHttpClient(Context context,
      LoggingInterceptor loggingInterceptor) {
    // The module result passes through checkNotNullFromProvides, which throws NullPointerException
    // instead of returning a null client.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideVisitorHttpClient(context, loggingInterceptor));
  }
}
