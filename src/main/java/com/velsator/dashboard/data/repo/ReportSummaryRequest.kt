/*
 * Fetches a user's summary report for a date range by posting a form-encoded request, and turns
 * every outcome into a RequestState instead of throwing. Connectivity is checked before anything
 * is sent. The response is then checked in stages: first the HTTP status, then the ResultDto's
 * visibility and success fields. Only after those pass is the same body decoded as the summary
 * payload.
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
import com.velsator.dashboard.domain.model.SummaryReport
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

suspend fun requestReportSummary(
    client: HttpClient,
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String
): RequestState<SummaryReport.UsersSummery> {
    // Without a network no request is made, and the result is the same message an unknown-host
    // failure gives.
    return if (ConnectivityObserver.isNetworkAvailable()) {
        try {
            val response = HttpStatement(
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

                            }
                        )
                    )
                    method = HttpMethod.Post
                },
                client
            ).execute()

            if (!response.status.isSuccess()) {
                RequestState.Error(response.status.description)
            } else {
                // The body is decoded twice, first as the ResultDto to read its flags and later as
                // the report itself.
                val result = response.body<ResultDto>()

                // A showType of 0 rejects the result before the success fields are checked, and
                // only this case carries ErrorType.Restricted.
                if(result.showType == 0){
                    return RequestState.Error("Visibility Restricted", ErrorType.Restricted)
                }
                // Passing either check is enough: status "failed" with success true still goes on
                // to decoding.
                if (result.status != "success" && !result.success) {
                    return RequestState.Error(result.message)
                }

                val data = response.body<SummaryReport.UsersSummery>().apply {
                    logJson()
                }
                RequestState.Success(data)
            }
        } catch (_: UnknownHostException) {
            // UnknownHostException is an IOException, so this clause must stay ahead of the
            // IOException clause or it would never match.
            RequestState.Error("No internet connection")
        } catch (_: JsonConvertException) {
            RequestState.Error("No data found")
        } catch (_: IOException) {
            RequestState.Error("Server not responding")
        } catch (e: Exception) {
            Log.e("processPostRequest", "processPostRequest: ", e)
            // A null message becomes the text "null" here.
            RequestState.Error(e.message.toString())
        }
    } else {
        RequestState.Error("No internet connection")
    }
}
