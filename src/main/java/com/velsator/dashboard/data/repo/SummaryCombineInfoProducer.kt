/*
 * Builds a dashboard summary by sending three requests at the same time with one shared set of
 * form parameters, then forwarding each outcome into a producer channel as a RequestState.
 * collectSummaryCombineInfo starts the three fetches as async children and hands each Deferred to
 * its own sender coroutine. It then closes the channel once all three are sent. The coverage fetch
 * is written here: it checks connectivity, posts the form, checks the ResultDto wrapper and only
 * then decodes the coverage payload.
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
import com.velsator.dashboard.domain.model.UserCoverageInfo
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import io.ktor.serialization.JsonConvertException
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Results can reach the channel in any order, because each sender waits only on its own Deferred.
 * This function returns only after the channel is closed or the producer is cancelled.
 */
internal suspend fun ProducerScope<RequestState<*>>.collectSummaryCombineInfo(
    repo: DashboardRepoImpl,
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String,
) {
    // Single shared form parameters map — reused across all 3 calls
    val requestParams = parameters {
        append("country_id", userBasicInfo.countryId)
        append("role_id", userBasicInfo.roleId)
        append("aemp_id", userBasicInfo.empId)
        append("start_date", startDate)
        append("end_date", endDate)
    }

    // Three concurrent async calls launched inside this producer's scope
    val summaryInfo = async { repo.loadSummaryInfo(requestParams, startDate, endDate) }
    val summaryInfoExtended = async { repo.requestUserOrderExpDelSummary(requestParams) }
    val userCoverageInfo = async { fetchUserCoverageInfo(repo, requestParams) }

    // Three independent launchers, each forwarding one result to the producer
    val sentSummaryInfo = CoroutineScope(Dispatchers.IO).launch { sendSummaryInfo(summaryInfo) }
    val sentSummaryInfoExtended = CoroutineScope(Dispatchers.IO).launch { sendSummaryInfoExtended(summaryInfoExtended) }
    val sentUserCoverageInfo = CoroutineScope(Dispatchers.IO).launch { sendUserCoverageInfo(userCoverageInfo) }

    // Once all three results are sent the channel is closed, so the stream completes
    joinAll(sentSummaryInfo, sentSummaryInfoExtended, sentUserCoverageInfo)
    close()
    // Keep producer alive until the channel is closed
    awaitClose()
}

// Posts the form to the coverage endpoint and maps the response or failure to a RequestState
private suspend fun fetchUserCoverageInfo(
    repo: DashboardRepoImpl,
    requestParams: Parameters,
): RequestState<UserCoverageInfo> = withContext<RequestState<UserCoverageInfo>>(Dispatchers.IO) {
    // An offline device is reported before any request is built. The same message is used below
    // when the host cannot be resolved.
    if (!ConnectivityObserver.isNetworkAvailable()) {
        return@withContext RequestState.Error("No internet connection")
    }
    try {
        val builder = HttpRequestBuilder()
        builder.url("/api/v3/dashboard/converageNonCoverageSubCategory")
        builder.contentType(ContentType.Application.FormUrlEncoded)
        builder.setBody(FormDataContent(requestParams))
        builder.method = HttpMethod.Post
        val response = HttpStatement(builder, repo.ktorClient).execute()
        // A non-2xx status returns its description without reading the body.
        if (!response.status.isSuccess()) {
            return@withContext RequestState.Error(response.status.description)
        }
        val result = response.body<ResultDto>()
        // Restriction is checked before the success flags, so a showType of 0 gives a Restricted
        // error even when the call otherwise succeeded.
        if (result.showType == 0) {
            return@withContext RequestState.Error("Visibility Restricted", ErrorType.Restricted)
        }
        // Either success signal is enough to go on: status "failed" with success true passes. Only
        // a status other than "success" together with success false returns the server message.
        if (result.status != "success" && !result.success) {
            return@withContext RequestState.Error(result.message)
        }
        // The same response is decoded a second time, now as the coverage model. A mismatch raises
        // JsonConvertException and becomes "No data found".
        val coverageInfo = response.body<UserCoverageInfo>()
        coverageInfo.logJson()
        RequestState.Success(coverageInfo)
    } catch (e: UnknownHostException) {
        // UnknownHostException is an IOException, so this catch must stay above the IOException
        // one, or lookup failures would report "Server not responding".
        RequestState.Error("No internet connection")
    } catch (e: JsonConvertException) {
        RequestState.Error("No data found")
    } catch (e: IOException) {
        RequestState.Error("Server not responding")
    } catch (e: Exception) {
        // Any other failure is logged with its stack trace and returned as its message text.
        Log.e("processPostRequest", "processPostRequest: ", e)
        RequestState.Error(e.message.toString())
    }
}
