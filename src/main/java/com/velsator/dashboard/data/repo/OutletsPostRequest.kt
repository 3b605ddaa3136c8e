/*
 * Sends one form-encoded POST for outlet data for a user, date range and search text, and returns
 * every outcome as a RequestState instead of throwing. OutletsFormParameters supplies the form
 * fields. The body is decoded first as ResultDto to read its status flags, and only when those
 * pass is it decoded again as OutletInfo. Network, parsing and other failures each map to a fixed
 * message.
 */
package com.velsator.dashboard.data.repo

import android.util.Log

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.dashboard.domain.model.OutletInfo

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

internal suspend inline fun postOutletsRequest(
    client: HttpClient,
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String,
    search: String?
): RequestState<OutletInfo> {
    // The check runs before any request is built, so an offline device gets an error without the
    // client being used.
    return if (!ConnectivityObserver.isNetworkAvailable()) {
        RequestState.Error(error = "No internet connection")
    } else {
        try {
            val response: HttpResponse = client.post(urlString = url) {
                contentType(ContentType.Application.FormUrlEncoded)

                // parameters() runs OutletsFormParameters against a fresh builder, so that class
                // decides which fields are sent and in what order.
                val formDataContent = FormDataContent(
                    parameters(
                        OutletsFormParameters(
                            userBasicInfo = userBasicInfo,
                            startDate = startDate,
                            endDate = endDate,
                            search = search
                        )
                    )
                )

                setBody(formDataContent)
            }
            if (response.status.isSuccess()) {
                val json: ResultDto = response.body()
                // The visibility check comes first, so showType 0 yields a Restricted error even
                // when status is "success".
                if (json.showType == 0) {
                    RequestState.Error(error = "Visibility Restricted", ErrorType.Restricted)
                } else if (json.status == "success" || json.success) {
                    val data = response.body<OutletInfo>()
                    data.logJson()
                    RequestState.Success(data = data)
                } else {
                    RequestState.Error(error = json.message)
                }
            } else {
                // A non-2xx reply reports only the HTTP reason phrase; for example, 404 gives "Not
                // Found".
                RequestState.Error(error = response.status.description)
            }
        } catch (e: UnknownHostException) {
            RequestState.Error(error = "No internet connection")
        } catch (e: JsonConvertException) {
            RequestState.Error(error = "No data found")
        } catch (e: IOException) {
            RequestState.Error(error = "Server not responding")
        } catch (e: Exception) {
            Log.e("processPostRequest", "processPostRequest: ", e)
            // toString() on a null message gives the text "null".
            RequestState.Error(error = e.message.toString())
        }
    }
}
