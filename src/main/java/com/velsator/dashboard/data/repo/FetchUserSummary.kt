/*
 * Posts a user's identity and a date range as a form to a summary endpoint and turns every outcome
 * into a RequestState. It checks connectivity, then the HTTP status, then reads the body as a
 * generic ResultDto envelope for its visibility and success flags. Only after those checks pass
 * does it read the body again as UserSummaryDto. Thrown exceptions are also turned into
 * RequestState.Error rather than propagated.
 */
package com.velsator.dashboard.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.network.append
import com.velsator.core.utils.logJson
import com.velsator.dashboard.data.dto.UserSummaryDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import java.net.UnknownHostException

suspend inline fun fetchUserSummary(
    client: HttpClient,
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String,
): RequestState<UserSummaryDto> {
    val isInternetAvailable = ConnectivityObserver.isNetworkAvailable()

    // When offline, it returns before any request is built.
    if (isInternetAvailable.not())
        return RequestState.Error(
            error = "No internet connection"
        )

    try {
        val response: HttpResponse = client.post(urlString = url) {
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                FormDataContent(
                    parameters {
                        append("country_id", userBasicInfo.countryId)
                        append("role_id", userBasicInfo.roleId)
                        append("aemp_id", userBasicInfo.empId)
                        append("start_date", startDate)
                        append("end_date", endDate)
                    }
                )
            )
        }

        // A non-2xx status returns the status description and never reads the body.
        if (response.status.isSuccess().not()) {
            return RequestState.Error(
                error = response.status.description
            )
        }

        val result = response.body<ResultDto>()

        // A showType of 0 wins over the success flags and is tagged ErrorType.Restricted so
        // callers can tell it apart from ordinary failures.
        if (result.showType == 0) {
            return RequestState.Error(
                "Visibility Restricted",
                ErrorType.Restricted
            )
        }

        // This fails only when both signals say failure: status "error" with success true still
        // passes.
        if (result.status != "success" && result.success.not()) {
            return RequestState.Error(
                error = result.message
            )
        }

        val userSummary: UserSummaryDto = response.body()
        userSummary.logJson()

        return RequestState.Success(
            data = userSummary
        )
    } catch (e: UnknownHostException) {
        // This handler comes before the IOException handler because UnknownHostException is a
        // subclass of IOException.
        return RequestState.Error(
            error = "No internet connection"
        )
    } catch (e: JsonConvertException) {
        // A decode failure in either body read ends up here.
        return RequestState.Error(
            error = "No data found"
        )
    } catch (e: IOException) {
        return RequestState.Error(
            error = "Server not responding"
        )
    } catch (e: Exception) {
        // Only this catch-all logs the exception.
        Log.e("processPostRequest", "processPostRequest: ", e)
        return RequestState.Error(
            error = e.message.toString()
        )
    }
}
