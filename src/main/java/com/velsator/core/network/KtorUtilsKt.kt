/*
 * Turns Ktor HttpClient calls into RequestState results, for form-encoded POST and query-string
 * GET requests. The caller passes a lambda that builds Parameters, often from a serializable
 * object through toKtorParameters. Both request helpers check connectivity first and run on the IO
 * dispatcher. They decode a successful body first as the ResultDto envelope and then, only if that
 * envelope passes, as T. Thrown exceptions become Error states with fixed messages.
 */
package com.velsator.core.network

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.logJson
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.ParametersBuilder
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException
import io.ktor.util.StringValuesBuilder
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.properties.Properties
import kotlinx.serialization.properties.encodeToMap

/**
 * Properties flattens the receiver into a name-to-value map, so T must be serializable; each value
 * goes through the Any? overload of append below, which stringifies it.
 */
inline fun <reified T> T.toKtorParameters(): Parameters {
    return parameters {
        Properties.encodeToMap(this@toKtorParameters).toList().forEach {
            println(it)
            append(it.first, it.second)
        }
    }
}


/**
 * A null value is skipped, so no key is added at all; any other value is converted with toString,
 * so 5 is appended as "5".
 */
fun StringValuesBuilder.append(name: String, value: Any?) {
    if (value != null) append(name, value.toString())
}

/**
 * Copies immutable Parameters into a mutable builder so entries can be added or replaced
 * afterward.
 */
fun Parameters.toParametersBuilder(): ParametersBuilder = ParametersBuilder().apply {
    appendAll(this@toParametersBuilder)
}

suspend inline fun <reified T> HttpClient.processPostRequest(
    url: String,
    noinline request: (HttpRequestBuilder) -> Parameters
): RequestState<T> = withContext(Dispatchers.IO) {

    // Returns early without sending anything, using the same message as the UnknownHostException
    // branch.
    if (ConnectivityObserver.isNetworkAvailable().not()) {
        return@withContext RequestState.Error("No internet connection")
    }

    return@withContext try {
        val response = post {
            url(url)
            contentType(ContentType.Application.FormUrlEncoded)
            // The lambda gets the request builder, so it can adjust other request settings before
            // returning the form fields.
            setBody(FormDataContent(request.invoke(this)))
        }
        if (response.status.isSuccess()) {
            val resultDto = response.body<ResultDto>()
            // A showType of 0 is checked before status and success, and tags the error Restricted
            // so callers can tell it apart from other failures.
            if (resultDto.showType == 0) {
                RequestState.Error("Visibility Restricted", ErrorType.Restricted)
            }
            else if (resultDto.status != "success" && resultDto.success.not()) {
                RequestState.Error(resultDto.message)
            }
            else {
                val data = response.body<T>()
                logJson(data)
                RequestState.Success(data)
            }
        } else {
            RequestState.Error(response.status.description)
        }
    } catch (e: UnknownHostException) {
        RequestState.Error("No internet connection")
    } catch (e: JsonConvertException) {
        RequestState.Error("No data found")
    } catch (e: IOException) {
        RequestState.Error("Server not responding")
    } catch (e: Exception) {
        Log.e("processPostRequest", "processPostRequest: ", e)
        RequestState.Error(e.message.toString())
    }
}


/**
 * Handles the response and exceptions the same way as processPostRequest, but sends the parameters
 * in the URL query instead of the body.
 */
suspend inline fun <reified T> HttpClient.processGetRequest(
    url: String,
    noinline request: (HttpRequestBuilder) -> Parameters
): RequestState<T> = withContext(Dispatchers.IO) {

    if (ConnectivityObserver.isNetworkAvailable().not()) {
        return@withContext RequestState.Error("No internet connection")
    }

    return@withContext try {
        val response = get {
            url(url)
            url {
                // Values are added to parameters, which percent-encodes them, and are
                // appended after any query already present in url.
                parameters.appendAll(request.invoke(this@get))
            }
        }

        if (response.status.isSuccess()) {
            val resultDto = response.body<ResultDto>()
            if (resultDto.showType == 0) {
                RequestState.Error("Visibility Restricted", ErrorType.Restricted)
            }
            else if (resultDto.status != "success" && resultDto.success.not()) {
                RequestState.Error(resultDto.message)
            }
            else {
                val data = response.body<T>()
                logJson(data)
                RequestState.Success(data)
            }
        } else {
            RequestState.Error(response.status.description)
        }
    } catch (e: UnknownHostException) {
        RequestState.Error("No internet connection")
    } catch (e: JsonConvertException) {
        RequestState.Error("No data found")
    } catch (e: IOException) {
        RequestState.Error("Server not responding")
    } catch (e: Exception) {
        Log.e("processPostRequest", "processPostRequest: ", e)
        RequestState.Error(e.message.toString())
    }
}
