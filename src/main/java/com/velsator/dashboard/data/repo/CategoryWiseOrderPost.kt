/*
 * Posts a form-encoded request for category-wise order data, built from the user's info, the
 * report type and a date range, and turns the outcome into a RequestState. Connectivity is checked
 * before any request is built. The response is first decoded as a ResultDto to choose between
 * restricted, success and failure, and only on success decoded again as CategoryOrderDto.
 * Exceptions thrown while sending or decoding end as RequestState.Error.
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
import com.velsator.dashboard.data.dto.CategoryOrderDto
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

internal suspend fun categoryWiseOrderPost(
    client: HttpClient, url: String, userBasicInfo: UserBasicInfo, type: Int,
    startDate: String, endDate: String,
): RequestState<CategoryOrderDto> {
    if (!ConnectivityObserver.isNetworkAvailable()) {
        return RequestState.Error("No internet connection")
    }
    return try {
        val request = HttpRequestBuilder().apply {
            url(url)
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                FormDataContent(
                    parameters {
                        append("country_id", userBasicInfo.countryId)
                        append("role_id", userBasicInfo.roleId)
                        append("aemp_id", userBasicInfo.empId)
                        append("type", type)
                        // my_own is derived from type: type 1 sends 0, and any other value, such
                        // as 2, sends 1.
                        append("my_own", if (type == 1) 0 else 1)
                        append("start_date", startDate)
                        append("end_date", endDate)
                    }
                )
            )
            method = HttpMethod.Post
        }
        val response = HttpStatement(request, client).execute()
        if (response.status.isSuccess()) {
            val result = response.body<ResultDto>()
            // showType 0 is checked first, so a restricted response returns ErrorType.Restricted
            // even when its status is "success".
            if (result.showType == 0) {
                RequestState.Error("Visibility Restricted", ErrorType.Restricted)
            } else if (result.status == "success" || result.success) {
                val responseBody = response.body<CategoryOrderDto>()
                responseBody.logJson()
                RequestState.Success(responseBody)
            } else {
                RequestState.Error(result.message)
            }
        } else {
            // Non-2xx statuses, such as 404, report only the status description as the message.
            RequestState.Error(response.status.description)
        }
    } catch (e: UnknownHostException) {
        RequestState.Error("No internet connection")
    } catch (e: JsonConvertException) {
        RequestState.Error("No data found")
    } catch (e: IOException) {
        RequestState.Error("Server not responding")
    } catch (e: Exception) {
        Log.e("processPostRequest", "processPostRequest: ", e)
        // When e.message is null, toString() yields the text "null" as the error message.
        RequestState.Error(e.message.toString())
    }
}
