/*
 * Declares the network calls the DMS screens use, covering dealer mapping, stock, order and GRV
 * history, dues, counter sales, trips, deliveries and reports. Every call is a suspend function
 * that returns a RequestState, so callers run it from a coroutine and get success or failure back
 * as a value. SR, route and distributor filters are passed as lists of Int ids. Write calls take
 * their rows already serialized into one lineData string. ApiServiceImpl implements the contract
 * and is bound as a singleton.
 */
package com.velsator.dms.common.network

import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.model.DmsDealerMappingListResponse
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.DoNoteTypeListResponse
import com.velsator.dms.model.DoTypeListResponse
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.DuesReport
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.model.OcChalan
import com.velsator.dms.model.OcChalanDetails
import com.velsator.dms.model.OrderCancel
import com.velsator.dms.model.OrderCancelReasonDto
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.OrderResponse
import com.velsator.dms.model.OtpVerifyResponse
import com.velsator.dms.model.OutletAnalyticsOrderHistoy
import com.velsator.dms.model.PartyLedgerResponse
import com.velsator.dms.model.RequestDoData
import com.velsator.dms.model.Route
import com.velsator.dms.model.SearchedDealer
import com.velsator.dms.model.SrVisitOrdersResponse
import com.velsator.dms.model.StockMaintainResponse
import com.velsator.dms.model.TripInfo
import com.velsator.dms.model.WeeklyReportResponse

/**
 * This is the single type that ApiServiceModule binds, so callers depend only on it, and another
 * implementation can be bound in its place.
 */
interface ApiService {

    suspend fun dealerMappings(): RequestState<DmsDealerMappingListResponse>
    /**
     * Collected GRVs are tied to a trip number, a dmId and a vehicle name, and all line items
     * travel together in lineData.
     */
    suspend fun collectGrvs(tripNo: String, dmId: String, vehicleName: String, lineData: String): RequestState<UploadResponse>
    suspend fun submitCollection(lineData: String): RequestState<UploadResponse>
    suspend fun verifyDistributorUsingOTP(distributorCode: String): RequestState<OtpVerifyResponse>
    suspend fun fetchDoTypeList(): RequestState<DoTypeListResponse>
    suspend fun fetchDoNoteTypeList(): RequestState<DoNoteTypeListResponse>
    suspend fun fetchDealerSrList(): RequestState<DmsSrListResponse>
    /**
     * Returns a bare List<Route> rather than a response wrapper, and so does fetchDuesReportList.
     */
    suspend fun fetchSrRoutes( srIdList : List<Int>): RequestState<List<Route>>
    suspend fun fetchStocks(distributors: List<Int>): RequestState<DMItemListStockResponse>
    suspend fun fetchOcChalanList(startDate: String, endDate: String, srIdList: List<Int>, routeList: List<Int>, distributors: List<Int>): RequestState<List<OcChalan>>
    suspend fun fetchOcChalanListDetails(chalanNo: String): RequestState<List<OcChalanDetails>>
    /**
     * Takes both an srList and a single srId, and currentPage selects one page of results.
     */
    suspend fun fetchDuesHistory(
        startDate: String,
        endDate: String,
        srList: List<Int>,
        srId: Int,
        srRoutes: List<Int>,
        currentPage: Int,
        selectedDistributor: List<Int>
    ): RequestState<DueHistory>
    /**
     * The three order-history calls order their parameters differently, so positional arguments
     * copied from one to another would land on the wrong parameters. Here currentPage comes before
     * the filter lists and the search text has no default.
     */
    suspend fun fetchCancelledOrderHistory(
        startDate: String, endDate: String, currentPage: Int, searchTextCancelled: String,
        srList: List<Int>, routeList: List<Int>, distributorList: List<Int>
    ): RequestState<OrderHistory>
    /**
     * searchText has a default, but the parameters after it do not, so callers that leave it out
     * must name the arguments that follow.
     */
    suspend fun fetchDeliveredOrderHistory(
        startDate: String, endDate: String, currentPage: Int, searchText: String = "",
        srList: List<Int>, srRoutes: List<Int>, distributors: List<Int>
    ): RequestState<OrderHistory>

