/*
 * Posts a form-encoded request for an ND report and turns every outcome into a RequestState, so
 * callers get no exception from it. Connectivity is checked first; then the user's country, role
 * and employee ids, the date range and the type are sent. The response is read once as a generic
 * ResultDto to check visibility and success flags, and only then decoded again as NDReportDto.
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
import com.velsator.dashboard.data.dto.NDReportDto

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

internal suspend fun requestNdReport(
    client: HttpClient,
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String,
    type: Int
): RequestState<NDReportDto> {
    // With no network the request is never sent, and the same message as an unknown-host failure
    // is returned.
    if (ConnectivityObserver.isNetworkAvailable()) {
        try {
            val call = client.post(url) {
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(FormDataContent(parameters {
                    append("country_id", userBasicInfo.countryId)
                    append("role_id", userBasicInfo.roleId)
                    append("aemp_id", userBasicInfo.empId)
                    append("start_date", startDate)
                    append("end_date", endDate)
                    append("type", type)
                    // my_own is derived from type: type 1 sends 0, while any other type, for
                    // example 2, sends 1.
                    append("my_own", if (type == 1) 0 else 1)
                }))
            }

            if (call.status.isSuccess()) {
                val response = call.body<ResultDto>()
                // A showType of 0 takes priority over the success flags and returns a Restricted
                // error even when status is success.
                if (response.showType == 0) {
                    return RequestState.Error("Visibility Restricted", ErrorType.Restricted)
                }
                // Either the status string or the boolean flag is enough to count as success.
                if (response.status == "success" || response.success) {
                    return RequestState.Success(call.body<NDReportDto>().also {
                        it.logJson()
                    })
                } else {
                    return RequestState.Error(response.message)
                }
            } else {
                return RequestState.Error(call.status.description)
            }
        } catch (e: UnknownHostException) {
            return RequestState.Error("No internet connection")
        } catch (e: JsonConvertException) {
            return RequestState.Error("No data found")
        } catch (e: IOException) {
            return RequestState.Error("Server not responding")
        } catch (e: Exception) {
            Log.e("processPostRequest", "processPostRequest: ", e)
            // A null exception message becomes the text "null" through toString.
            return RequestState.Error(e.message.toString())
        }
    } else {
        return RequestState.Error("No internet connection")
    }
}
