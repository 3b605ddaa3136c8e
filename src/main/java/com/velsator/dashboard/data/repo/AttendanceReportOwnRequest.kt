/*
 * Posts one employee's attendance-report query to the given URL as a form and turns the outcome
 * into a RequestState. The user's country, role and employee ids plus the date range make up the
 * form body. A successful HTTP reply is first checked through the shared result envelope, which
 * can restrict visibility or report failure, and only then decoded as the report. Every network or
 * parsing failure ends as an error state with a short message instead of a thrown exception.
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
import com.velsator.dashboard.data.dto.AttendanceReportDto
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

internal suspend fun processAttendanceReportOwn(
    client: HttpClient,
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String
): RequestState<AttendanceReportDto> {
    // Connectivity is checked before any request is built, so offline calls return at once without
    // using the client.
    if (!ConnectivityObserver.isNetworkAvailable())
        return RequestState.Error("No internet connection")
    return try {
        val response = client.post {
            url(url)
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(FormDataContent(parameters {
                append("country_id", userBasicInfo.countryId)
                append("role_id", userBasicInfo.roleId)
                append("aemp_id", userBasicInfo.empId)
                append("start_date", startDate)
                append("end_date", endDate)
            }))
        }
        if (response.status.isSuccess()) {
            // The body is read first as the common result envelope, then as the report itself
            val resultDto = response.body<ResultDto>()
            // A showType of 0 overrides any success flag and tags the error as Restricted.
            if (resultDto.showType == 0) {
                return RequestState.Error("Visibility Restricted", ErrorType.Restricted)
            }
            // Either the status text or the boolean flag is enough to count as success.
            if (resultDto.status == "success" || resultDto.success) {
                val dto = response.body<AttendanceReportDto>()
                dto.logJson()
                RequestState.Success(dto)
            } else
                RequestState.Error(resultDto.message)
        } else {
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
        // A null exception message becomes the literal text null.
        RequestState.Error(e.message.toString())
    }
}
