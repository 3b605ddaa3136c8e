/*
 * Posts form-encoded parameters to the summary endpoint and turns every outcome into a
 * RequestState rather than throwing. The connectivity check runs first. On a successful HTTP
 * status, the body is read twice: first as a generic result envelope to check the visibility and
 * success flags, then as the summary payload. Exceptions are mapped by type to fixed messages,
 * with the most specific catch clauses first.
 */
package com.velsator.dashboard.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.dashboard.data.dto.SummaryDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import java.net.UnknownHostException

/**
 * Performs the summary dashboard POST request and maps network/serialization errors to a
 * [RequestState]. Called from an IO context by the repository.
 */
internal suspend fun postSummaryRequest(
    client: HttpClient,
    url: String,
    parameters: Parameters,
): RequestState<SummaryDto> {
    // No request is made when the device reports no network.
    if (!ConnectivityObserver.isNetworkAvailable()) return RequestState.Error("No internet connection")
    return try {
        val response = client.post(url) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(FormDataContent(parameters))
        }
        if (!response.status.isSuccess()) {
            RequestState.Error(response.status.description)
        } else {
            val restriction = response.body<ResultDto>()
            when {
                // A showType of 0 takes priority over any success flag and is tagged Restricted,
                // so callers can tell it apart from ordinary errors.
                restriction.showType == 0 -> RequestState.Error("Visibility Restricted", ErrorType.Restricted)
                // Fails only when status is not "success" and success is false, so either signal
                // alone lets the payload through.
                restriction.status != "success" && !restriction.success -> RequestState.Error(restriction.message)
                else -> response.body<SummaryDto>().also { it.logJson() }.let { RequestState.Success(it) }
            }
        }
    } catch (
        e: UnknownHostException,
    ) {
        RequestState.Error("No internet connection")
    } catch (e: JsonConvertException) {
        RequestState.Error("No data found")
    } catch (e: IOException) {
        // UnknownHostException is an IOException, so it must be caught above this clause to keep
        // its own message.
        RequestState.Error("Server not responding")
    }  catch (e: Exception) {
        // Any other exception is logged, and its message becomes the error text.
        Log.e("processPostRequest", "processPostRequest: ", e)
        RequestState.Error(e.message.toString())
    }
}
