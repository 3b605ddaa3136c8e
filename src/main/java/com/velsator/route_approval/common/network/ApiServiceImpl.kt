/*
 * Implements the route-approval network calls: it lists pending add-outlet, day-route-change and
 * outlet-delete requests, and it sends an accept or reject decision for each. Every method moves
 * to the injected IO dispatcher and posts a form through ktorClient. The form carries the current
 * user's country, employee and sales-group ids from getUser(). The outcome is turned into a
 * RequestState, and the methods share no mutable state, so they can be called in any order.
 */
package com.velsator.route_approval.common.network

import com.velsator.core.getUser
import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.utils.getErrorMessage
import com.velsator.route_approval.model.AddOutletRequest
import com.velsator.route_approval.model.DeleteSiteRequestItem
import com.velsator.route_approval.model.RouteChangeRequest

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ApiServiceImpl @Inject constructor(
    private val ktorClient: HttpClient,
    private val doHttpClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ApiService {

    /**
     * The body type passed to RequestState.Success comes from the declared return type, so the
     * JSON is read as AddOutletRequest.
     */
    override suspend fun fetchAddOutletRequests(): RequestState<AddOutletRequest> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/get_add_site_request_list",
                    formParameters = parameters {
                        // getUser() is called separately for each field rather than once and
                        // cached, so every parameter comes from its own call.
                        append("country_id", getUser().countryId)
                        append("aemp_id", getUser().empId)
                        append("slgp_ids", getUser().slgpIdList)
                        append("slgp_id", getUser().slgpId)
                    }
                )
                // isSuccess() holds only for status codes 200 through 299; a redirect or error
                // status goes to the else branch without reading the body.
                if (response.status.isSuccess()) {
                    // If the body does not match the expected type, body() throws, and the catch
                    // below turns that into an Error instead of a crash.
                    RequestState.Success(data = response.body())
                } else {
                    // This is the HTTP reason phrase for the status, such as "Not Found" for 404,
                    // not any message the server put in the response body.
                    RequestState.Error(error = response.status.description)
                }
            } catch (e: Exception) {
                // Every Exception, whether from the network or from parsing, is caught here, so
                // callers always get a RequestState and never a thrown error.
                RequestState.Error(error = getErrorMessage(e))
            }
        }
    }

    /**
     * Posts one decision for an add-outlet request, sending the user fields plus the request id,
     * lifecycle id, site id and route id.
     */
    override suspend fun acceptOrRejectAddRequest(
        id: Int,
        lifecycleId: Int,
        siteId: Int,
        routeId: Int
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/update_route_site_status",
                    formParameters = parameters {
                        append("country_id", getUser().countryId)
                        append("aemp_id", getUser().empId)
                        append("slgp_ids", getUser().slgpIdList)
                        append("slgp_id", getUser().slgpId)
                        append("id", id)
                        append("lfcl_id", lifecycleId)
                        append("site_id", siteId)
                        // The route id uses the key rout_id here, while the delete endpoint below
                        // expects route_id.
                        append("rout_id", routeId)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(data = response.body())
                } else {
                    RequestState.Error(error = response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(error = getErrorMessage(e))
            }
        }
    }

    /**
     * Follows the same pattern as the add-outlet list, but reads the response as
     * RouteChangeRequest.
     */
    override suspend fun fetchRouteChangeRequests(): RequestState<RouteChangeRequest> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/get_day_route_change",
                    formParameters = parameters {
                        append("country_id", getUser().countryId)
                        append("aemp_id", getUser().empId)
                        append("slgp_ids", getUser().slgpIdList)
                        append("slgp_id", getUser().slgpId)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(data = response.body())
                } else {
                    RequestState.Error(error = response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(error = getErrorMessage(e))
            }
        }
    }

    /**
     * A route-change decision needs only the request id and lifecycle id; no site or route is
     * sent.
     */
    override suspend fun acceptOrRejectRouteChangeRequest(
        id: Int,
        lifecycleId: Int
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/update_day_route_status",
                    formParameters = parameters {
                        append("country_id", getUser().countryId)
                        append("aemp_id", getUser().empId)
                        append("slgp_ids", getUser().slgpIdList)
                        append("slgp_id", getUser().slgpId)
                        append("id", id)
                        append("lfcl_id", lifecycleId)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(data = response.body())
                } else {
                    RequestState.Error(error = response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(error = getErrorMessage(e))
            }
        }
    }

    /**
     * Reads the pending delete requests as DeleteSiteRequestItem, with the same status and
     * exception handling as the other fetches.
     */
    override suspend fun fetchOutletDeleteRequests(): RequestState<DeleteSiteRequestItem> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/get_delete_site_request_list",
                    formParameters = parameters {
                        append("country_id", getUser().countryId)
                        append("aemp_id", getUser().empId)
                        append("slgp_ids", getUser().slgpIdList)
                        append("slgp_id", getUser().slgpId)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(data = response.body())
                } else {
                    RequestState.Error(error = response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(error = getErrorMessage(e))
            }
        }
    }

    /**
     * Posts a decision on an outlet delete request to a path under api/v3/block rather than
     * directly under api/v3.
     */
    override suspend fun acceptOrRejectDeleteRequest(
        id: Int,
        lifecycleId: Int,
        siteId: Int,
        routeId: Int
    ): RequestState<UploadResponse> {
        return withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/block/acceptRoutedOutletDeleteRequest",
                    formParameters = parameters {
                        append("country_id", getUser().countryId)
                        // This endpoint takes the employee id as emp_id, whereas the other five
                        // calls send it as aemp_id; keep each key matched to its endpoint.
                        append("emp_id", getUser().empId)
                        append("slgp_ids", getUser().slgpIdList)
                        append("slgp_id", getUser().slgpId)
                        append("id", id)
                        append("lfcl_id", lifecycleId)
                        append("site_id", siteId)
                        append("route_id", routeId)
                    }
                )
                if (response.status.isSuccess()) {
                    RequestState.Success(data = response.body())
                } else {
                    RequestState.Error(error = response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(error = getErrorMessage(e))
            }
        }
    }
}
