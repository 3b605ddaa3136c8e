/*
 * Sends a dashboard-home query as a form POST and turns the outcome into a RequestState.
 * Connectivity is checked first. The response body is decoded twice: once as a generic ResultDto
 * envelope to detect restriction or failure, then as DashboardHomeDto for the payload. Failures
 * from the network, the HTTP status or parsing become RequestState.Error.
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
import com.velsator.dashboard.data.dto.DashboardHomeDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import java.net.UnknownHostException

suspend inline fun HttpClient.requestDashboardHome(
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String,
    type: Int,
): RequestState<DashboardHomeDto> {
    // When offline, no request is built and the same message as an unknown host is returned.
    return if (ConnectivityObserver.isNetworkAvailable()) {
        try {
            val statement = HttpStatement(
                HttpRequestBuilder().apply {
                    url(url)
                    contentType(ContentType.Application.FormUrlEncoded)
                    setBody(
                        FormDataContent(
                            parameters {
                                append("country_id", userBasicInfo.countryId)
                                append("role_id", userBasicInfo.roleId)
                                append("aemp_id", userBasicInfo.empId)
                                append("start_date", startDate)
                                append("end_date", endDate)
                                append("type", type)
                                // my_own is derived from type: type 1 sends my_own=0, and any
                                // other type, such as 2, sends 1.
                                append("my_own", if (type == 1) 0 else 1)
                            }
                        )
                    )
                    method = HttpMethod.Post
                },
                this
            ).execute()
            if (statement.status.isSuccess()) {
                val resultResponse = statement.body<ResultDto>()
                // showType 0 returns a Restricted error before the status check, so a restricted
                // reply is reported as restricted even if its status says success.
                if (resultResponse.showType == 0) {
                    return RequestState.Error("Visibility Restricted", ErrorType.Restricted)
                }
                // A reply fails only when both the status text is not "success" and the success
                // flag is false; either one alone lets it through.
                if (resultResponse.status != "success" && !resultResponse.success) {
                    return RequestState.Error(resultResponse.message)
                }
                // The same response body is decoded again, this time into the full dashboard type.
                val homeResponse = statement.body<DashboardHomeDto>()
                homeResponse.logJson()
                RequestState.Success(homeResponse)
            } else {
                RequestState.Error(statement.status.description)
            }
        } catch (e: UnknownHostException) {
            RequestState.Error("No internet connection")
        } catch (e: JsonConvertException) {
            RequestState.Error("No data found")
        } catch (e: IOException) {
            RequestState.Error("Server not responding")
        } catch (e: Exception) {
            Log.e("processPostRequest", "processPostRequest: ", e)
            // A null exception message becomes the text "null".
            RequestState.Error(e.message.toString())
        }
    } else {
        RequestState.Error("No internet connection")
    }
}
