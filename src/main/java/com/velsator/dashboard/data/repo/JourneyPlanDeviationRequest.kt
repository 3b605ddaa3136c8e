/*
 * Posts a form-encoded journey plan deviation query and turns every outcome, including failures,
 * into a RequestState rather than throwing. The network check runs first. The response body is
 * then read as a ResultDto to decide visibility and success, and read again as
 * JourneyPlanDeviation only when it passed. Exceptions map to fixed messages by type.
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
import com.velsator.dashboard.domain.model.JourneyPlanDeviation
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

suspend fun processJourneyPlanDeviationRequest(
    client: HttpClient,
    url: String,
    userBasicInfo: UserBasicInfo,
    type: Int,
    startDate: String,
    endDate: String
): RequestState<JourneyPlanDeviation> {
    // Returns before any request is built, so offline calls never reach the client.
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
                append("type", type)
                // my_own is the inverse of type: type 1 sends 0, and any other type (for example
                // 2) sends 1.
                append("my_own", if (type == 1) 0 else 1)
                append("start_date", startDate)
                append("end_date", endDate)
            }))
        }

        if (response.status.isSuccess()) {
            val resultDto = response.body<ResultDto>()
            // The showType check comes first, so a reply with showType 0 is an error even when its
            // status says success.
            if (resultDto.showType == 0) {
                RequestState.Error("Visibility Restricted", ErrorType.Restricted)
            } else if (resultDto.status == "success" || resultDto.success) {
                // Reads the same response body a second time, now as the full model.
                val journeyPlanDeviation = response.body<JourneyPlanDeviation>()
                journeyPlanDeviation.logJson()
                RequestState.Success(journeyPlanDeviation)
            } else {
                RequestState.Error(resultDto.message)
            }
        } else {
            RequestState.Error(response.status.description)
        }

    } catch (ex: UnknownHostException) {
        // UnknownHostException is a subclass of IOException, so its handler must stay ahead of the
        // IOException one for this message to be returned.
        RequestState.Error("No internet connection")
    } catch (ex: JsonConvertException) {
        // A body that cannot be converted into either type is reported as no data.
        RequestState.Error("No data found")
    } catch (ex: IOException) {
        RequestState.Error("Server not responding")
    } catch (e: Exception) {
        Log.e("processPostRequest", "processPostRequest: ", e)
        // Only unexpected exceptions are logged, and toString turns a null message into the text
        // "null".
        RequestState.Error(e.message.toString())
    }
}
