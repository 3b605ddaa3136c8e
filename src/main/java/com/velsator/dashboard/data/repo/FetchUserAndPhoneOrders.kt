/*
 * Fetches a user's order history for a date range from two sources at once and returns both lists
 * together. One form body holds the country, role and employee ids and the two dates, and both
 * requests share it. fetchUserOrders runs alongside a form-encoded POST. The POST response is
 * checked for HTTP status, visibility and success flags before it is decoded in full, and each
 * entry's items are then rebuilt with itemsWithDate. The result is a Pair only when both calls
 * succeed; any other outcome becomes one generic error.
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
import com.velsator.dashboard.domain.itemsWithDate
import com.velsator.dashboard.domain.model.UserOrderHistory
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

suspend fun DashboardRepoImpl.fetchUserAndPhoneOrders(
    userBasicInfo: UserBasicInfo,
    startDate: String,
    endDate: String
): RequestState<Pair<List<UserOrderHistory.Data>, List<UserOrderHistory.Data>>> {
    // Both async children belong to this scope. An exception that escapes one of them cancels the
    // other and is rethrown from here.
    return coroutineScope {
        // The form is built once and only read afterwards, so both concurrent requests send the
        // same fields.
        val formData = parameters {
            append("country_id", userBasicInfo.countryId)
            append("role_id", userBasicInfo.roleId)
            append("aemp_id", userBasicInfo.empId)
            append("start_date", startDate)
            append("end_date", endDate)
        }

        // This starts right away and runs concurrently with the POST below until the awaits.
        val userOrdersJob = async { fetchUserOrders(formData) }
        val phoneOrdersJob = async {
            // Form-encoded POST on the IO dispatcher, mapping failures to error states
            val postResult: RequestState<UserOrderHistory> = withContext(Dispatchers.IO) {
                // Without a network, this returns an Error without building or sending any
                // request.
                if (!ConnectivityObserver.isNetworkAvailable()) {
                    return@withContext RequestState.Error("No internet connection")
                }
                try {
                    val response: HttpResponse = HttpStatement(
                        HttpRequestBuilder().apply {
                            url("/api/v3/dashboard/userWisePhoneOrderHistory")
                            contentType(ContentType.Application.FormUrlEncoded)
                            setBody(FormDataContent(formData))
                            method = HttpMethod.Post
                        },
                        ktorClient
                    ).execute()
                    // A non-2xx status returns its description text as the error message.
                    if (!response.status.isSuccess()) {
                        return@withContext RequestState.Error(response.status.description)
                    }
                    // The response is first decoded as the generic ResultDto envelope. The full
                    // UserOrderHistory model is decoded only after the envelope checks pass.
                    val resultDto = response.body<ResultDto>()
                    // A showType of 0 is tagged ErrorType.Restricted, so callers can tell it apart
                    // from ordinary failures.
                    if (resultDto.showType == 0) {
                        return@withContext RequestState.Error("Visibility Restricted", ErrorType.Restricted)
                    }
                    // This fails only when both signals are negative. Either status "success" or
                    // success = true is enough to continue.
                    if (resultDto.status != "success" && !resultDto.success) {
                        return@withContext RequestState.Error(resultDto.message)
                    }
                    val history = response.body<UserOrderHistory>()
                    history.logJson()
                    RequestState.Success(history)
                } catch (e: UnknownHostException) {
                    RequestState.Error("No internet connection")
                } catch (e: JsonConvertException) {
                    RequestState.Error("No data found")
                } catch (e: IOException) {
                    RequestState.Error("Server not responding")
                } catch (e: Exception) {
                    Log.e("processPostRequest", "processPostRequest: ", e)
                    RequestState.Error(e.message.toString())
                }
            }
            when (val result = postResult) {
                is RequestState.Success -> {
                    // A null data list becomes an empty list that still counts as Success.
                    val updatedData = result.data.data?.map { it.copy(items = it.itemsWithDate) } ?: emptyList()
                    RequestState.Success(updatedData)
                }

                is RequestState.Error -> result

                is RequestState.Loading -> RequestState.Loading

                is RequestState.Idle -> RequestState.Idle
            }
        } // Runs in parallel

        // Wait for both API calls to finish
        val userOrders = userOrdersJob.await()
        val phoneOrders = phoneOrdersJob.await()

        return@coroutineScope if (listOf(userOrders, phoneOrders).count { it is RequestState.Success } == 2) {
            RequestState.Success(
                Pair(
                    (userOrders as RequestState.Success).data,
                    (phoneOrders as RequestState.Success).data
                )
            )
        } else {
            RequestState.Error("Order data not found")
        }
    }
}
