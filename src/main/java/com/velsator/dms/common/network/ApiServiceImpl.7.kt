/*
 * Wraps four form-POST endpoints behind ApiService. Each call builds form fields from the shared
 * `user` object plus its arguments, posts them through the injected HttpClient on the injected
 * dispatcher, and turns the outcome into a RequestState of the method's model. Nothing is cached
 * between calls. `user` is read at call time, so it must be populated before any fetch. The paths
 * are relative, so where requests go depends on how the injected client is configured.
 */
package com.velsator.dms.common.network

import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.model.SrVisitOrdersResponse
import com.velsator.dms.model.WeeklyReportResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

// Fetch functions for counter-sale outlets, SR visit orders, weekly reports and
// counter-sale products. Every request runs on the dispatcher and maps failures to RequestState.Error.
class ApiServiceImpl(
    private val ktorClient: HttpClient,
    private val dispatcher: CoroutineDispatcher
) : ApiService {

    override suspend fun fetchCounterSaleOutletList(
        page: Int,
        searchKey: String,
        srList: List<Int>,
        srRoutes: List<Int>,
        selectedDistributor: List<Int>
    ): RequestState<CounterSaleOutlet> = withContext(dispatcher) {
        try {
            // Only the page number travels in the query string; the filters and identity fields go
            // in the form body.
            val response = ktorClient.submitForm(
                url = "api/v3/getDMSSROutletList?page=$page",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.userId)
                    append("aemp_code", user.userName)
                    append("sr_list", srList)
                    append("sr_rout_list", srRoutes)
                    append("search_text", searchKey)
                    append("distributorList", selectedDistributor)
                }
            )
            // A non-2xx status returns the HTTP reason phrase as the message (a 404 yields "Not
            // Found") without reading the body.
            if (!response.status.isSuccess()) {
                return@withContext RequestState.Error(
                    response.status.description
                )
            }
            // Deserialization runs inside the try, so a body that doesn't match CounterSaleOutlet
            // also ends up as an Error through the catch below.
            return@withContext RequestState.Success(response.body<CounterSaleOutlet>())
        } catch (e: Exception) {
            // Network, timeout and parse exceptions all collapse into one Error whose text comes
            // from getErrorMessage.
            return@withContext RequestState.Error(getErrorMessage(e))
        }
    }

    override suspend fun fetchSrVisitOrders(): RequestState<SrVisitOrdersResponse> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/dealerOrderVisitSummary",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("emp_id", user.empId)
                    // dlrm_ids is sent only when the list is non-null, as the value's toString
                    // text. When it is null the field is left out entirely rather than sent empty.
                    user.dlrmIdList?.let { append("dlrm_ids", it.toString()) }
                })
            // This uses the same status-then-body rule as the outlet list: success deserializes,
            // and any other status returns the reason phrase.
            if (response.status.isSuccess()) {
                return@withContext RequestState.Success(response.body<SrVisitOrdersResponse>())
            } else {
                return@withContext RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            return@withContext RequestState.Error(
                getErrorMessage(e)
            )
        }
    }

    override suspend fun fetchWeeklyReport(): RequestState<WeeklyReportResponse> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/weeklyDealerOrderSummary",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    // No employee id is sent here, so the weekly summary is scoped only by country
                    // and, when present, the dealer ids.
                    user.dlrmIdList?.let { append("dlrm_ids", it.toString()) }
                })
            if (response.status.isSuccess()) {
                return@withContext RequestState.Success(response.body<WeeklyReportResponse>())
            } else {
                return@withContext RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            return@withContext RequestState.Error(
                getErrorMessage(e)
            )
        }
    }

    override suspend fun fetchCounterSaleProducts(
        srId: Int,
        srGroupId: Int,
        dealerId: Int
    ): RequestState<CounterSaleProduct> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/getProductCounterSale_DMS",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    // The three ids come from the caller, not from `user`; only country_id is
                    // taken from the shared user state.
                    append("sr_id", srId)
                    append("sr_group_id", srGroupId)
                    append("dlrm_id", dealerId)
                })
            if (response.status.isSuccess()) {
                return@withContext RequestState.Success(response.body<CounterSaleProduct>())
            } else {
                return@withContext RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            // Failures here are reported exactly like the other fetches, so callers can handle
            // every method's errors the same way.
            return@withContext RequestState.Error(
                getErrorMessage(e)
            )
        }
    }
}
