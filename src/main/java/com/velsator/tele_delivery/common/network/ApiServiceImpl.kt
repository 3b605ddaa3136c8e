/*
 * Sends URL-encoded form requests for tele-delivery order history, promo recalculation, cancel
 * reasons, dealer lists, delivery submission, dealer search and order cancellation, wrapping each
 * outcome in RequestState. Every method follows the same path: switch to the injected dispatcher,
 * submit a form built from the current user plus the arguments, then decode the body into the
 * expected type on a 2xx status or return an Error with the status description. Any exception
 * thrown along the way becomes an Error through getErrorMessage. The class keeps no state besides
 * the client and dispatcher, and user fields are read afresh on each call.
 */
package com.velsator.tele_delivery.common.network

import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.toDateServer
import com.velsator.tele_delivery.model.Dealer
import com.velsator.tele_delivery.model.OrderCancel
import com.velsator.tele_delivery.model.OrderCancelReasonDto
import com.velsator.tele_delivery.model.OrderHistory
import com.velsator.tele_delivery.model.SearchedDealer
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Implements ApiService; every request and body decode runs on the IoDispatcher-qualified
 * dispatcher rather than the caller's.
 */
class ApiServiceImpl @Inject constructor(
    private val ktorClient: HttpClient,
    @param:IoDispatcher private val dispatcher: CoroutineDispatcher
) : ApiService {
    /**
     * startDate and endDate are sent exactly as given, so callers must already format them as the
     * server expects.
     */
    override suspend fun fetchUndeliveredOrderHistory(
        startDate: String,
        endDate: String
    ): RequestState<OrderHistory> {
        // withContext suspends the caller until the block finishes, so the RequestState built
        // inside becomes the function's result.
        return withContext(dispatcher) {
            try {
                // The append used in these blocks comes from the core network package and also
                // takes the Int arguments passed by later methods.
                val response = ktorClient.submitForm(
                    url = "api/tele/orders",
                    formParameters = parameters {
                        // user.countryId and user.empId are read when the request is built, so the
                        // request uses whichever user is current at that moment.
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        append("start_date", startDate)
                        append("end_date", endDate)
                    }
                )
                // isSuccess holds only for statuses 200 to 299; for example a 404 response yields
                // Error("Not Found") from its status description.
                if (response.status.isSuccess()) {
                    // A body that fails to decode as OrderHistory throws, and the catch below
                    // turns it into Error, so a malformed 200 response never yields Success.
                    RequestState.Success(response.body<OrderHistory>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                // Catching Exception maps connection failures, timeouts and decoding errors alike
                // to an Error message instead of propagating them.
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * Uses the same parameters and result type as the undelivered query, differing only in
     * endpoint.
     */
    override suspend fun fetchDeliveredOrderHistory(
        startDate: String,
        endDate: String
    ): RequestState<OrderHistory> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/tele/delivery-orders",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        append("start_date", startDate)
                        append("end_date", endDate)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body<OrderHistory>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * promoIds travels as one string under promo_id_list; nothing here splits or validates it, so
     * the list format is the caller's responsibility.
     */
    override suspend fun fetchPromoRecalculationData(promoIds: String): RequestState<PromoRecalculationResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/PromoReCalculationDetailsData",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("promo_id_list", promoIds)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body<PromoRecalculationResponse>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * Only the user's country scopes the cancel reasons, so the result does not vary with the
     * employee.
     */
    override suspend fun fetchCancelReasons(): RequestState<OrderCancelReasonDto> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/tele/order-cancel-reasons",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body<OrderCancelReasonDto>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * The current user's empId goes out as tsm_id here, while other methods send the same value as
     * aemp_id, user_id, SR_ID or emp_id.
     */
    override suspend fun fetchDealers(
        agentId: Int,
        agentSalesGroupId: Int
    ): RequestState<Dealer> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/tele/delivery-dealer-list",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("tsm_id", user.empId)
                        append("agent_id", agentId)
                        append("slgp_id", agentSalesGroupId)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body<Dealer>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * lineData carries all invoice-wise delivery lines as a single pre-encoded string, and
     * imagePath is sent as text, not as an uploaded file.
     */
    override suspend fun submitDelivery(
        dealerId: Int,
        newDealerId: Int,
        lineData: String,
        orderDate: String,
        imagePath : String,
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/tele/order-delivery",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("SR_ID", user.empId)
                        append("order_date", orderDate)
                        append("image_path", imagePath)
                        // The delivery date comes from the device clock at submission time via
                        // toDateServer, so it records when the request was sent, independent of
                        // orderDate.
                        append("delivery_date", System.currentTimeMillis().toDateServer())
                        // Both dealer ids are always sent, even when newDealerId equals dealerId.
                        append("dealerId", dealerId)
                        append("newDealerId", newDealerId)
                        append("invoice_wise_delivery", lineData)

                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body<UploadResponse>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * Narrows the search by agent, agent sales group and order; searchQuery is sent as given,
     * including when it is empty.
     */
    override suspend fun dealerSearch(
        agentId: Int,
        agentSalesGroupId: Int,
        orderId: Int,
        searchQuery: String
    ): RequestState<SearchedDealer> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/tele/dealer-search",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("user_id", user.empId)
                        append("agent_id", agentId)
                        append("agent_slgp_id", agentSalesGroupId)
                        append("order_id", orderId)
                        append("search_query", searchQuery)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body<SearchedDealer>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * orderNo is a String sent as order_id, whereas dealerSearch sends an Int under the same name.
     */
    override suspend fun cancelOrder(orderNo : String, reasonId : Int): RequestState<OrderCancel> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v1/preOrderCancel",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        // The user's role id is sent with the cancellation, unlike every other
                        // request here.
                        append("role_id", user.roleId)
                        append("order_id", orderNo)
                        append("reason_id", reasonId)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body<OrderCancel>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }
}
