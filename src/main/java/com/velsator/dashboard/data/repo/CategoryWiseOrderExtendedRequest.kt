/*
 * Posts the user's identity, a report type and an optional date range as a form to the given URL,
 * and turns the reply into a RequestState for the category-wise extended order data. Connectivity
 * is checked first, then the HTTP status, then a generic result envelope. Only on success is the
 * same response read a second time as the typed payload. Exceptions become Error states with short
 * messages.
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
import com.velsator.dashboard.data.dto.CategoryOrderExtendedDto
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

internal suspend fun HttpClient.requestCategoryWiseOrderExtended(
    url: String, userBasicInfo: UserBasicInfo, type: Int, startDate: String?, endDate: String?
): RequestState<CategoryOrderExtendedDto> {
    if (!ConnectivityObserver.isNetworkAvailable()) {
      return RequestState.Error("No internet connection")
    }
    return  try {
        val statement = post {
            url(url)
            contentType(ContentType.Application.FormUrlEncoded)
            setBody(
                FormDataContent(
                    parameters {
                        append("country_id",userBasicInfo.countryId)
                        append("role_id",userBasicInfo.roleId)
                        append("aemp_id", userBasicInfo.empId)
                        append("type", type)
                        // The my_own flag is the reverse of the type-1 check: type 1 sends 0, and
                        // any other type, such as 2, sends 1.
                        append("my_own", if (type == 1) 0 else 1)
                        append("start_date", startDate)
                        append("end_date", endDate)
                    }
                )
            )
        }

        if (!statement.status.isSuccess()) {
            return RequestState.Error(statement.status.description)
        }

        // The response is first read as the generic result envelope, then as the typed payload
        val resultDto = statement.body<ResultDto>()
        // The restriction check runs before the success check, so a reply with showType 0 reports
        // Restricted even if its status says success.
        if (resultDto.showType == 0) {
            return RequestState.Error("Visibility Restricted", ErrorType.Restricted)
        }
        // Either the status string "success" or the boolean success flag is enough to accept the
        // reply.
        if (resultDto.status == "success" || resultDto.success) {
            val dto = statement.body<CategoryOrderExtendedDto>()
            dto.logJson()
            return RequestState.Success(dto)
        }
        RequestState.Error(resultDto.message)
    }catch (e: Exception) {
        // UnknownHostException is an IOException, so it must be matched first, or it would be
        // reported as "Server not responding".
        when (e) {
            is UnknownHostException -> RequestState.Error("No internet connection")
            is JsonConvertException -> RequestState.Error("No data found")
            is IOException -> RequestState.Error("Server not responding")
            else -> {
                // Only unexpected exceptions are logged. If e.message is null, the error text
                // becomes "null".
                Log.e("processPostRequest", "processPostRequest: ", e)
                RequestState.Error(e.message.toString())
            }
        }
    }
}
