/*
 * Sends a user summary search as a form-encoded POST and turns every outcome except cancellation
 * into a RequestState. Connectivity is checked before any request is built. On an HTTP success,
 * the body is read first as a generic ResultDto envelope to decide visibility and success, and
 * only then as the full UserSummaryDto. Each failure becomes an Error carrying a short message
 * instead of a thrown exception.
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
import com.velsator.dashboard.data.dto.UserSummaryDto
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
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun searchUserSummaryRequest(
    client: HttpClient,
    url: String,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String,
    search: String,
): RequestState<UserSummaryDto> {

    // An offline device never reaches the client and gets the same message as an unresolved host.
    if (ConnectivityObserver.isNetworkAvailable()) {
        try {
            // Form-encoded POST request
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.contentType(ContentType.Application.FormUrlEncoded)
            builder.setBody(
                FormDataContent(
                    parameters {
                        append("country_id", userBasicInfo.countryId)
                        append("role_id", userBasicInfo.roleId)
                        append("aemp_id", userBasicInfo.empId)
                        append("start_date", startDate)
                        append("end_date", endDate)
                        append("search_text", search)
                    }
                )
            )
            builder.method = HttpMethod.Post
            val statement = HttpStatement(builder, client).execute()
            // A non-2xx status returns its reason phrase without reading the body; for example,
            // 404 gives "Not Found".
            if (statement.status.isSuccess()) {
                val resultDto: ResultDto = statement.body()
                // A showType of 0 outranks any success flag and is tagged ErrorType.Restricted, so
                // callers can tell it apart from other errors.
                if (resultDto.showType != 0) {
                    // Either the status string or the boolean flag is enough; otherwise the
                    // server's own message is returned.
                    if (resultDto.status == "success" || resultDto.success) {
                        // If the same response does not fit UserSummaryDto, a JsonConvertException
                        // is thrown and reported as "No data found".
                        val response: UserSummaryDto = statement.body()
                        response.logJson()
                        return RequestState.Success(response)
                    } else {
                        return RequestState.Error(resultDto.message)
                    }
                } else {
                    return RequestState.Error(
                        "Visibility Restricted",
                        ErrorType.Restricted
                    )
                }
            } else {
                return RequestState.Error(statement.status.description)
            }
        } catch (e: UnknownHostException) {
            return RequestState.Error("No internet connection")
        } catch (e: JsonConvertException) {
            return RequestState.Error("No data found")
        } catch (e: IOException) {
            return RequestState.Error("Server not responding")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("processPostRequest", "processPostRequest: ", e)
            return RequestState.Error(e.message.toString())
        }
    } else {
        return RequestState.Error("No internet connection")
    }
}
