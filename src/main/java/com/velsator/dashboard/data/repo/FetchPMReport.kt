/*
 * Sends a form-encoded POST for a PM report and turns every outcome except cancellation into a RequestState instead of
 * throwing. Connectivity is checked first, then PMReportParams fills the form body. The response
 * is first decoded as a ResultDto envelope that can reject the result, and only then decoded as
 * the PMReport itself. Every error path, including caught exceptions, becomes a RequestState.Error
 * with a short message.
 */
package com.velsator.dashboard.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.dashboard.domain.model.PMReport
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
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun fetchPMReport(
    client: HttpClient,
    url: String,
    startDate: String,
    endDate: String,
    userBasicInfo: UserBasicInfo,
    aempId: Int?,
    level: Int,
    categoryId: Int
): RequestState<PMReport> {
    // When offline, no request is made and the same "No internet connection" error is returned
    // that an UnknownHostException produces.
    if (ConnectivityObserver.isNetworkAvailable()) {
        try {
            val res = client.post {
                url(url)
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(
                    FormDataContent(
                        parameters(
                            PMReportParams(
                                userBasicInfo,
                                aempId,
                                startDate,
                                endDate,
                                level,
                                categoryId
                            )
                        )
                    )
                )
            }
            if (res.status.isSuccess()) {
                val result = res.body<ResultDto>()
                // A showType of 0 is checked before any success flag, so even an otherwise
                // successful envelope is reported as Restricted.
                if (result.showType == 0) {
                    return RequestState.Error(
                        "Visibility Restricted",
                        ErrorType.Restricted
                    )
                } else if (result.status != "success" && !result.success) {
                    return RequestState.Error(result.message)
                }
                // The same response is decoded a second time, this time into the report model.
                val pmReport = res.body<PMReport>()
                pmReport.logJson()
                return RequestState.Success(pmReport)
            } else {
                // For a non-2xx status, the HTTP status text becomes the error message.
                return RequestState.Error(res.status.description)
            }
        } catch (e: UnknownHostException) {
            // This catch must stay ahead of IOException, because UnknownHostException is a
            // subclass of it.
            return RequestState.Error("No internet connection")
        } catch (e: JsonConvertException) {
            return RequestState.Error("No data found")
        } catch (e: IOException) {
            return RequestState.Error("Server not responding")
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Log.e("processPostRequest", "processPostRequest: ", e)
            // A null exception message becomes the literal text "null".
            return RequestState.Error(e.message.toString())
        }
    }
    return RequestState.Error("No internet connection")
}
