/*
 * Posts a form-encoded request with the user's ids and a date to the given URL and turns the
 * outcome into a RequestState holding either the extended summary or an error message. execute
 * checks connectivity first, then lets TimelineOrderParams fill the form, sends the POST and reads
 * the body as ResultDto to decide the result before reading it again as SummaryInfoExtended. Every
 * exception is caught and mapped to a message, so callers only ever get a RequestState back.
 */
package com.velsator.dashboard.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.navigation.model.UserBasicInfo
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.dashboard.domain.model.SummaryInfoExtended
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import java.net.UnknownHostException

class TimelineOrderInfoRequest(
    private val client: HttpClient,
    private val url: String,
    private val userBasicInfo: UserBasicInfo,
    private val timelineDate: String
) {
    suspend fun execute(): RequestState<SummaryInfoExtended> {
        // When offline no request is made, and the message matches the one for an unresolved host
        // below.
        if (!ConnectivityObserver.isNetworkAvailable())
            return RequestState.Error("No internet connection")
        return try {
            val builder = HttpRequestBuilder()
            builder.url(url)
            builder.contentType(ContentType.Application.FormUrlEncoded)
            // TimelineOrderParams is a (ParametersBuilder) -> Unit, so parameters() runs it to
            // build the form fields.
            builder.setBody(FormDataContent(parameters(TimelineOrderParams(userBasicInfo, timelineDate))))
            builder.method = HttpMethod.Post
            val response: HttpResponse = HttpStatement(builder, client).execute()
            if (response.status.isSuccess()) {
                val resultDto = response.body<ResultDto>()
                // A showType of 0 wins over any success flag and gives a Restricted error;
                // otherwise a status of "success" or a true success flag decodes the body as
                // SummaryInfoExtended and logs it.
                if (resultDto.showType == 0) RequestState.Error(
                    "Visibility Restricted",
                    ErrorType.Restricted
                )
                else if (resultDto.status == "success" || resultDto.success) RequestState.Success(
                    response.body<SummaryInfoExtended>().also { it.logJson() })
                else RequestState.Error(resultDto.message)
            } else RequestState.Error(response.status.description)
        } catch (e: UnknownHostException) {
            // UnknownHostException is an IOException, so this catch has to stay ahead of the
            // IOException one to keep its own message.
            RequestState.Error("No internet connection")
        } catch (e: JsonConvertException) {
            // A body that fails to decode as either type ends here.
            RequestState.Error("No data found")
        } catch (e: IOException) {
            RequestState.Error("Server not responding")
        } catch (e: Exception) {
            Log.e("processPostRequest", "processPostRequest: ", e)
            // A null exception message becomes the text "null".
            RequestState.Error(e.message.toString())
        }
    }
}
