/*
 * OkHttp interceptor that turns an unsuccessful response whose JSON body carries a msg array into
 * an IOException and passes every other response through unchanged.
 */
package com.norlavex.spro.common.api

import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class ResponseErrorInterceptor : Interceptor {
    // Turns the first "msg" entry of an error body into an IOException
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (!response.isSuccessful) {
            var message: String? = null
            try {
                // peekBody reads at most 2048 bytes without consuming the body; a longer body is
                // cut off, usually fails to parse, and leaves message null.
                message = JSONObject(response.peekBody(2048).string()).getJSONArray("msg").getString(0)
            } catch (ignored: Exception) {
            }
            message?.let {
                // Closed here because no caller will receive this response to close it.
                response.close()
                throw IOException(message)
            }
        }
        // Non-JSON error bodies, or bodies with an empty or missing msg array, reach the caller as
        // normal responses.
        return response
    }
}
