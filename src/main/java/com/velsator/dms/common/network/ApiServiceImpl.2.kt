/*
 * Sends four form-encoded requests through the injected Ktor client and wraps each outcome in a
 * RequestState. Every method runs on the injected dispatcher and builds form parameters that
 * always include the current user's country id and the default locale. A 2xx status becomes
 * Success with the deserialized body. Any other status becomes Error with the status description,
 * and a thrown Exception becomes Error with its errorMessage. The global user is read at call
 * time, so each request carries whatever country and employee ids it holds at that moment.
 */
package com.velsator.dms.common.network

import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.network.append
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.utils.errorMessage
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.OrderCancelReasonDto
import com.velsator.dms.model.Route
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

class ApiServiceImpl(
    private val ktorClient: HttpClient,
    private val dispatcher: CoroutineDispatcher,
) : ApiService {
    /**
     * An empty companion object still gives ApiServiceImpl.Companion as a receiver for extension
     * members.
     */
    companion object

    override suspend fun fetchPromoRecalculationData(promoIds: String): RequestState<PromoRecalculationResponse> =
        withContext(dispatcher) {
            // Catching Exception turns network and parsing failures into Error instead of
            // throwing. CancellationException is also an Exception, so a cancelled call returns
            // Error too.
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/PromoReCalculationDetailsData",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        // promoIds is sent as the single string the caller built; this method does
                        // not split or validate it.
                        append("promo_id_list", promoIds)
                        append("locale", Locale.getDefault())
                    }
                )
                if (response.status.isSuccess()) {
                    // A body that does not match PromoRecalculationResponse throws here, and the
                    // catch below turns it into Error.
                    val responseData: PromoRecalculationResponse = response.body()
                    RequestState.Success(responseData)
                } else {
                    // The description is the HTTP reason phrase, for example "Not Found" for a
                    // 404.
                    RequestState.Error(response.status.description)
                }
            } catch (ex: Exception) {
                RequestState.Error(ex.errorMessage)
            }
        }

    /**
     * This method sends only the country and locale, with no employee id.
     */
    override suspend fun fetchCancelReasons(): RequestState<OrderCancelReasonDto> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/tele/order-cancel-reasons",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("locale", Locale.getDefault())
                }
            )
            if (response.status.isSuccess()) {
                val responseData = response.body<OrderCancelReasonDto>()
                RequestState.Success(responseData)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.errorMessage)
        }
    }

    override suspend fun fetchDealerSrList(): RequestState<DmsSrListResponse> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/GetSRListByDMS",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        // aemp_id limits the result to the logged-in user's employee id.
                        append("aemp_id", user.empId)
                        append("locale", Locale.getDefault())
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.body<DmsSrListResponse>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }

    override suspend fun fetchSrRoutes(srIdList: List<Int>): RequestState<List<Route>> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getSR_RouteDMSSLite",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        // An empty srIdList does not skip the call; the request is still sent.
                        append("sr_list", srIdList)
                        append("locale", Locale.getDefault())
                    }
                )
                if (response.status.isSuccess()) {
                    // The explicit List<Route> type argument tells body how to parse the element
                    // type of the list.
                    RequestState.Success(response.body<List<Route>>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
}
