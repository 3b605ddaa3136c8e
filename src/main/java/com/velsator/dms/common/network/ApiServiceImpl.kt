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
import com.velsator.core.network.ThirdPartyDoHttpClient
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
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.utils.errorMessage
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.OrderCancelReasonDto
import com.velsator.dms.model.Route
import com.velsator.core.model.UploadResponse
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.model.TripInfo
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toThreeDigitRandom
import com.velsator.dms.model.OrderCancel
import com.velsator.dms.model.SearchedDealer
import com.velsator.dms.model.DuesReport
import com.velsator.dms.model.OcChalan
import com.velsator.dms.model.OcChalanDetails
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.model.SrVisitOrdersResponse
import com.velsator.dms.model.WeeklyReportResponse
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.core.utils.loge
import com.velsator.dms.model.OutletAnalyticsOrderHistoy
import com.velsator.dms.model.PartyLedgerResponse
import io.ktor.client.statement.HttpResponse
import com.velsator.dms.model.DoNoteTypeListResponse
import com.velsator.dms.model.DoTypeListResponse
import com.velsator.dms.model.OrderResponse
import com.velsator.dms.model.OtpVerifyResponse
import com.velsator.dms.model.RequestDoData
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import com.velsator.dms.model.DmsDealerMappingListResponse
import com.velsator.dms.model.StockMaintainResponse

/**
 * Requests here go only through ktorClient, and the injected dispatcher moves each call off the
 * caller's thread.
 */
