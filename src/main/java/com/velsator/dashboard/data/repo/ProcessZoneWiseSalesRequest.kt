/*
 * Sends a form-encoded POST for zone-wise sales between two dates and turns every outcome into a
 * RequestState. The network check runs first, so no request is made while offline.
 * ZoneWiseSalesParameters fills the form fields from the user info and the date range. When the
 * HTTP status is successful, the response is first read as a ResultDto envelope and then read
 * again as ZoneWiseSales. Thrown exceptions become fixed error messages.
 */
package com.velsator.dashboard.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.dashboard.domain.model.ZoneWiseSales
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

suspend fun processZoneWiseSalesRequest(
    client: HttpClient,
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String
): RequestState<ZoneWiseSales> {
    if (ConnectivityObserver.isNetworkAvailable()) {
        return try {
            val response = client.post {
                url(url)
                contentType(ContentType.Application.FormUrlEncoded)
                // The parameters instance is passed as the builder block, so its invoke fills in
                // the form fields.
                setBody(
                    FormDataContent(
                        parameters(
                            ZoneWiseSalesParameters(
                                userBasicInfo = userBasicInfo,
                                startDate = startDate,
                                endDate = endDate
                            )
                        )
                    )
                )
            }
            if (response.status.isSuccess()) {
                val resultDto = response.body<ResultDto>()
                // A showType of 0 returns a Restricted error here, before the status or success
                // flags are checked.
                if (resultDto.showType == 0) {
                    RequestState.Error("Visibility Restricted", ErrorType.Restricted)
                } else {
                    // Either check is enough: a status of "success" or a success value of true.
                    if (resultDto.status == "success" || resultDto.success) {
                        val result = response.body<ZoneWiseSales>()
                        result.logJson()
                        RequestState.Success(result)
                    } else {
                        RequestState.Error(resultDto.message)
                    }
                }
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
            // If the exception has no message, the returned text is "null".
            RequestState.Error(e.message.toString())
        }
    } else {
        return RequestState.Error("No internet connection")
    }
}
