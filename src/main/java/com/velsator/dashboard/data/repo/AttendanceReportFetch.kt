/*
 * Posts a form-encoded attendance report request for one user and date range and turns the reply
 * into a RequestState. AttendanceReportFetch checks connectivity, builds the form body through
 * AttendanceReportParams, and reads the reply first as a generic ResultDto to decide on
 * restriction or failure. Only after that does it decode the full AttendanceReportManagerDto.
 * Every failure path ends as RequestState.Error rather than throwing.
 */
package com.velsator.dashboard.data.repo

import android.util.Log

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.dashboard.data.dto.AttendanceReportManagerDto

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException

import java.io.IOException
import java.net.UnknownHostException

internal class AttendanceReportFetch(
    private val client: HttpClient,
    private val url: String,
    private val userBasicInfo: UserBasicInfo,
    private val startDate: String,
    private val endDate: String
) {
    /**
     * Availability is checked before any request is built, so an offline device gets the same
     * message as an unknown host without a call being made.
     */
    suspend fun fetch(): RequestState<AttendanceReportManagerDto> {
        return if (ConnectivityObserver.isNetworkAvailable()) {
            try {
                val response = client.post {
                    url(this@AttendanceReportFetch.url)
                    contentType(ContentType.Application.FormUrlEncoded)
                    setBody(
                        FormDataContent(
                            parameters(
                                AttendanceReportParams(
                                    userBasicInfo = userBasicInfo,
                                    startDate = startDate,
                                    endDate = endDate
                                )
                            )
                        )
                    )
                }
                if (response.status.isSuccess()) {
                    // The body is read as the generic ResultDto first, so its showType and status
                    // flags settle the outcome before the report type is decoded.
                    val result = response.body<ResultDto>()
                    // showType 0 takes precedence over the success flags: a reply with showType 0
                    // and status "success" still becomes a Restricted error.
                    return if (result.showType == 0) {
                        RequestState.Error(
                            error = "Visibility Restricted",
                            errorType = ErrorType.Restricted
                        )
                    } else if (result.status == "success" || result.success) {
                        // Success is accepted when either status equals "success" or the boolean
                        // success flag is set; the same response is then decoded again as the
                        // report DTO and logged.
                        val result = response.body<AttendanceReportManagerDto>()
                        result.logJson()
                        RequestState.Success(result)
                    } else {
                        RequestState.Error(result.message)
                    }
                }
                // Reached only for non-2xx statuses, because every branch inside the success block
                // returns from fetch; the HTTP reason phrase becomes the error message.
                RequestState.Error(response.status.description)
            } catch (e: UnknownHostException) {
                // UnknownHostException is an IOException, so this clause must stay ahead of the
                // IOException one to keep its own message.
                RequestState.Error("No internet connection")
            } catch (_: JsonConvertException) {
                // A body that cannot be converted to the expected DTO is reported as missing data
                // rather than as a server fault.
                RequestState.Error("No data found")
            } catch (_: IOException) {
                RequestState.Error("Server not responding")
            } catch (e: Exception) {
                // Any other exception is logged with its stack trace and returned with its
                // message, which becomes the text "null" when the exception has none.
                Log.e("processPostRequest", "processPostRequest: ", e)
                RequestState.Error("${e.message}")
            }
        } else {
            return RequestState.Error("No internet connection")
        }

    }
}
