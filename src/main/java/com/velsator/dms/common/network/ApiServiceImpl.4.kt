/*
 * Sends three kinds of form-encoded POST requests and turns each reply into a RequestState for the
 * caller. Every method runs on the injected dispatcher and builds its parameters from its
 * arguments plus fields read from the shared user object at call time, so that object must be
 * filled before any call. A 2xx reply is decoded into an UploadResponse. Any other status, or any
 * exception, becomes an Error holding a message string, so callers never see a thrown exception
 * from here.
 */
package com.velsator.dms.common.network

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toThreeDigitRandom
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * The HttpClient is injected. The URLs below are relative paths, so the host comes from however
 * that client was set up.
 */
class ApiServiceImpl(
    private val ktorClient: HttpClient,
    private val dispatcher: CoroutineDispatcher,
) : ApiService {

    override suspend fun submitCounterSaleOrder(
        tripId: Int,
        tripCode: String,
        dmId: String,
        vehicleName: String,
        siteId: Int,
        siteName: String,
        siteCode: String,
        siteMob: String,
        routeId: Int,
        srGroupId: Int,
        srCompanyId: Int,
        srPriceListId: Int,
        dealerId: Int,
        dealerCode: String,
        geoLat: Double,
        geoLon: Double,
        lineData: String
    ): RequestState<UploadResponse> {
        // Moving to the dispatcher covers both the request and the body decoding, so a caller on
        // the main thread only suspends.
        return withContext(dispatcher) {
            try {
                // submitForm sends the parameters url-encoded in a POST body.
                val response = ktorClient.submitForm(
                    url = "api/v3/SaveCounterSales_DMS",
                    formParameters = parameters {
                        append("id", "1")
                        // The order id is built from the user's empId and countryId plus a value
                        // derived from the current time, so two orders from the same user a moment
                        // apart get different ids.
                        append("order_id", user.empId + user.countryId + System.currentTimeMillis().toThreeDigitRandom())
                        append("site_id", siteId)
                        append("site_name", siteName)
                        append("site_code", siteCode)
                        append("site_mob", siteMob)

                        // Every user.* value is read when the request is built, so it reflects
                        // whoever is signed in at that moment.
                        append("country_id", user.countryId)
                        append("ou_id", srCompanyId)

                        append("emp_id", user.empId)
                        append("up_emp_id", user.empId)
                        append("emp_code", user.userName)

                        append("route_id", routeId)
                        append("trip_id", tripId)
                        append("trip_code", tripCode)
                        append("DM_ID", dmId)
                        append("V_NAME", vehicleName)

                        append("slgp_id", srGroupId)
                        append("price_list_id", srPriceListId)
                        append("depo_id", dealerId)
                        // The same dealerId goes out under two keys, and dealerCode under a third.
                        append("dlrm_id", dealerId)
                        append("WH_ID", dealerCode)
                        append("geo_lat", geoLat)
                        append("geo_lon", geoLon)

                        append("status_id", 11)
                        // The clock is read again here, separately from the read used for
                        // order_id.
                        append("order_date", System.currentTimeMillis().toDateServer())
                        append("line_data", lineData)
                        append("locale", Locale.getDefault())
                    }
                )
                // isSuccess covers 200–299 only. If the body fails to decode into UploadResponse,
                // the exception is caught below and returned as an Error.
                if (response.status.isSuccess()) {
                    RequestState.Success(response.call.body<UploadResponse>())
                } else {
                    // The description is the HTTP reason phrase, for example "Not Found" for a
                    // 404, not the server's body text.
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                // This turns network failures, timeouts and decoding failures into an Error.
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * Sends only the user's country and id, the caller-built lineData and the locale. The reply is
     * handled the same way as submitCounterSaleOrder's.
     */
    override suspend fun cancelOrders(lineData: String): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/PushOrderToDMS_Bounced",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("up_emp_id", user.empId)
                        append("line_data", lineData)
                        append("locale", Locale.getDefault())
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.call.body<UploadResponse>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * Works like cancelOrders but targets a different endpoint. It also sends trip_id as a present
     * but empty value.
     */
    override suspend fun cancelGrvOrders(lineData: String): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/CancelGRV_Dms",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("up_emp_id", user.empId)
                        append("trip_id", "")
                        append("line_data", lineData)
                        append("locale", Locale.getDefault())
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(response.call.body<UploadResponse>())
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }
}
