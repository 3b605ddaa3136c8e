/*
 * Runs a Retrofit Call as a coroutine on the IO dispatcher. It always resumes with a Response and
 * never throws a network error, so callers check isSuccessful instead of catching exceptions.
 */
package com.norlavex.spro.common.api

import android.util.Log
import java.io.IOException
import java.net.SocketTimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Enqueues the call and turns network failures into a 400 error response instead of throwing.
suspend inline fun <reified T> Call<T>.executeSafe(): Response<T> = withContext(Dispatchers.IO) {
    // If the coroutine is cancelled, the enqueued call is cancelled too, so an abandoned request
    // does not keep running.
    suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                Log.e("executeSafe", "onFailure: ", t)
                // The timeout check comes first because SocketTimeoutException is a subclass of
                // IOException; in the reverse order, timeouts would get the generic network
                // message.
                val errorMsg = when (t) {
                    is SocketTimeoutException ->
                        "Connection timeout - please check your internet connection"
                    is IOException ->
                        "Network error - please check your internet connection"
                    else -> t.message ?: ""
                }
                // The synthetic 400 body has no media type. A non-IO throwable with a null message
                // gives an empty error body.
                val errorResponse = Response.error<T>(
                    400,
                    errorMsg.toResponseBody(null)
                )
                continuation.resume(errorResponse)
            }
        })
    }
}
