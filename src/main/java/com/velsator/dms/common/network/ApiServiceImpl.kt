/*
 * Fetches paged order-history lists from a remote API in three variants (undelivered, delivered
 * and cancelled) and wraps each outcome in RequestState. Each method switches to the injected
 * dispatcher, posts the same set of form fields to its own endpoint with the page number in the
 * query string, and decodes the body into OrderHistory on a 2xx status. Non-2xx statuses and any
 * thrown Exception become RequestState.Error, so callers branch on the result instead of catching.
 * The country and employee fields are read from the shared user object at each call, not passed
 * in.
 */
package com.velsator.dms.common.network

import com.velsator.core.user
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.toEnglishDateFormat
import com.velsator.dms.model.OrderHistory
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Requests here go only through ktorClient, and the injected dispatcher moves each call off the
 * caller's thread.
 */
class ApiServiceImpl @Inject constructor(
    private val ktorClient: HttpClient,
    private val doHttpClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {

    /**
     * Posts the filters as a form to the undelivered orders endpoint, so for currentPage 3 the URL
     * becomes api/v3/orders_dms?page=3.
     */
    override suspend fun fetchUndeliveredOrderHistory(
        startDate: String,
        endDate: String,
        srList: List<Int>,
        srRoutes: List<Int>,
        currentPage: Int,
        searchText: String,
        distributors: List<Int>
    ): RequestState<OrderHistory> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/orders_dms?page=$currentPage",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    // Both dates pass through toEnglishDateFormat first, so the server receives
                    // the converted strings rather than the raw input.
                    append("start_date", startDate.toEnglishDateFormat())
                    append("end_date", endDate.toEnglishDateFormat())
                    append("sr_list", srList)
                    append("sr_rout_list", srRoutes)
                    append("locale", Locale.getDefault())
                    append("search_text", searchText)
                    append("distributor_list", distributors)
                }
            )
            // isSuccess holds for statuses 200 to 299, and only then is the body decoded as
            // OrderHistory.
            if (response.status.isSuccess()) {
                val data: OrderHistory = response.call.body()
                RequestState.Success(data)
            } else {
                // The error text is the status description, typically "Not Found" for a 404.
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            // Network failures and body-decoding failures both land here and are turned into a
            // message by getErrorMessage.
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * Sends the same form fields as the undelivered request, but to the delivery-orders endpoint.
     * In this signature currentPage and searchText come before the lists, unlike in
     * fetchUndeliveredOrderHistory, so positional callers must follow each method's own order.
     */
    override suspend fun fetchDeliveredOrderHistory(
        startDate: String,
        endDate: String,
        currentPage: Int,
        searchText: String,
        srList: List<Int>,
        srRoutes: List<Int>,
        distributors: List<Int>
    ): RequestState<OrderHistory> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/delivery-orders_dms?page=$currentPage",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("start_date", startDate.toEnglishDateFormat())
                    append("end_date", endDate.toEnglishDateFormat())
                    append("locale", Locale.getDefault())
                    append("search_text", searchText)
                    append("sr_list", srList)
                    append("sr_rout_list", srRoutes)
                    append("distributor_list", distributors)
                }
            )
            if (response.status.isSuccess()) {
                val data: OrderHistory = response.call.body()
                RequestState.Success(data)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * In this cancelled-orders variant, searchTextCancelled goes under the same search_text key
     * and routeList under sr_rout_list. The server therefore sees identical field names across all
     * three calls.
     */
    override suspend fun fetchCancelledOrderHistory(
        startDate: String,
        endDate: String,
        currentPage: Int,
        searchTextCancelled: String,
        srList: List<Int>,
        routeList: List<Int>,
        distributorList: List<Int>
    ): RequestState<OrderHistory> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/CancelOrders_dms?page=$currentPage",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("start_date", startDate.toEnglishDateFormat())
                    append("end_date", endDate.toEnglishDateFormat())
                    append("locale", Locale.getDefault())
                    append("search_text", searchTextCancelled)
                    append("sr_list", srList)
                    append("sr_rout_list", routeList)
                    append("distributor_list", distributorList)
                }
            )
            if (response.status.isSuccess()) {
                val data: OrderHistory = response.call.body()
                RequestState.Success(data)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    companion object {
        const val RESPONSE_CODE_CLIENT_ERROR = "4000"
        const val RESPONSE_CODE_SERVER_ERROR = "5000"
        const val RESPONSE_CODE_SUCCESS = "2000"
    }

}
