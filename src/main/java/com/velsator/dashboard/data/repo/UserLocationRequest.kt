/*
 * Posts an employee id and the current user's country id as a URL-encoded form to the given URL
 * and turns the reply into a RequestState of UserLocation. The body is read first as a generic
 * ResultDto to decide visibility and success, then as UserLocation for the payload. Network and
 * parsing failures come back as RequestState.Error rather than thrown exceptions.
 */
package com.velsator.dashboard.data.repo

import android.util.Log

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.core.user
import com.velsator.core.network.append
import com.velsator.dashboard.domain.model.UserLocation

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException

import java.io.IOException
import java.net.UnknownHostException

internal suspend inline fun HttpClient.getUserLocationRequest(
    url: String,
    empId: Int
): RequestState<UserLocation> {
    // Returns before any request is sent when no network is reported, so the catch blocks only see
    // failures from the call itself.
    if (!ConnectivityObserver.isNetworkAvailable()) {
        return RequestState.Error("No internet connection")
    }

    return try {

        val response = post(url) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(FormDataContent(parameters {
                append("country_id", user.countryId)
                append("aemp_id", empId)
            }))
        }

        if (response.status.isSuccess()) {
            val apiResponse = response.body<ResultDto>()
            // A showType of 0 yields a restricted error whatever the status says; any other value
            // goes on to the success check.
            when (apiResponse.showType) {
                0 -> {
                    RequestState.Error(
                        error = "Visibility Restricted",
                        errorType = ErrorType.Restricted
                    )
                }

                else -> {
                    // Either the status text "success" or a true success flag counts as success.
                    if (apiResponse.status == "success" || apiResponse.success) {
                        val data: UserLocation = response.body()
                        data.logJson()
                        RequestState.Success(data)
                    } else {
                        RequestState.Error(apiResponse.message)
                    }
                }
            }
        } else RequestState.Error(response.status.description)

    } catch (e: UnknownHostException) {
        // UnknownHostException is a subclass of IOException, so it must be caught first or it
        // would be reported as "Server not responding".
        RequestState.Error("No internet connection")
    } catch (e: JsonConvertException) {
        RequestState.Error(error = "No data found")
    } catch (e: IOException) {
        RequestState.Error("Server not responding")
    } catch (e: Exception) {
        // Anything not matched above is logged, and its message is passed on; a null message
        // becomes the text "null".
        Log.e("processPostRequest", "processPostRequest: ", e)
        RequestState.Error(e.message.toString())
    }
}
