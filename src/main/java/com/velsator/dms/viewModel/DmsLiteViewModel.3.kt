/*
 * Holds the state shared by a group of screens: filter choices, search text, the user's
 * selections, and streams of request results. Most result streams are lateinit flows with private
 * setters, so only this class can assign them, and many are paired with a plain list field that
 * starts empty. Because it extends ViewModel, these fields keep their values while the instance
 * lives, even when a screen is rebuilt.
 */
package com.velsator.dms.viewModel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsDealerMappingListResponse
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.DuesReport
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.model.OcChalan
import com.velsator.dms.model.OcChalanDetails
import com.velsator.dms.model.OrderCancelReasonDto
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.OutletAnalyticsOrderHistoy
import com.velsator.dms.model.PartyLedgerResponse
import com.velsator.dms.model.Route
import com.velsator.dms.model.SearchedDealer
import com.velsator.dms.model.SrVisitOrdersResponse
import com.velsator.dms.model.UpdateStockModel
import com.velsator.dms.model.WeeklyReportResponse
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class DmsLiteViewModel(
    private val dmsRepository: DmsRepo,
    private val preferenceRepository: PreferenceRepo
) : ViewModel() {

    /**
     * Starts at 0, and nothing in this class limits its range.
     */
    var dayParam = 0

    var isSelectAllChecked = false

    var stockCheck = false

    /**
     * The pl and an prefixed lists are separate sets, so changing one never touches the other. The
     * ID lists and the name lists are set independently, and nothing here keeps them the same
     * length or order.
     */
    var plSelectedSrIdList: List<Int> = emptyList()

    var plSelectedRouteIdList: List<Int> = emptyList()

    var plSelectedRouteNameList: List<String> = emptyList()

    var anSelectedSrIdList: List<Int> = emptyList()

    var anSelectedRouteIdList: List<Int> = emptyList()

    var anSelectedRouteNameList: List<String> = emptyList()

    /**
     * All search strings start empty, and each screen's text is stored in its own field.
     */
    var searchKey = ""

    var searchTextPartyLedger = ""

    var searchTextOutletAnalytics = ""

    var searchTextUndelivered = ""

    var searchTextDelivered = ""

    var searchTextCancelled = ""

    var srIdList: List<Int> = emptyList()

    var routeIdList: List<Int> = emptyList()

    /**
     * Starts as null, which is a different state from an empty list.
     */
    var deliveredItems: List<OrderList>? = null

    /**
     * Reading this or any other lateinit flow before the class assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var srVisitOrders: StateFlow<RequestState<SrVisitOrdersResponse>>
        private set

    lateinit var weeklyReport: StateFlow<RequestState<WeeklyReportResponse>>
        private set

    lateinit var outletList: StateFlow<PagingData<CounterSaleOutlet.Data>>
        private set

    var discountedAmnt: String = ""

    /**
     * Unlike the flows, this field has a public setter, so any caller can replace the filtered
     * page data.
     */
    lateinit var filteredData: PagingData<CounterSaleOutlet.Data>

    lateinit var grvList: StateFlow<PagingData<GrvHistoryResponse.Data>>
        private set

    lateinit var filteredGrvData: PagingData<GrvHistoryResponse.Data>

    /**
     * The SharedFlow results have no required current value, unlike the StateFlow ones. The
     * matching cached list starts empty, so it can be read before anything has been emitted.
     */
    lateinit var dataDues: SharedFlow<RequestState<DueHistory>>
        private set

    var cachedItemsDues = listOf<DueHistory.Data>()

    lateinit var dataUndelivered: StateFlow<PagingData<OrderHistory.Data>>
        private set

    /**
     * These are read-only lists, so a change to a selection replaces the whole list and never
     * edits it in place.
     */
    var selectedOrders: List<OrderHistory.Data> = emptyList()

    var selectedDues: List<DueHistory.Data> = emptyList()

    var selectedGrv: List<GrvHistoryResponse.Data> = emptyList()

    var selectedCancelledOrders: List<OrderHistory.Data> = emptyList()

    /**
     * This is the only mutable collection here. The reference is fixed, but its contents change in
     * place, so every holder of the reference sees those changes.
     */
    val updatedStockList = mutableListOf<UpdateStockModel>()

    /**
     * Once assigned, each count flow always holds a current Int.
     */
    lateinit var undeliveredCount: StateFlow<Int>
        private set

    lateinit var deliveredCount: StateFlow<Int>
        private set

    lateinit var cancelledCount: StateFlow<Int>
        private set

    lateinit var dataDelivered: SharedFlow<RequestState<OrderHistory>>
        private set

    var cachedItemsDelivered = listOf<OrderHistory.Data>()

    lateinit var dataCancelled: SharedFlow<RequestState<OrderHistory>>
        private set

    var cachedItemsCancelled = listOf<OrderHistory.Data>()

    lateinit var dataOcChalan: SharedFlow<RequestState<List<OcChalan>>>
        private set

    var cachedItemsOcChalan = listOf<OcChalan>()

    lateinit var dataOcChalanDetails: SharedFlow<RequestState<List<OcChalanDetails>>>
        private set

    var cachedItemsOcChalanDetails = listOf<OcChalanDetails>()

    lateinit var dataDuesReport: SharedFlow<RequestState<List<DuesReport>>>
        private set

    var cachedItemsDuesReport = listOf<DuesReport>()

    lateinit var counterSaleProducts: SharedFlow<RequestState<CounterSaleProduct>>
        private set

    var cachedCounterSaleProducts = listOf<CounterSaleProduct.ProductInfoData>()

    lateinit var dataPromotions: StateFlow<RequestState<PromoRecalculationResponse>>
        private set

    var dataPromosAdvance = listOf<PromoRecalculationResponse.DataPromo>()
    var dataSlabsAdvance = listOf<PromoRecalculationResponse.DataSlab>()
    /**
     * This field is nullable but starts as an empty mutable list, so it can be null, empty or
     * filled.
     */
    var dataPromosNormal: MutableList<PromoRecalculationResponse.ModuleOnePromo>? = mutableListOf()

    lateinit var orderCancelReasons: StateFlow<RequestState<OrderCancelReasonDto>>
        private set

    lateinit var dealerSrList: StateFlow<RequestState<DmsSrListResponse>>
        private set

    var cachedDealerSrList = listOf<DmsSrListResponse.SrListOfDmsResponseItem>()

    lateinit var dealerMappingList: StateFlow<RequestState<DmsDealerMappingListResponse>>
        private set

    var cachedDealerMappingList = listOf<Distributor>()

    lateinit var partyLedger: StateFlow<RequestState<PartyLedgerResponse>>
        private set

    var cachedPartyLedger = listOf<PartyLedgerResponse.Transaction>()

    lateinit var orderHistory: StateFlow<RequestState<OutletAnalyticsOrderHistoy>>
        private set

    var cachedOrderHistory = listOf<OutletAnalyticsOrderHistoy>()

    lateinit var srRouteList: StateFlow<RequestState<List<Route>>>
        private set

    var cachedSrRouteList = listOf<Route>()

    lateinit var searchedDealers: StateFlow<RequestState<SearchedDealer>>
        private set

    lateinit var stocks: StateFlow<RequestState<DMItemListStockResponse>>
        private set

    /**
     * Starts as null rather than empty, unlike most other cached lists.
     */
    var cachedStocks: List<DMItemListStockResponse.DMItemListStockResponseItem>? = null

    /**
     * Defaults to false until it is set.
     */
    var isRejectSearchCall : Boolean = false

    /**
     * This flow carries the upload result, and updatedStockList holds the stock entries kept
     * alongside it.
     */
    lateinit var updateStockCallback: SharedFlow<RequestState<UploadResponse>>
        private set

}
