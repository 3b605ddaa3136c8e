/*
 * Posts the given form-encoded parameters to the dashboard order summary endpoint on the IO
 * dispatcher and turns the outcome into a RequestState. The body is read first as a ResultDto to
 * check the visibility and success flags, and only then as SummaryInfoExtended for the Success
 * payload. Every failure path, including thrown exceptions, becomes RequestState.Error with a
 * message.
 */
package com.velsator.dashboard.data.repo

import android.util.Log
import com.velsator.core.data.dto.ResultDto
import com.velsator.core.domain.ErrorType
import com.velsator.core.domain.RequestState
import com.velsator.core.network.ConnectivityObserver
import com.velsator.core.utils.logJson
import com.velsator.dashboard.domain.model.SummaryInfoExtended
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardRepoImpl.requestUserOrderExpDelSummary(parameters: Parameters): RequestState<SummaryInfoExtended> {
    return withContext(Dispatchers.IO) {

        // Checked before any request, so an offline call returns Error without using the client.
        if (!ConnectivityObserver.isNetworkAvailable()) return@withContext RequestState.Error("No internet connection")
        try {
            val response = ktorClient.post("/api/v3/dashboard/userOrderExpDelSummery") {
                contentType(ContentType.Application.FormUrlEncoded)
                setBody(FormDataContent(parameters))
            }
            // Non-2xx responses skip decoding and return Error with the HTTP status description.
            if (response.status.isSuccess()) {
                val resp: ResultDto = response.body()
                // A showType of 0 returns the restricted error before the success flags are looked
                // at.
                if (resp.showType == 0)
                    return@withContext RequestState.Error(
                        error = "Visibility Restricted",
                        errorType = ErrorType.Restricted
                    )

                // Either a "success" status string or a true success flag counts as success.
                val isSuccess = resp.status == "success" || resp.success
                if (!isSuccess)
                    return@withContext RequestState.Error(error = resp.message)

                //data
                val userOrderSummaryDTO: SummaryInfoExtended = response.body()
                userOrderSummaryDTO.logJson()

                RequestState.Success(userOrderSummaryDTO)

            } else RequestState.Error(response.status.description)

        } catch (e: UnknownHostException) {
            // This catch sits before the IOException one because UnknownHostException is a
            // subclass of it; in the other order the lookup failure would be reported as "Server
            // not responding".
            return@withContext RequestState.Error("No internet connection")
        } catch (e: JsonConvertException) {
            return@withContext RequestState.Error("No data found")
        } catch (e: IOException) {
            return@withContext RequestState.Error("Server not responding")
        } catch (e: Exception) {
            Log.e("processPostRequest", "processPostRequest: ", e)
            // If the exception has no message, toString on the null yields the text "null".
            return@withContext RequestState.Error(e.message.toString())
        }

    }
}
