/*
 * Wraps the app's form-post endpoints for the order module and turns each reply into a
 * RequestState that callers can branch on without handling exceptions. Every method follows the
 * same path: it switches to the injected dispatcher, builds form parameters from its arguments and
 * the shared `user` object, posts with `submitForm`, rejects non-2xx statuses, then decodes the
 * body into models. `user` is read when each call runs, so it must already hold the signed-in
 * employee's ids. Failures never propagate: HTTP errors carry the status description and thrown
 * exceptions carry their message.
 */
package com.velsator.order.data.source

import com.velsator.core.di.IoDispatcher
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.network.append
import com.velsator.core.user
import com.velsator.core.utils.getErrorMessage
import com.velsator.core.utils.loge
import com.velsator.order.domain.response_model.CheckInMenuResponse
import com.velsator.order.domain.response_model.DistanceWiseOutlet
import com.velsator.order.domain.response_model.SalesGroupResponse
import com.velsator.order.domain.response_model.SubDepoResponse
import com.velsator.order.domain.response_model.toMenuList
import com.velsator.order.domain.response_model.toSalesGroupList
import com.velsator.order.domain.response_model.toSubDepoList
import com.velsator.order.presentation.models.DealerListBySr
import com.velsator.order.presentation.models.OrderMenu
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.SalesGroup
import com.velsator.order.presentation.models.SubDepo
import com.velsator.order.presentation.models.Thana

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.http.isSuccess
import io.ktor.http.parameters

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the injected client and dispatcher, so calls are independent
 * and may run concurrently.
 */
