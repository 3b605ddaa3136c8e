/*
 * Fetches a user's order history from the dashboard API and wraps the outcome in a RequestState. A
 * generic helper posts form parameters and checks the shared ResultDto envelope for restricted
 * visibility or failure. Only then does it decode the full body as the requested type. Network and
 * parsing exceptions become Error states with short messages instead of propagating.
 * fetchUserOrders then reduces the decoded model to its list of orders and rebuilds each order's
 * items with itemsWithDate.
 */
package com.velsator.dashboard.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.domain.RequestState.Error
import com.velsator.core.domain.RequestState.Success
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.dashboard.domain.itemsWithDate
import com.velsator.dashboard.domain.model.UserOrderHistory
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Posts [parameters] form-url-encoded to [url] on the IO dispatcher, checks the common
 * [ResultDto] envelope and then decodes the body as [T].
 */
private suspend inline fun <reified T : Any> HttpClient.processPostRequest(
    url: String,
    parameters: Parameters
): RequestState<T> =
    withContext(Dispatchers.IO) {
        // This runs before any request, so an offline call fails at once without using the client.
        if (!ConnectivityObserver.isNetworkAvailable()) {
            return@withContext Error("No internet connection")
        }

        try {
            val response = post(url) {
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(FormDataContent(parameters))
            }

            if (!response.status.isSuccess()) {
                return@withContext Error(response.status.description)
            }

            val hideResultModel = response.body<ResultDto>()

            // A showType of 0 wins over any success fields and returns an Error tagged
            // ErrorType.Restricted.
            if (hideResultModel.showType == 0) {
                return@withContext Error(
                    "Visibility Restricted",
                    ErrorType.Restricted
                )
            }

            // Either a status of "success" or a true success flag is enough to continue. The
            // server message is returned only when both fail.
            if (hideResultModel.status != "success" && !hideResultModel.success) {
                return@withContext Error(hideResultModel.message)
            }

            // The same response is decoded a second time, now as the caller's type.
            val data = response.body<T>()

            // Debug JSON response
            data.logJson()

            Success(data)
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so this catch must stay ahead of the
            // IOException one or offline failures would report "Server not responding".
            Error("No internet connection")
        } catch (e: JsonConvertException) {
            Error("No data found")
        } catch (e: IOException) {
            Error("Server not responding")
        } catch (e: Exception) {
            Log.e("processPostRequest", "processPostRequest: ", e)
            Error(e.message.toString())
        }
    }

internal suspend fun DashboardRepoImpl.fetchUserOrders(
    parameters: Parameters
): RequestState<List<UserOrderHistory.Data>> {
    return when (
        val response: RequestState<UserOrderHistory> =
            ktorClient.processPostRequest("/api/v3/dashboard/userWiseOrderHistory", parameters)
    ) {
        is Success -> {
            // A null data list becomes an empty list, so a response with no orders still yields
            // Success.
            Success(response.data.data?.map { it.copy(items = it.itemsWithDate) }.orEmpty())
        }

        is Error, is RequestState.Loading, is RequestState.Idle -> response
    }
}
