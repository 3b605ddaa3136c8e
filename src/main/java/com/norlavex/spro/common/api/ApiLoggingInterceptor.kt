/*
 * Records every OkHttp exchange through CommonDao. intercept proceeds with the request, turns both
 * bodies into text, saves an ApiLog and returns a rebuilt response carrying that text. On any
 * exception it saves an ApiLog whose response field describes the error, then rethrows, so the
 * call still fails for its caller.
 */
package com.norlavex.spro.common.api

import android.content.Context
import android.util.Log
import com.norlavex.spro.common.db.dao.CommonDao
import com.velsator.core.network.LoggingInterceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * Serves both as an OkHttp Interceptor and, through the interceptor property, as a
 * LoggingInterceptor.
 */
class ApiLoggingInterceptor @Inject constructor(@ApplicationContext private val context: Context) :
    Interceptor, LoggingInterceptor {

    /**
     * Created once per interceptor from the application context. saveApiLog runs synchronously
     * inside intercept, on whichever thread executes the call.
     */
    private var repository: CommonDao = CommonDao(context)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        
        val t1 = System.nanoTime()
        
        try {
            val response = chain.proceed(request)
            val t2 = System.nanoTime()

            val requestString = requestBodyToString(request)
            val responseString = responseBodyToString(response)
         
            val apiLog = ApiLog(
                api = request.url.toString(),
                parameters = requestString,
                response = responseString,
                createdAt = System.currentTimeMillis()
            )
            
            repository.saveApiLog(apiLog)
            
            // The body is rebuilt from the string already read, with the original content type, so
            // later converters get the same text.
            val newResponse = response.newBuilder()
                .body(responseString.toResponseBody(response.body?.contentType()))
                .build()
                
            return newResponse
        } catch (e: SocketTimeoutException) {
            // Each catch writes to Logcat, saves an ApiLog with the request parameters and an
            // error text, then rethrows. The timeout branch must come before the IOException
            // branch to be reached.
            android.util.Log.e("ApiLoggingInterceptor", "Socket timeout occurred for ${request.url}", e)
            val errorLog = ApiLog(
                api = request.url.toString(),
                parameters = requestBodyToString(request),
                response = "Error: Socket timeout - ${e.message}",
                createdAt = System.currentTimeMillis()
            )
            repository.saveApiLog(errorLog)
            throw e
        } catch (e: IOException) {
            android.util.Log.e("ApiLoggingInterceptor", "Network error occurred for ${request.url}", e)
            val errorLog = ApiLog(
                api = request.url.toString(),
                parameters = requestBodyToString(request),
                response = "Error: Network error - ${e.message}",
                createdAt = System.currentTimeMillis()
            )
            repository.saveApiLog(errorLog)
            throw e
        } catch (e: Exception) {
            // Any exception that is not an IOException ends here and is logged and rethrown the
            // same way.
            android.util.Log.e("ApiLoggingInterceptor", "Unexpected error occurred for ${request.url}", e)
            val errorLog = ApiLog(
                api = request.url.toString(),
                parameters = requestBodyToString(request),
                response = "Error: Unexpected error - ${e.message}",
                createdAt = System.currentTimeMillis()
            )
            repository.saveApiLog(errorLog)
            throw e
        }
    }

    /**
     * Only application/x-www-form-urlencoded bodies are rendered. A missing body or any other
     * content type, JSON or multipart included, gives an empty string.
     */
    private fun requestBodyToString(request: Request): String {
        val requestBody = request.body ?: return ""
        val contentType = requestBody.contentType()
        
        if (contentType?.type == "application" && contentType.subtype == "x-www-form-urlencoded") {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val encodedString = buffer.readString(StandardCharsets.UTF_8)
            
            // Format URL-encoded parameters in a more readable way
            return try {
                // Example: a=1&b=x%20y decodes to a=1&b=x y and is output as two lines, "a: 1" and
                // "b: x y".
                val decodedString = URLDecoder.decode(encodedString, "UTF-8")
                decodedString.split("&").joinToString("\n") { param ->
                    val parts = param.split("=")
                    // A pair without exactly one '=', such as a bare flag or a value that itself
                    // holds '=', is kept as written.
                    if (parts.size == 2) {
                        "${URLDecoder.decode(parts[0], "UTF-8")}: ${URLDecoder.decode(parts[1], "UTF-8")}"
                    } else {
                        param
                    }
                }
            } catch (e: IllegalArgumentException) {
                // A malformed escape, such as a trailing lone %, makes the raw encoded text the
                // result.
                Log.e("CUSTOM_DB", "Malformed URL encoding: ${e.message}")
                encodedString
            }
        }
        return ""
    }

    /**
     * Buffers the whole body with request(Long.MAX_VALUE) and reads a clone of that buffer, so the
     * source still holds the bytes. A response with no body gives an empty string.
     */
    private fun responseBodyToString(response: Response): String {
        return response.body?.let { responseBody ->
            responseBody.source().request(Long.MAX_VALUE)
            responseBody.source().buffer.clone().readString(StandardCharsets.UTF_8)
        } ?: ""
    }

    /**
     * Returns this instance, so the same object fills both roles.
     */
    override val interceptor: Interceptor
        get() = this
}
