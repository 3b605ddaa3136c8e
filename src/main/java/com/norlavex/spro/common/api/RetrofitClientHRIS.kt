/*
 * Holds one shared OkHttp client and a Retrofit-built ApiInterface for the HRIS host, with
 * 30-second connect, read and write timeouts. Error bodies carrying a msg array surface as
 * IOExceptions through ResponseErrorInterceptor, both for apiClient and for clients made by
 * getApiClientWithChucker.
 */
package com.norlavex.spro.common.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object RetrofitClientHRIS {

    private const val BASE_URL = "https://hris.example:8696"

    private val loggingInterceptor = HttpLoggingInterceptor { message -> Timber.tag("REST-API").v(message) }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /**
     * getApiClientWithChucker parses with this lenient Gson, while apiClient uses the converter's
     * default Gson instance.
     */
    val gson: Gson = GsonBuilder().setLenient().create()

    private val okHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(ResponseErrorInterceptor())
            .build()

    /**
     * Built once, when the object is first accessed, and shared by every caller.
     */
    val apiClient: ApiInterface = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(okHttpClient)
        .addConverterFactory(
            GsonConverterFactory.create()
        )
        .build().create(ApiInterface::class.java)

    /**
     * Returns a new ApiInterface on each call; newBuilder shares the base client's connection
     * pool, dispatcher and interceptors, so timeouts and error handling match apiClient.
     */
    fun getApiClientWithChucker(): ApiInterface {
        val okHttpClient = okHttpClient.newBuilder().build()
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
            .build().create(ApiInterface::class.java)
    }
}
