/*
 * Sends form-encoded POST requests to a server to reverse bounced orders, record deliveries,
 * search dealers and cancel orders. Each method moves to the injected dispatcher and builds its
 * form, which always starts with the current user's country and employee ids and ends with the
 * default locale. It then submits the form through the shared Ktor client and turns the outcome
 * into a RequestState. A 2xx status gives Success with the decoded body; any other status, or any
 * thrown exception, gives Error with a message.
 */
package com.velsator.dms.common.network

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.toDateServer
import com.velsator.dms.model.OrderCancel
import com.velsator.dms.model.SearchedDealer
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps no per-call state of its own; the sender identity is read from the shared user object at
 * call time, so each request reflects whoever is logged in when it runs.
 */
class ApiServiceImpl(val ktorClient: HttpClient, private val dispatcher: CoroutineDispatcher) : ApiService {


    override suspend fun reverseOrders(lineData: String): RequestState<UploadResponse> {
        // Runs the request and the body decoding on the injected dispatcher, so callers may call
        // this from any coroutine context.
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/PushOrderToDMS_Bounced_Reverse",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("up_emp_id", user.empId)
                        append("line_data", lineData)
                        // The default locale is read on every request, so a locale change applies
                        // from the next call onward.
                        append("locale", Locale.getDefault())
                    },
                )
                // isSuccess accepts codes 200 to 299; a 404, for example, skips decoding and
                // returns Error carrying the status description, such as "Not Found".
                if (response.status.isSuccess()) {
                    val data = response.body<UploadResponse>()
                    RequestState.Success(data)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (ex: Exception) {
                // Connection failures and body decoding failures both end here, so callers only
                // ever receive a RequestState, never an exception.
                RequestState.Error(ex.getErrorMessage())
            }
        }
    }


    override suspend fun submitDelivery(
        dealerId: Int,
        newDealerId: Int,
        lineData: String,
        orderDate: String,
        imagePath: String,
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/tele/order-delivery",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        // This endpoint takes the employee id under SR_ID, while the other
                        // endpoints use up_emp_id, user_id or emp_id; each key must match what its
                        // endpoint expects.
                        append("SR_ID", user.empId)
                        append("order_date", orderDate)
                        append("image_path", imagePath)
                        // The delivery date is stamped from the device clock when the request is
                        // built, unlike order_date, which the caller supplies.
                        append(
                            "delivery_date",
                            System.currentTimeMillis().toDateServer()
                        )
                        append("dealerId", dealerId)
                        append("newDealerId", newDealerId)
                        append("invoice_wise_delivery", lineData)
                        append("locale", Locale.getDefault())
                    },
                )
                if (response.status.isSuccess()) {
                    val data = response.body<UploadResponse>()
                    RequestState.Success(data)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (ex: Exception) {
                RequestState.Error(ex.getErrorMessage())
            }
        }
    }

    override suspend fun dealerSearch(
        agentId: Int,
        agentSalesGroupId: Int,
        orderId: Int,
        searchQuery: String,
    ): RequestState<SearchedDealer> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/tele/dealer-search",
                    formParameters = parameters {
                        // The dealer search is scoped by the agent, the agent's sales group and
                        // the order, in addition to the free-text query.
                        append("country_id", user.countryId)
                        append("user_id", user.empId)
                        append("agent_id", agentId)
                        append("agent_slgp_id", agentSalesGroupId)
                        append("order_id", orderId)
                        append("search_query", searchQuery)
                        append("locale", Locale.getDefault())
                    },
                )
                if (response.status.isSuccess()) {
                    val data = response.body<SearchedDealer>()
                    RequestState.Success(data)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (ex: Exception) {
                RequestState.Error(ex.getErrorMessage())
            }
        }
    }

    override suspend fun cancelOrder(orderNo: String, reasonId: Int): RequestState<OrderCancel> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v1/preOrderCancel",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        // Only the cancel request sends the user's role id.
                        append("role_id", user.roleId)
                        // The order number is passed as a string under the order_id key.
                        append("order_id", orderNo)
                        append("reason_id", reasonId)
                        append("locale", Locale.getDefault())
                    },
                )
                if (response.status.isSuccess()) {
                    val data = response.body<OrderCancel>()
                    RequestState.Success(data)
                } else {
                    // A non-2xx response carries no decoded OrderCancel, only the HTTP status
                    // description.
                    RequestState.Error(response.status.description)
                }
            } catch (ex: Exception) {
                RequestState.Error(ex.getErrorMessage())
            }
        }
    }


}