class ApiServiceImpl @Inject constructor(
    internal val ktorClient: HttpClient,
    @ThirdPartyDoHttpClient private val doHttpClient: HttpClient,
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

    /**
     * An empty companion object still gives ApiServiceImpl.Companion as a receiver for extension
     * members. The private keys are the form keys shared by every request body.
     */
    companion object {
        const val RESPONSE_CODE_CLIENT_ERROR = "4000"
        const val RESPONSE_CODE_SERVER_ERROR = "5000"
        const val RESPONSE_CODE_SUCCESS = "2000"
        private const val COUNTRY_ID = "country_id"
        private const val AEMP_ID = "aemp_id"
        private const val AEMP_CODE = "aemp_code"
    }

    /*
     * Sends four form-encoded requests through the injected Ktor client and wraps each outcome in a
     * RequestState. Every method runs on the injected dispatcher and builds form parameters that
     * always include the current user's country id and the default locale. A 2xx status becomes
     * Success with the deserialized body. Any other status becomes Error with the status description,
     * and a thrown Exception becomes Error with its errorMessage. The global user is read at call
     * time, so each request carries whatever country and employee ids it holds at that moment.
     */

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

    /*
     * Wraps three form-POST endpoints behind ApiService, and each one follows the same path: it builds
     * parameters from the current user plus its arguments, submits them on the injected dispatcher,
     * then turns the response into a RequestState. Callers get failures as Error values rather than
     * thrown exceptions. Only getTrip also checks the success flag in the decoded body.
     */
    // Suspend calls that post form requests to the DMS endpoints for stock lists, trip details and trip pushes.
    // Each call runs on the injected dispatcher and maps the HTTP result to a RequestState.


    /**
     * The distributor ids go as a single list to the append extension under distributorList, so
     * their wire format is decided there.
     */
    override suspend fun fetchStocks(distributors: List<Int>): RequestState<DMItemListStockResponse> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                "api/v3/GetDMSItemListForStock",
                parameters {
                    // user is read when the request is built, so the ids sent are those of the
                    // user current at call time.
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("locale", Locale.getDefault())
                    append("distributorList", distributors)
                }
            )

            // Only 2xx statuses are decoded. A 404, for example, returns Error("Not Found")
            // without reading the body.
            if (response.status.isSuccess()) {
                val body = response.body<DMItemListStockResponse>()
                RequestState.Success(body)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            // Network failures and body-decoding errors both become an Error holding a message
            // string.
            RequestState.Error(e.getErrorMessage())
        }
    }

    override suspend fun getTrip(): RequestState<TripInfo> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                "api/v3/getTripForDMSLite",
                parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("locale", Locale.getDefault())
                }
            )

            if (response.status.isSuccess()) {
                val json = response.body<TripInfo>()
                // A 2xx reply can still report failure in its payload. Only success == 1 counts;
                // any other value returns the server's message as an Error.
                if (json.success == 1)
                    RequestState.Success(json)
                else
                    RequestState.Error(json.message)
            }
            else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * lineData arrives already serialised by the caller. This call sends the employee id as
     * up_emp_id instead of aemp_id.
     */
    override suspend fun pushOrderToTripAndDelivery(
        tripCode: String,
        dmId: String,
        vehicleName: String,
        lineData: String
    ): RequestState<UploadResponse> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                "api/v3/PushOrderToDMS_Delivery",
                parameters {
                    append("country_id", user.countryId)
                    append("up_emp_id", user.empId)
                    append("trip_code", tripCode)
                    append("DM_ID", dmId)
                    append("V_NAME", vehicleName)
                    append("line_data", lineData)
                    append("locale", Locale.getDefault())
                }
            )

            if (response.status.isSuccess()) {
                // No field inside UploadResponse is checked here, so callers must inspect it
                // themselves.
                val body = response.body<UploadResponse>()
                RequestState.Success(body)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    /*
     * Sends three kinds of form-encoded POST requests and turns each reply into a RequestState for the
     * caller. Every method runs on the injected dispatcher and builds its parameters from its
     * arguments plus fields read from the shared user object at call time, so that object must be
     * filled before any call. A 2xx reply is decoded into an UploadResponse. Any other status, or any
     * exception, becomes an Error holding a message string, so callers never see a thrown exception
     * from here.
     */
    /**
     * The HttpClient is injected. The URLs below are relative paths, so the host comes from however
     * that client was set up.
     */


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
                        append("order_id", "${user.empId}${user.countryId}${System.currentTimeMillis().toThreeDigitRandom()}")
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

    /*
     * Sends form-encoded POST requests to a server to reverse bounced orders, record deliveries,
     * search dealers and cancel orders. Each method moves to the injected dispatcher and builds its
     * form, which always starts with the current user's country and employee ids and ends with the
     * default locale. It then submits the form through the shared Ktor client and turns the outcome
     * into a RequestState. A 2xx status gives Success with the decoded body; any other status, or any
     * thrown exception, gives Error with a message.
     */
    /**
     * Keeps no per-call state of its own; the sender identity is read from the shared user object at
     * call time, so each request reflects whoever is logged in when it runs.
     */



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

    /*
     * Sends form posts to four DMS endpoints through a shared Ktor client and turns each reply into a
     * RequestState. Each method moves to the injected dispatcher and builds form fields from the
     * current user plus its own arguments. It returns Error with the HTTP status description on a
     * non-success status. Otherwise it decodes the body into the expected model and wraps it in
     * Success. Any exception thrown while sending or decoding becomes an Error holding
     * getErrorMessage's text, so callers check the result instead of catching.
     */
    /**
     * Keeps no state besides the client and dispatcher passed in, so one instance can serve concurrent
     * calls.
     */


    override suspend fun updateStock(lineData: String): RequestState<UploadResponse> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/SaveDMSItemStock",
                    formParameters = parameters {
                        // The country and employee fields are read from the shared user object at
                        // call time, so they reflect whoever is signed in when the request is
                        // built.
                        append("country_id", user.countryId)
                        // Unlike the fetch methods, aemp_id here is taken from user.empId, not
                        // user.userId, and no aemp_code is sent.
                        append("aemp_id", user.empId)
                        append("line_data", lineData)
                        // Locale and list values are not Strings; they go through the append
                        // overloads from com.velsator.core.network, which decide how each is written
                        // into the form.
                        append("locale", Locale.getDefault())
                    }
                )

                // Checked before reading the body, so a failed reply such as a 404 returns its
                // status description (for example "Not Found") without attempting to decode an
                // error payload.
                if (response.status.isSuccess().not())
                    return@withContext RequestState.Error(response.status.description)

                // Decoding throws if the JSON does not match UploadResponse, and the catch below
                // turns that into an Error.
                val item = response.body<UploadResponse>()

                RequestState.Success(item)
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun fetchOcChalanList(
        startDate: String,
        endDate: String,
        srIdList: List<Int>,
        routeList: List<Int>,
        distributors: List<Int>
    ): RequestState<List<OcChalan>> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getDMSOCList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.userId)
                        append("aemp_code", user.userName)
                        // Both dates are reformatted with toEnglishDateFormat before sending, so
                        // callers may pass them in the app's display format.
                        append("start_date", startDate.toEnglishDateFormat())
                        append("end_date", endDate.toEnglishDateFormat())
                        // The three id lists are sent as given; an empty list is still appended
                        // rather than skipped.
                        append("sr_list", srIdList)
                        append("sr_rout_list", routeList)
                        append("distributor_list", distributors)
                    }
                )

                if (response.status.isSuccess().not())
                    return@withContext RequestState.Error(response.status.description)

                val item = response.body<List<OcChalan>>()

                RequestState.Success(item)
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun fetchOcChalanListDetails(chalanNo: String): RequestState<List<OcChalanDetails>> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/getDMSOCDetailsList",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.userId)
                        append("aemp_code", user.userName)
                        // This key is upper case, unlike the others, and must be sent exactly as
                        // written.
                        append("CHALLAN_NO", chalanNo)
                    }
                )

                if (response.status.isSuccess().not())
                    return@withContext RequestState.Error(response.status.description)

                val item = response.body<List<OcChalanDetails>>()

                RequestState.Success(item)
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    /**
     * Same filters as fetchOcChalanList but without a date range, so results are not limited by
     * date.
     */
    override suspend fun fetchDuesReportList(
        srIdList: List<Int>,
        routeList: List<Int>,
        distributors: List<Int>,
    ): RequestState<List<DuesReport>> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/getDMSDuesDetails",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.userId)
                    append("aemp_code", user.userName)
                    append("sr_list", srIdList)
                    append("sr_rout_list", routeList)
                    append("distributor_list", distributors)
                }
            )

            if (response.status.isSuccess().not())
                return@withContext RequestState.Error(response.status.description)

            // An empty JSON array decodes to an empty list and still returns Success.
            val list = response.body<List<DuesReport>>()

            RequestState.Success(list)
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    /*
     * Wraps four form-POST endpoints behind ApiService. Each call builds form fields from the shared
     * `user` object plus its arguments, posts them through the injected HttpClient on the injected
     * dispatcher, and turns the outcome into a RequestState of the method's model. Nothing is cached
     * between calls. `user` is read at call time, so it must be populated before any fetch. The paths
     * are relative, so where requests go depends on how the injected client is configured.
     */
    // Fetch functions for counter-sale outlets, SR visit orders, weekly reports and
    // counter-sale products. Every request runs on the dispatcher and maps failures to RequestState.Error.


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

    /*
     * Sends form-encoded requests to three server endpoints: two paged history fetches and one
     * collection upload. Each method switches to the injected dispatcher, adds the country id,
     * employee id and other fields of the shared `user` to the form, and posts it with the Ktor
     * client. Each turns the reply into a `RequestState`: `Success` with the parsed body, or `Error`
     * with a message. Callers get errors as values rather than exceptions.
     */
    /**
     * The dispatcher passed in sets where every request runs, so callers can invoke these methods from
     * any coroutine context.
     */


    /**
     * The page number goes in the URL query, while all filters go in the form body.
     */
    override suspend fun fetchDuesHistory(
        startDate: String,
        endDate: String,
        srList: List<Int>,
        srId: Int,
        srRoutes: List<Int>,
        currentPage: Int,
        selectedDistributorList: List<Int>
    ): RequestState<DueHistory> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/getSiteWiseCollectionDetailsDataDMSSLite?page=$currentPage",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("aemp_code", user.userName)
                    // Both dates go through `toEnglishDateFormat` before sending; the raw strings
                    // are not sent as given.
                    append("start_date", startDate.toEnglishDateFormat())
                    append("end_date", endDate.toEnglishDateFormat())
                    // List, Int and Locale values rely on the `append` overloads from the core
                    // network package to become form strings.
                    append("sr_list", srList)
                    append("sr_id", srId)
                    append("sr_rout_list", srRoutes)
                    append("locale", Locale.getDefault())
                    append("distributorList", selectedDistributorList)
                }
            )
            // On a non-2xx status the body is not read, and the error text is the status
            // description, so a 404 yields "Not Found".
            if (response.status.isSuccess()) {
                val data = response.call.body<DueHistory>()
                RequestState.Success(data)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            // Failures from sending the request or parsing the body end up here and are returned
            // as `Error`, so the call does not throw.
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * Sends `lineData` unchanged as one form field, with no paging and no dates.
     */
    override suspend fun submitCollection(lineData: String): RequestState<UploadResponse> =
        withContext(dispatcher) {
            try {
                val response = ktorClient.submitForm(
                    url = "api/v3/submitCollectionDms",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        append("aemp_code", user.userName)
                        append("locale", Locale.getDefault())
                        // The caller must prepare `lineData` in the form the endpoint expects.
                        append("line_data", lineData)
                    }
                )
                if (response.status.isSuccess()) {
                    val data = response.call.body<UploadResponse>()
                    RequestState.Success(data)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    /**
     * The form field names here differ from the dues request: routes go as `sr_routes`, and there
     * is no `aemp_code` or `locale`. Only this request sends `search_text`.
     */
    override suspend fun fetchGrvOrdersHistory(
        startDate: String,
        endDate: String,
        srList: List<Int>,
        srRoutes: List<Int>,
        currentPage: Int,
        searchText: String,
        distributors: List<Int>
    ): RequestState<GrvHistoryResponse> = withContext(dispatcher) {
        try {
            val response = ktorClient.submitForm(
                url = "api/v3/grvOrders_dms?page=$currentPage",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("start_date", startDate.toEnglishDateFormat())
                    append("end_date", endDate.toEnglishDateFormat())
                    append("sr_list", srList)
                    append("sr_routes", srRoutes)
                    append("search_text", searchText)
                    append("distributorList", distributors)
                }
            )
            if (response.status.isSuccess()) {
                val data = response.call.body<GrvHistoryResponse>()
                RequestState.Success(data)
            } else {
                RequestState.Error(response.status.description)
            }
        } catch (e: Exception) {
            RequestState.Error(e.getErrorMessage())
        }
    }

    /*
     * Sends form POSTs to the backend and turns each reply into a RequestState, so callers get an
     * Error value instead of an exception. Each call switches to the injected dispatcher and builds
     * form fields that begin with the signed-in user's country and employee values, read from the
     * shared user object at call time. A non-2xx status becomes Error with the status description, a
     * thrown exception becomes Error with its errorMessage, and a decoded 2xx body becomes Success.
     * ktorClient is internal, so a helper in the same module that is handed this instance can use it.
     */
    /**
     * This file holds one part of the ApiServiceImpl class. It implements the
     * suspend network calls for GRV submission, party ledger and account
     * statement retrieval, outlet analytics history and GRV damage returns,
     * each run on the injected dispatcher.
     */


    override suspend fun collectGrvs(
        tripNo: String,
        dmId: String,
        vehicleName: String,
        lineData: String
    ): RequestState<UploadResponse> = withContext(dispatcher) {
        // Both the request and the body decoding sit inside the try, so a reply whose JSON does
        // not fit UploadResponse also ends as Error rather than escaping.
        try {
            val response: HttpResponse = ktorClient.submitForm(
                url = "api/v3/deliveryGRVDms",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("aemp_code", user.userName)
                    append("trip_no", tripNo)
                    append("DM_ID", dmId)
                    append("V_NAME", vehicleName)
                    append("line_data", lineData)
                }
            )
            if (response.status.isSuccess()) {
                val apiResponse: UploadResponse = response.body()
                // A 2xx reply can still report failure in its body. For example, HTTP 200 with
                // success=false and message "x" yields Error("x"). Only this method checks the
                // flag.
                if (apiResponse.success) {
                    RequestState.Success(apiResponse)
                } else {
                    RequestState.Error(apiResponse.message)
                }
            } else {
                // Only non-2xx statuses reach this branch. For example, a 404 reply gives
                // Error("Not Found").
                RequestState.Error(response.status.description)
            }

        } catch (e: Exception) {
            RequestState.Error(e.errorMessage)
        }
    }

    /**
     * Posts to the same endpoint as fetchAccountStatement but adds site_code and site_id, which
     * limit the ledger to one site.
     */
    override suspend fun fetchPartyledger(
        siteId: Int,
        siteCode: String,
        startDate: String,
        endDate: String
    ): RequestState<PartyLedgerResponse> = withContext(dispatcher) {
        try {
            val response: HttpResponse = ktorClient.submitForm(
                url = "api/v3/getPartyLedger",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("aemp_code", user.userName)
                    append("site_code", siteCode)
                    // siteId is an Int, passed through the imported append overload rather than
                    // the String form used for the other fields.
                    append("site_id", siteId)
                    append("start_date", startDate)
                    append("end_date", endDate)
                    // These log calls run while the parameters block builds the form, so they fire
                    // before the request is sent, even if it later fails.
                    loge(user.empId, "FetchPartyLedger")
                    loge(user.userName, "FetchPartyLedger")
                }
            )
            if (response.status.isSuccess()) {
                val apiResponse: PartyLedgerResponse = response.body()
                RequestState.Success(apiResponse)
            } else {
                RequestState.Error(response.status.description)
            }

        } catch (e: Exception) {
            RequestState.Error(e.errorMessage)
        }
    }

    /**
     * Sends only the user fields and the date range, with no site fields. It returns the same
     * PartyLedgerResponse type as fetchPartyledger.
     */
    override suspend fun fetchAccountStatement(
        startDate: String,
        endDate: String
    ): RequestState<PartyLedgerResponse> = withContext(dispatcher) {
        try {
            val response: HttpResponse = ktorClient.submitForm(
                url = "api/v3/getPartyLedger",
                formParameters = parameters {
                    append("country_id", user.countryId)
                    append("aemp_id", user.empId)
                    append("aemp_code", user.userName)
                    append("start_date", startDate)
                    append("end_date", endDate)
                }
            )
            if (response.status.isSuccess()) {
                val apiResponse: PartyLedgerResponse = response.body()
                RequestState.Success(apiResponse)
            } else {
                RequestState.Error(response.status.description)
            }

        } catch (e: Exception) {
            RequestState.Error(e.errorMessage)
        }
    }

    override suspend fun fetchOutletAnalyticsItemHistory(
        siteId: Int,
        dayParam: Int,
        query: String,
        startDate: String,
        endDate: String
    ): RequestState<OutletAnalyticsOrderHistoy> = withContext(dispatcher) {
        // The helper runs inside withContext, so it executes on the dispatcher. It receives this
        // instance so it can use the same client.
        loadOutletAnalyticsItemHistory(siteId, dayParam, query, startDate, endDate)
    }

    override suspend fun submitGrvDamageReturn(
        lineData: String
    ): RequestState<UploadResponse> =
        withContext(dispatcher) {
            try {
                val response: HttpResponse = ktorClient.submitForm(
                    url = "api/v3/grv",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        // The device's default locale is read on every call, so changing the
                        // system language affects the next submission.
                        append("locale", Locale.getDefault())
                        // The key here is camelCase lineData, while collectGrvs sends line_data.
                        // Each key must keep its exact spelling for its own endpoint.
                        append("lineData", lineData)
                    }
                )
                if (response.status.isSuccess()) {
                    val apiResponse: UploadResponse = response.body()
                    // Unlike collectGrvs, this does not check apiResponse.success, so any decoded
                    // 2xx body is returned as Success.
                    RequestState.Success(apiResponse)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }

    /*
     * Runs dealer-management network calls and returns each outcome as a RequestState instead of
     * throwing. The type-list lookups and OTP verification go through ktorClient, while order
     * submission goes through doHttpClient. Every method switches to the injected dispatcher and
     * catches any Exception, so callers only need to branch on Success or Error. For the lookups and
     * OTP, the HTTP status decides success. For orders, a code inside the decoded body decides it.
     */
    // Suspending requests that fetch the DMS type lists, submit a dealer order and
    // verify a distributor with an OTP.
    // Each request runs on the dispatcher and maps its outcome to a RequestState.

    /**
     * Decodes the body only after a 2xx status. Any other status yields Error with the status
     * description, so a 404 gives "Not Found".
     */
    override suspend fun fetchDoNoteTypeList(): RequestState<DoNoteTypeListResponse> {
        return withContext(dispatcher) {
            try {
                val response: HttpResponse = ktorClient.get("api/do/getTypes")
                if (response.status.isSuccess()) {
                    val data: DoNoteTypeListResponse = response.body()
                    RequestState.Success(data = data)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                // Both transport failures and body decoding failures land here, so a 2xx response
                // whose body does not decode still returns Error.
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /**
     * Follows the same status-then-decode flow as fetchDoNoteTypeList, using its own path and
     * response type.
     */
    override suspend fun fetchDoTypeList(): RequestState<DoTypeListResponse>  {
        return withContext(dispatcher) {
            try {
                val response: HttpResponse = ktorClient.get("api/do/noteTypes")
                if (response.status.isSuccess()) {
                    val data: DoTypeListResponse = response.body()
                    RequestState.Success(data = data)
                } else {
                    RequestState.Error(response.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    override suspend fun submitDealerOrder(requestDoData: RequestDoData): RequestState<OrderResponse> {
        return withContext(dispatcher) {
            try {
                // The body is decoded without checking the HTTP status, so success depends only on
                // responseCode. A body that does not decode as OrderResponse falls through to the
                // catch below.
                val response: OrderResponse = doHttpClient.post("Api/OrderR") {
                    setBody(requestDoData)
                }.body()

                // Only the exact string "2000" counts as success. For example, "4000" with message
                // "Invalid" yields "Client Error: Invalid", and any unlisted code goes to the else
                // branch.
                when (response.ResponseCode) {
                    "2000" -> RequestState.Success(data = response)
                    "4000" -> RequestState.Error("Client Error: ${response.ResponseMessage}")
                    "5000" -> RequestState.Error("Server Error: ${response.ResponseMessage}")
                    else -> RequestState.Error("Unexpected Error: ${response.ResponseMessage}")
                }
            } catch (e: Exception) {
                // This builds the message from localizedMessage with its own prefix rather than
                // through errorMessage.
                RequestState.Error("Exception occurred: ${e.localizedMessage}")
            }
        }
    }

    override suspend fun verifyDistributorUsingOTP(distributorCode: String): RequestState<OtpVerifyResponse>  {
        return withContext(dispatcher) {
            try {
                // Sends URL-encoded form fields. The identity fields are read from the shared user
                // object when the request is made, and only dlrm_code comes from the caller.
                val otpResponse: HttpResponse= ktorClient.submitForm(
                    url = "api/v3/dms/dealer-mapping/mobile-otp",
                    formParameters = parameters {
                        append("country_id", user.countryId)
                        append("aemp_id", user.empId)
                        append("aemp_code", user.userName)
                        append("mobile", user.mobile)
                        append("dlrm_code", distributorCode)
                    }
                )

                // The HTTP status alone decides success here. No field in the decoded body is
                // checked.
                if (otpResponse.status.isSuccess()) {
                    val data: OtpVerifyResponse = otpResponse.body()
                    RequestState.Success(data = data)
                } else {
                    RequestState.Error(otpResponse.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.errorMessage)
            }
        }
    }

    /*
     * Sends three form-encoded POST requests for dealer mapping and stock settings, each carrying the
     * current user's country id, employee id and user name. Every call runs on the injected dispatcher
     * and posts through the Ktor client. A 2xx response becomes a Success holding the decoded body,
     * any other status becomes an Error with its status description, and a thrown exception becomes an
     * Error built by getErrorMessage. The calls are independent and need no particular order.
     */


    /**
     * Posts the OTP and distributorCode, sent as dlrm_code, along with the user fields, and
     * returns the decoded UploadResponse.
     */
    override suspend fun submitOtp(
        otp: String,
        distributorCode: String
    ): RequestState<UploadResponse> = withContext(dispatcher) {
        try {
            ktorClient.submitForm(
                url = "api/v3/dms/dealer-mapping/verification",
                formParameters = parameters {
                    append(COUNTRY_ID, user.countryId)
                    append(AEMP_ID, user.empId)
                    append(AEMP_CODE, user.userName)
                    append("otp", otp)
                    append("dlrm_code", distributorCode)
                }
            ).let {
                // The body is decoded only on a 2xx status; otherwise only the status description
                // is kept and any error body is ignored.
                if (it.status.isSuccess()) RequestState.Success(it.body<UploadResponse>())
                else RequestState.Error(it.status.description)
            }
        } catch (e: Exception) {
            // Both network failures and body decoding failures end here, so the caller receives an
            // Error instead of an exception.
            RequestState.Error(e.getErrorMessage())
        }
    }

    /**
     * Sends only the three user fields and decodes the dealer mapping list.
     */
    override suspend fun dealerMappings(): RequestState<DmsDealerMappingListResponse> =
        withContext(dispatcher) {
            try {
                ktorClient.submitForm(
                    url = "api/v3/dms/dealer-mapping",
                    formParameters = parameters {
                        append(COUNTRY_ID, user.countryId)
                        append(AEMP_ID, user.empId)
                        append(AEMP_CODE, user.userName)
                    }
                ).let {
                    if (it.status.isSuccess()) RequestState.Success(it.body<DmsDealerMappingListResponse>())
                    else RequestState.Error(it.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

    override suspend fun stockMaintain(isChecked: Int): RequestState<StockMaintainResponse> =
        withContext(dispatcher) {
            try {
                ktorClient.submitForm(
                    url = "api/v3/dms/dealer-stock-maintain",
                    formParameters = parameters {
                        append(COUNTRY_ID, user.countryId)
                        append(AEMP_ID, user.empId)
                        append(AEMP_CODE, user.userName)
                        // isChecked goes through the project's append overload as an Int, so 1 is
                        // posted as isChecked=1.
                        append("isChecked", isChecked)
                    }
                ).let {
                    if (it.status.isSuccess()) RequestState.Success(it.body<StockMaintainResponse>())
                    else RequestState.Error(it.status.description)
                }
            } catch (e: Exception) {
                RequestState.Error(e.getErrorMessage())
            }
        }

}
