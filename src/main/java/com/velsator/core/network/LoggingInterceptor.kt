/*
 * Supplies an OkHttp Interceptor through an interface so that the bound implementation can be
 * swapped.
 */
package com.velsator.core.network

import okhttp3.Interceptor

interface LoggingInterceptor {
    val interceptor: Interceptor
}