class ApiServiceImpl @Inject constructor(
    private val httpClient: HttpClient,
    @IoDispatcher private val dispatcher: CoroutineDispatcher
): ApiService {

    /**
     * Posts the outlet list request for one route, company and sales group, and returns the
     * decoded outlets unchanged. The three ids come from the caller, not from `user`.
     */
    override suspend fun fetchAllOutlet(
        routeId: Int,
        ouId: Int,
        selectedSalsGroupId: Int
    ): RequestState<List<Outlet>> {

        // Moves the blocking network and JSON work onto the injected dispatcher. The result of the
        // lambda becomes the method's return value.
        return withContext(dispatcher){
            try {

                val response = httpClient.submitForm(
                    url = "api/v2/OrderModuleDataUAE/GetSRTodayOutletList",
                    formParameters = parameters {
                        // Country and employee ids are read from `user` at call time. A later
                        // change to `user` affects only later calls.
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("route_id", routeId)
                        append("ou_id", ouId)
                        append("slgp_id", selectedSalsGroupId)
                        // Sent as a constant 1 on every call. No argument can change it.
                        append("new_one", 1)
                    }
                )
                // `isSuccess` is true only for 200 to 299. Any other status ends the lambda early
                // with the status description, so the body is never decoded. For example, a 404
                // yields Error("Not Found").
                if (!response.status.isSuccess()) {
                    return@withContext  RequestState.Error(response.status.description)
                }
                // The list type is taken from the declared variable. A payload that does not match
                // `Outlet` throws here and is turned into an Error by the catch below.
                val allOutlet: List<Outlet> = response.body()

                RequestState.Success(allOutlet)
            } catch (e: Exception) {
                // Covers network, timeout and decoding failures alike. If the exception has no
                // message, `toString()` on null produces the text "null".
                RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Returns the sub depots under the given depot. The raw `SubDepoResponse` rows are mapped to
     * `SubDepo` models before they reach the caller.
     */
    override suspend fun fetchSubDepo(depoId: Int): RequestState<List<SubDepo>> {

       return withContext(dispatcher){
           try {

                val response = httpClient.submitForm(
                    url = "api/v2/OrderModuleDataUAE/GetSRSUBDPO",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("dpo_id", depoId)
                    }
                )


                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)
                }
                // Decodes into the response model first. `toSubDepoList()` then converts it, so
                // the wire shape and the presentation shape can differ.
                val subDepoList: List<SubDepoResponse> = response.body()
               RequestState.Success(subDepoList.toSubDepoList())
            } catch (e: Exception) {
                RequestState.Error(e.message.toString())
            }
        }

    }

    /**
     * Takes no arguments. The sales groups are chosen only by the current user's country and
     * employee ids.
     */
    override suspend fun fetchSalesGroup(): RequestState<List<SalesGroup>> {
        return withContext(dispatcher){
            try {

                val response = httpClient.submitForm(
                    url = "api/v2/OrderModuleDataUAE/GetSrSalesGroup",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                    }
                )
                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)
                }
                // Mapped with `toSalesGroupList()` in the same way as sub depots. An exception
                // thrown during mapping also ends in the catch below.
                val container: List<SalesGroupResponse> = response.body()
                RequestState.Success(container.toSalesGroupList())

            } catch (e: Exception) {
                RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Fetches check-in menu entries by country and role rather than by employee, so every user
     * with the same role gets the same menu.
     */
    override suspend fun fetchOrderMenu(): RequestState<List<OrderMenu>> {
        return withContext(dispatcher){
            try {

                val response = httpClient.submitForm(
                    url = "api/checkInMenu",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("role_id", user.roleId)
                    }
                )
                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)
                }
                val container:CheckInMenuResponse = response.body()
                // Logs the whole decoded response under the tag "OrderMenuResponse" before it is
                // mapped.
                loge(container, "OrderMenuResponse")

                RequestState.Success(container.toMenuList())

            } catch (e: Exception) {
                RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Unlike `fetchAllOutlet`, the route, sales group and company come from `user`. The result
     * therefore follows whatever those fields hold at the moment of the call.
     */
    override suspend fun fetchTempOutlet(): RequestState<List<Outlet>> {
        return withContext(dispatcher){
            try {

                val response = httpClient.submitForm(
                    url = "api/v2/OrderModuleDataUAE/GetTemp_Site_Details_Data",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        // The form key `slgp_id` takes `user.slgpId` here, while `ou_id` below
                        // takes `user.companyId`.
                        append("slgp_id", user.slgpId)
                        append("route_id", user.routeId)
                        append("ou_id", user.companyId)
                    }
                )

                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)
                }
                val outletList: List<Outlet> = response.body()

                RequestState.Success(outletList)

            } catch (e: Exception) {
                RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Sends the same parameter set as `fetchTempOutlet` to a different endpoint. The reply is
     * decoded straight into `Outlet` models in the same way.
     */
    override suspend fun fetchLastVisitedOutlet(): RequestState<List<Outlet>> {
        return withContext(dispatcher){
            try {

                val response = httpClient.submitForm(
                    url = "api/v2/OrderModuleDataUAE/GetXVisited_Site_Details_Data",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("route_id", user.routeId)
                        append("ou_id", user.companyId)
                    }
                )

                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)
                }
                val outletList: List<Outlet> = response.body()

                RequestState.Success(outletList)

            } catch (e: Exception) {
                RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Looks up outlets around a coordinate, filtered by a search string. The reply is wrapped in
     * `DistanceWiseOutlet`, and only its `outletData` list is returned.
     */
    override suspend fun fetchDistanceWiseOutlet(
        lat: Double,
        long: Double,
        search: String
    ): RequestState<List<Outlet>> {
        return withContext(dispatcher){
            try {

                val response = httpClient.submitForm(
                    url = "api/v3/outlet_data_distance_wise",
                    formParameters = parameters {

                        // Coordinates are sent as Kotlin's default Double text. For example,
                        // 23.8103 becomes "23.8103", but 0.00001 becomes "1.0E-5".
                        append("geo_lat", lat.toString())
                        append("geo_lon", long.toString())
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("route_id", user.routeId)
                        append("ou_id", user.companyId)
                        append("country_id", user.countryId)
                        append("search", search)
                    }
                )

                if (!response.status.isSuccess()) {
                    // Logs the status description before returning the error, so failed lookups
                    // show up in the log as well as in the result.
                    loge(response.status.description, "fetchDistanceWiseOutlet description ")
                    return@withContext RequestState.Error(response.status.description)
                }
                // The body type is given explicitly to `body`, since the container is not the list
                // that is returned.
                val container =  response.body<DistanceWiseOutlet>()


                RequestState.Success(container.outletData)

            } catch (e: Exception) {
                loge(e.message.toString(), "fetchDistanceWiseOutlet")
                RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Overload of the distance lookup that also restricts the results by a thana id. Apart from
     * that extra form field and its log tags, it behaves the same as the three-argument version.
     */
    override suspend fun fetchDistanceWiseOutlet(
        lat: Double,
        long: Double,
        search: String,
        thanaId: String
    ): RequestState<List<Outlet>> {
        return withContext(dispatcher){
            try {

                val response = httpClient.submitForm(
                    url = "api/v3/outlet_data_distance_wise",
                    formParameters = parameters {

                        append("geo_lat", lat.toString())
                        append("geo_lon", long.toString())
                        append("emp_id", user.empId)
                        append("slgp_id", user.slgpId)
                        append("route_id", user.routeId)
                        append("ou_id", user.companyId)
                        append("country_id", user.countryId)
                        append("search", search)
                        // The id is sent under the key `than_id` exactly as written. It is passed
                        // through as the caller's string with no conversion.
                        append("than_id", thanaId)
                    }
                )

                if (!response.status.isSuccess()) {
                    loge(response.status.description, "fetchDistanceWiseOutlet with Thana ID description ")
                    return@withContext RequestState.Error(response.status.description)
                }
                val container =  response.body<DistanceWiseOutlet>()

                RequestState.Success(container.outletData)

            } catch (e: Exception) {
                loge(e.message.toString(), "fetchDistanceWiseOutlet with Thana ID")
                RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Posts a route change for the given route and sales group. Its success value is the server's
     * message text rather than a model.
     */
    override suspend fun fetchRouteApproval(
        routeId: Int,
        selectedSalesGroupId: Int
    ): RequestState<String> {
        return withContext(dispatcher){
            try {
                val response = httpClient.submitForm(
                    url = "api/v3/store_day_route_change",
                    formParameters = parameters {
                        append("rout_id", routeId)
                        append("slgp_id", selectedSalesGroupId)
                        append("aemp_id", user.empId)
                        append("country_id", user.countryId)
                    }
                )

                // A non-2xx status is logged and returned as an Error. A 2xx reply is treated as
                // success whatever its message says.
                if (!response.status.isSuccess()) {
                    loge(response.status.description, "fetchRouteApproval description ")
                    return@withContext RequestState.Error(response.status.description)

                }

                loge(response.status.description, "fetchRouteApproval")
                val container =  response.body<UploadResponse>()
                // Only `message` from `UploadResponse` reaches the caller. Any other fields in the
                // reply are dropped.
                RequestState.Success(container.message)

            } catch (e: Exception) {
                loge(e.message.toString(), "fetchRouteApproval")
                RequestState.Error(e.message.toString())
            }
        }
    }

    /**
     * Returns the whole `DealerListBySr` object as decoded, with no mapping step.
     */
    override suspend fun fetchDealerListBySr(): RequestState<DealerListBySr> {
        return withContext(dispatcher){
            try {

                val response = httpClient.submitForm(
                    url = "/api/v3/get/dealerListBySr",
                    formParameters = parameters {
                        append("country_id",  user.countryId)
                        append("aemp_id",  user.empId)
                        // The sales group here is `user.slgpSelectedOnRoute`, not `user.slgpId` as
                        // used by the outlet calls.
                        append("slgp_id",  user.slgpSelectedOnRoute)
                    }
                )


                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)

                }
                val container = response.body<DealerListBySr>()
                RequestState.Success(container)
            } catch (e: Exception) {
                // Exceptions are turned into text by `getErrorMessage()` here, instead of by
                // `e.message.toString()` as in the other methods.
                RequestState.Error(e.getErrorMessage())
            }
        }
    }

    /**
     * Fetches the thanas linked to the current user, using only the country and employee ids.
     */
    override suspend fun fetchSrThanaList(): RequestState<List<Thana>> {
        return withContext(dispatcher){
            try {

                val response = httpClient.submitForm(
                    url = "api/v2/OrderModuleData/SrThanalinklist",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("emp_id", user.empId)
                    }
                )


                if (!response.status.isSuccess()) {
                    return@withContext RequestState.Error(response.status.description)

                }
                // Decoded directly into `List<Thana>`. A payload that is not a JSON array of that
                // shape throws, and the catch below turns it into an Error.
                val container = response.body<List<Thana>>()


                RequestState.Success(container)
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }
    }


}
