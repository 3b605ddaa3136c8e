/*
 * Sends an outlet summary query as a form-encoded POST and turns the outcome into a RequestState.
 * Connectivity is checked before any call. On an HTTP success the body is read first as a
 * ResultDto to gate the result on its visibility and status flags, and only then decoded as T.
 * Each kind of exception maps to its own error message.
 */
package com.velsator.dashboard.data.repo

import android.util.Log

import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.dashboard.data.dto.OutletSummaryDto

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException

import java.io.IOException
import java.net.UnknownHostException

suspend inline fun <reified T> HttpClient.processOutletSummaryRequest(
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String
): RequestState<T> {
    if (!ConnectivityObserver.isNetworkAvailable()) {
        return RequestState.Error(error = "No internet connection")
    }
    return try {
        val response: HttpResponse = post {
            url(urlString = url)
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                FormDataContent(
                    parameters(
                        OutletSummaryParameters(
                            userBasicInfo, startDate, endDate
                        )
                    )
                )
            )
        }
        // Non-2xx responses skip body parsing and report the status description.
        if (response.status.isSuccess()) {

            val responseObj: ResultDto = response.body()

            // A showType of 0 overrides any success flags and yields a Restricted error.
            if (responseObj.showType == 0)
                RequestState.Error(
                    error = "Visibility Restricted",
                    errorType = ErrorType.Restricted
                )
            else {
                // Either flag can signal success: status "fail" with success true still falls
                // through to the Success branch.
                if (
                    responseObj.status != "success" &&
                    !responseObj.success
                )
                    RequestState.Error(error = responseObj.message)
                else
                    RequestState.Success(data = response.body<T>().also { it.logJson() })
            }
        } else {
            RequestState.Error(error = response.status.description)
        }
    } catch (e: UnknownHostException) {
        // UnknownHostException is an IOException, so this catch must stay above the IOException
        // one to keep its own message.
        RequestState.Error(error = "No internet connection")
    } catch (e: JsonConvertException) {
        // A body that cannot be converted to ResultDto or T ends here.
        RequestState.Error(error = "No data found")
    } catch (e: IOException) {
        RequestState.Error(error = "Server not responding")
    } catch (e: Exception) {
        Log.e("processPostRequest", "processPostRequest: ", e)
        // A null exception message becomes the text "null".
        RequestState.Error(error = e.message.toString())
    }
}
