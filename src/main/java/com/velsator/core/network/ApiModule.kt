/*
 * Dagger module for the Ktor clients. The main client sends relative paths to the base_url setting
 * (the first server of CoreApplication.SERVER_LIST when unset); the CRM, visitor and DO clients go
 * to their own base URLs. Every client reads JSON bodies with Gson, so response classes keep their
 * @SerializedName keys, and passes its calls through the shared logging interceptor when given.
 */
package com.velsator.core.network

import android.content.Context
import com.velsator.core.CoreApplication
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.gson.gson
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    @Provides
    @Singleton
    fun provideHttpClient(
        @ApplicationContext context: Context,
        loggingInterceptor: LoggingInterceptor? = null
    ): HttpClient = createClient(CoreApplication.BASE_URL_DYNAMIC, loggingInterceptor)

    @Provides
    @Singleton
    @ThirdPartyCrmHttpClient
    fun provideCrmHttpClient(
        @ApplicationContext context: Context,
        loggingInterceptor: LoggingInterceptor
    ): HttpClient = createClient(CoreApplication.BASE_CRM_URL, loggingInterceptor)

    @Provides
    @Singleton
    @ThirdPartyVisitorHttpClient
    fun provideVisitorHttpClient(
        @ApplicationContext context: Context,
        loggingInterceptor: LoggingInterceptor
    ): HttpClient = createClient(CoreApplication.BASE_VISITOR_URL, loggingInterceptor)

    /**
     * The DO server takes JSON bodies, so requests default to the JSON content type.
     */
    @Provides
    @Singleton
    @ThirdPartyDoHttpClient
    fun provideDoHttpClient(
        @ApplicationContext context: Context,
        loggingInterceptor: LoggingInterceptor
    ): HttpClient = createClient(CoreApplication.BASE_DO_URL, loggingInterceptor, jsonBody = true)

    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    private fun createClient(
        baseUrl: String,
        loggingInterceptor: LoggingInterceptor?,
        jsonBody: Boolean = false
    ) = HttpClient(OkHttp) {
        engine {
            loggingInterceptor?.let { addInterceptor(it.interceptor) }
        }
        install(ContentNegotiation) {
            gson()
        }
        defaultRequest {
            url(baseUrl)
            if (jsonBody) contentType(ContentType.Application.Json)
        }
    }
}