    /**
     * Unlike the delivered variant, srList and srRoutes come before currentPage.
     */
    suspend fun fetchUndeliveredOrderHistory(
        startDate: String, endDate: String, srList: List<Int>, srRoutes: List<Int>,
        currentPage: Int, searchText: String = "", distributors: List<Int>
    ): RequestState<OrderHistory>
    suspend fun fetchCancelReasons(): RequestState<OrderCancelReasonDto>
    /**
     * This takes only a date range, while fetchPartyledger also takes siteId and siteCode; both
     * return PartyLedgerResponse.
     */
    suspend fun fetchAccountStatement(
        startDate: String, endDate: String,
        ): RequestState<PartyLedgerResponse>
    suspend fun updateStock(lineData: String): RequestState<UploadResponse>
    /**
     * dayParam is an Int here, but the implementation sends it as text.
     */
    suspend fun fetchOutletAnalyticsItemHistory(siteId: Int,
                                             dayParam: Int,
                                             query: String,
                                             startDate: String,
                                             endDate: String): RequestState<OutletAnalyticsOrderHistoy>


    /**
     * Reverse, bulk cancel and GRV cancel all take the same lineData shape and return
     * UploadResponse.
     */
    suspend fun reverseOrders(lineData: String): RequestState<UploadResponse>
    suspend fun cancelOrders(lineData: String): RequestState<UploadResponse>
    suspend fun cancelGrvOrders(lineData: String): RequestState<UploadResponse>
    /**
     * Cancels a single order by number and reason id, and returns OrderCancel instead of
     * UploadResponse.
     */
    suspend fun cancelOrder(orderNo: String, reasonId: Int): RequestState<OrderCancel>
    suspend fun fetchGrvOrdersHistory(
        startDate: String, endDate: String, srList : List<Int>, srRoutes: List<Int>, currentPage: Int, searchText: String = "",
       distributors: List<Int>
    ): RequestState<GrvHistoryResponse>
    suspend fun submitGrvDamageReturn(lineData: String): RequestState<UploadResponse>
    suspend fun fetchCounterSaleProducts(srId: Int, srGroupId: Int, dealerId: Int): RequestState<CounterSaleProduct>
    /**
     * Here page is the first parameter, unlike the other paged calls.
     */
    suspend fun fetchCounterSaleOutletList(
        page: Int,
        searchKey: String,
        srList: List<Int>,
        srRoutes: List<Int>,
        selectedDistributor: List<Int>
    ): RequestState<CounterSaleOutlet>

    suspend fun submitOtp( otp: String, distributorCode: String): RequestState<UploadResponse>
    suspend fun submitDealerOrder(requestDoData: RequestDoData): RequestState<OrderResponse>
    /**
     * Trip, outlet, route, SR pricing, dealer and GPS context go as separate arguments, and only
     * the sold items go in lineData.
     */
    suspend fun submitCounterSaleOrder(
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
    ): RequestState<UploadResponse>
    suspend fun stockMaintain(isChecked: Int): RequestState<StockMaintainResponse>
    suspend fun getTrip(): RequestState<TripInfo>
    suspend fun pushOrderToTripAndDelivery(tripCode: String, dmId: String, vehicleName: String, lineData: String): RequestState<UploadResponse>
    /**
     * Takes both dealerId and newDealerId, along with the order date and an imagePath string.
     */
    suspend fun submitDelivery(dealerId: Int, newDealerId: Int, lineData: String, orderDate: String, imagePath: String): RequestState<UploadResponse>



    suspend fun fetchPartyledger(
        siteId: Int, siteCode: String, startDate: String, endDate: String
    ): RequestState<PartyLedgerResponse>

    suspend fun fetchSrVisitOrders(): RequestState<SrVisitOrdersResponse>
    suspend fun fetchWeeklyReport(): RequestState<WeeklyReportResponse>
    suspend fun dealerSearch(agentId: Int, agentSalesGroupId: Int, orderId: Int, searchQuery: String): RequestState<SearchedDealer>
    /**
     * promoIds is passed as a single string, not as a list.
     */
    suspend fun fetchPromoRecalculationData(promoIds: String) : RequestState<PromoRecalculationResponse>
    suspend fun fetchDuesReportList(
        srIdList: List<Int>, routeList: List<Int>,  distributors: List<Int>
    ): RequestState<List<DuesReport>>
}
