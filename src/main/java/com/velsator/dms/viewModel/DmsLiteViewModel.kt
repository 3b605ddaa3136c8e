/*
 * Keeps the state of the DMS lite screens in one ViewModel, so it outlives configuration changes:
 * request results, cached lists, search texts, per-screen filter selections, picked items, photos
 * and date listeners. Each result is a private mutable flow paired with a read-only view of the
 * same instance. StateFlows hold a latest value, starting at RequestState.Idle, zero or an empty
 * page. SharedFlows built with default arguments carry one-off results with no replay. The
 * ApiService and SavedStateHandle are held from construction, and every lateinit field must be
 * assigned before anything reads it.
 */
package com.velsator.dms.viewModel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData

import com.google.android.material.datepicker.CalendarConstraints
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.model.DMItemListStockResponse
import com.velsator.dms.model.DMItemListStockResponse.DMItemListStockResponseItem
import com.velsator.dms.model.DealerDetailsResponse
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DmsDealerMappingListResponse
import com.velsator.dms.model.DmsSrListResponse
import com.velsator.dms.model.DoNoteTypeListResponse
import com.velsator.dms.model.DoTypeListResponse
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.DuesReport
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.model.OcChalan
import com.velsator.dms.model.OcChalanDetails
import com.velsator.dms.model.OrderCancelReasonDto
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.OrderResponse
import com.velsator.dms.model.OtpVerifyResponse
import com.velsator.dms.model.OutletAnalyticsOrderHistoy
import com.velsator.dms.model.PartyLedgerResponse
import com.velsator.dms.model.Route
import com.velsator.dms.model.SearchedDealer
import com.velsator.dms.model.SrVisitOrdersResponse
import com.velsator.dms.model.StockMaintainResponse
import com.velsator.dms.model.UpdateStockModel
import com.velsator.dms.model.WeeklyReportResponse

import java.io.File

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow

// Shared state for the DMS lite screens: listener interfaces, request states, caches and selection lists.
class DmsLiteViewModel(
    private val apiService: ApiService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Plain flags, counters and pages like this one start at false or zero, so they can be read at
     * once, unlike the lateinit fields around them.
     */
    private var isRejectSearchCall = false
    /**
     * Nullable rather than lateinit, so a null check tells "no stock list cached yet" apart from
     * an empty list without throwing.
     */
    private var cachedStocks: List<DMItemListStockResponseItem>? = null
    private var tabSelectedPage = 0
    /**
     * Reading this or any other lateinit field before it is assigned throws
     * UninitializedPropertyAccessException, so the screen that owns it must set it first.
     */
    private lateinit var findItem : OrderHistory.Data
    private var totalBalance: Double = 0.0
    private lateinit var distributorCode: String
    /**
     * SR and route selections are kept in separate lists per prefix (plain, Grv, cs, pl, an), so
     * changing one screen's choice leaves the other screens' lists untouched.
     */
    private lateinit var selectedSrIdList: List<Int>
    private lateinit var selectedRouteIdList : List<Int>
    private lateinit var selectedGrvSrIdList: List<Int>
    private lateinit var selcetedGrvRouteIdList: List<Int>
    private lateinit var csSelectedSrIdList: List<Int>
    private lateinit var csSelectedRouteIdList: List<Int>
    private lateinit var selectedRouteNameList : List<String>

    private lateinit var plSelectedSrIdList: List<Int>
    private lateinit var plSelectedRouteIdList: List<Int>
    private lateinit var plSelectedRouteNameList: List<String>

    private lateinit var anSelectedSrIdList: List<Int>
    private lateinit var anSelectedRouteIdList: List<Int>
    private lateinit var anSelectedRouteNameList: List<String>

    /**
     * Search texts are lateinit too, so there is no default empty text; each must be set before
     * any filtering reads it.
     */
    private lateinit var searchKey: String
    private lateinit var searchTextPartyLedger: String
    private lateinit var searchTextOutletAnalytics: String

    private var isSalesGroupIdNine =false

    private lateinit var searchTextUndelivered: String
    private lateinit var searchTextDelivered: String
    private lateinit var searchTextCancelled: String
    private lateinit var srIdList: List<Int>
    private lateinit var routeIdList: List<Int>
    /**
     * Public, and both outletList and getOutletList expose this same instance read-only, so any
     * value set here reaches every collector of either. It starts as PagingData.empty(), so
     * collectors first receive an empty page.
     */
    val _outletList = MutableStateFlow<PagingData<CounterSaleOutlet.Data>>(PagingData.empty())
    /**
     * Starting at RequestState.Idle means a new collector gets Idle straight away and can tell
     * "never requested" apart from loading or finished.
     */
    private val _srVisitOrders: MutableStateFlow<RequestState<SrVisitOrdersResponse>> = MutableStateFlow(RequestState.Idle())
    /**
     * A plain initializer captures the flow instance once, at construction, so this view and
     * _srVisitOrders always stay the same object.
     */
    private val srVisitOrders: StateFlow<RequestState<SrVisitOrdersResponse>> = _srVisitOrders
    private val _weeklyReport : MutableStateFlow<RequestState<WeeklyReportResponse>> = MutableStateFlow(RequestState.Idle())
    private val weeklyReport: StateFlow<RequestState<WeeklyReportResponse>> = _weeklyReport
    private val outletList: StateFlow<PagingData<CounterSaleOutlet.Data>> = _outletList
    private var isDateRange = false
    /**
     * Click handler taking the clicked View, assigned later; invoking it before assignment throws
     * like any lateinit.
     */
    private lateinit var dateRangeOnClick: (View) -> Unit
    private lateinit var discountedAmnt : String
    /**
     * One CalendarConstraints.Builder is kept for the ViewModel's life, so settings made on it
     * persist into every later build unless they are overwritten.
     */
    private val constraintsBuilder = CalendarConstraints.Builder()
    private lateinit var filteredData: PagingData<CounterSaleOutlet.Data>
    val _grvList = MutableStateFlow<PagingData<GrvHistoryResponse.Data>>(PagingData.empty())
    /**
     * The custom getter returns _grvList itself on every read, so collectors of grvList see
     * exactly what is set on _grvList.
     */
    private val grvList: StateFlow<PagingData<GrvHistoryResponse.Data>>  get() = _grvList
    private lateinit var filteredGrvData: PagingData<GrvHistoryResponse.Data>
    fun getOutletList(): StateFlow<PagingData<CounterSaleOutlet.Data>> = outletList

    /**
     * MutableSharedFlow() with default arguments has no replay and no buffer. An emit with no
     * collector is dropped, and with collectors it suspends until each has taken the value, so a
     * screen must already be collecting before the result is emitted.
     */
    private val _dataDues = MutableSharedFlow<RequestState<DueHistory>>()
    private val dataDues: SharedFlow<RequestState<DueHistory>> get() = _dataDues
    /**
     * Like the other cached lists below, this one sits beside its flow and is lateinit, so it must
     * be filled before any read.
     */
    private lateinit var cachedItemsDues: List<DueHistory.Data>

    val _dataUndelivered = MutableStateFlow<PagingData<OrderHistory.Data>>(PagingData.empty())
    private val dataUndelivered: StateFlow<PagingData<OrderHistory.Data>> get() = _dataUndelivered

    /**
     * Selections start as empty immutable lists, so they are readable before the user picks
     * anything. Being var, they are replaced as a whole rather than edited in place.
     */
    private var selectedOrders: List<OrderHistory.Data> = listOf()
    private var selectedDues: List<DueHistory.Data> = listOf()
    private var selectedGrv: List<GrvHistoryResponse.Data> = listOf()

    private var selectedCancelledOrders: List<OrderHistory.Data> = listOf()

    /**
     * The reference is fixed and only the contents change, so every holder of this list sees each
     * UpdateStockModel that is added or removed.
     */
    private val updatedStockList = mutableListOf<UpdateStockModel>()

    private var stockCheck = false

    /**
     * Tab counts start at 0 and, being StateFlows, hand the current count to each new collector.
     */
    private val _undeliveredCount: MutableStateFlow<Int> = MutableStateFlow(0)
    private val undeliveredCount: StateFlow<Int> = _undeliveredCount

    private val _deliveredCount: MutableStateFlow<Int> = MutableStateFlow(0)
    private val deliveredCount: StateFlow<Int> = _deliveredCount

    private val _cancelledCount: MutableStateFlow<Int> = MutableStateFlow(0)
    private val cancelledCount: StateFlow<Int> = _cancelledCount

    /**
     * Public lateinit list of the core promo OrderList type; other classes may assign it, but it
     * throws if read before then.
     */
    lateinit var deliveredItems: List<com.velsator.core.promoRecal.model.OrderList>
    private val _dataDelivered = MutableSharedFlow<RequestState<OrderHistory>>()
    private val dataDelivered: SharedFlow<RequestState<OrderHistory>> get() = _dataDelivered
    private lateinit var cachedItemsDelivered: List<OrderHistory.Data>

    private val _dataCancelled = MutableSharedFlow<RequestState<OrderHistory>>()
    private val dataCancelled: SharedFlow<RequestState<OrderHistory>> get() = _dataCancelled
    private lateinit var cachedItemsCancelled: List<OrderHistory.Data>

    private val _dataOcChalan = MutableSharedFlow<RequestState<List<OcChalan>>>()
    private val dataOcChalan: SharedFlow<RequestState<List<OcChalan>>> get() = _dataOcChalan
    private lateinit var cachedItemsOcChalan: List<OcChalan>

    private val _dataOcChalanDetails = MutableSharedFlow<RequestState<List<OcChalanDetails>>>()
    private val dataOcChalanDetails: SharedFlow<RequestState<List<OcChalanDetails>>> get() = _dataOcChalanDetails
    private lateinit var cachedItemsOcChalanDetails: List<OcChalanDetails>

    private val _dataDuesReport = MutableSharedFlow<RequestState<List<DuesReport>>>()
    private val dataDuesReport: SharedFlow<RequestState<List<DuesReport>>> get() = _dataDuesReport
    private lateinit var cachedItemsDuesReport: List<DuesReport>

    private val _counterSaleProducts = MutableSharedFlow<RequestState<CounterSaleProduct>>()
    private val counterSaleProducts: SharedFlow<RequestState<CounterSaleProduct>> get() = _counterSaleProducts
    /**
     * A MutableList, so the products can be changed in place; the reference itself is set once,
     * lateinit.
     */
    private lateinit var cachedCounterSaleProducts: MutableList<CounterSaleProduct.ProductInfoData>


    private val _dataPromotions = MutableStateFlow<RequestState<PromoRecalculationResponse>>(RequestState.Idle())
    private val dataPromotions: StateFlow<RequestState<PromoRecalculationResponse>>  get() = _dataPromotions

    /**
     * The promo and slab lists start as null, not empty, so readers must handle null until a
     * promotion result fills them.
     */
    private var dataPromosAdvance :MutableList<PromoRecalculationResponse.DataPromo>?=null
    private var dataSlabsAdvance : MutableList<PromoRecalculationResponse.DataSlab>?=null
    private var dataPromosNormal : MutableList<PromoRecalculationResponse.ModuleOnePromo>?=null

    private val _orderCancelReasons = MutableStateFlow<RequestState<OrderCancelReasonDto>>(RequestState.Idle())
    private val orderCancelReasons: StateFlow<RequestState<OrderCancelReasonDto>>  get() = _orderCancelReasons

    private val _dealerSrList = MutableStateFlow<RequestState<DmsSrListResponse>>(RequestState.Idle())
    private val dealerSrList: StateFlow<RequestState<DmsSrListResponse>>  get() = _dealerSrList
    private lateinit var cachedDealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem>

    private val _dealerMappingList = MutableStateFlow<RequestState<DmsDealerMappingListResponse>>(RequestState.Idle())
    private val dealerMappingList: StateFlow<RequestState<DmsDealerMappingListResponse>>  get() = _dealerMappingList
    private lateinit var cachedDealerMappingList: List<Distributor>

    private val _partyledger = MutableStateFlow<RequestState<PartyLedgerResponse>>(RequestState.Idle())
    private val partyLedger: StateFlow<RequestState<PartyLedgerResponse>>  get() = _partyledger
    private lateinit var cachedPartyLedger: MutableList<PartyLedgerResponse.Transaction>

    private val _orderHistroy = MutableStateFlow<RequestState<OutletAnalyticsOrderHistoy>>(RequestState.Idle())
    private val orderHistory: StateFlow<RequestState<OutletAnalyticsOrderHistoy>>  get() = _orderHistroy
    private lateinit var cachedOrderHistory: MutableList<OutletAnalyticsOrderHistoy>

    private val _srRouteList = MutableStateFlow<RequestState<MutableList<Route>>>(RequestState.Idle())
    private val srRouteList: StateFlow<RequestState<MutableList<Route>>>  get() = _srRouteList
    private lateinit var cachedSrRouteList: MutableList<Route>

    private val _searchedDealers = MutableStateFlow<RequestState<SearchedDealer>>(RequestState.Idle())
    private val searchedDealers: StateFlow<RequestState<SearchedDealer>>  get() = _searchedDealers

    private val _stocks = MutableStateFlow<RequestState<DMItemListStockResponse>>(RequestState.Idle())
    private val stocks: StateFlow<RequestState<DMItemListStockResponse>>  get() = _stocks


    private val _updateStockCallback: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    /**
     * asSharedFlow wraps the flow so holders of updateStockCallback cannot cast it back and emit
     * into it.
     */
    private val updateStockCallback = _updateStockCallback.asSharedFlow()

     /**
      * The three range listeners and the single-date listener are public lateinit; invoking any
      * one before a screen assigns it throws.
      */
     lateinit var dateRangeSelectedListener1: DateRangeSelectedListener
     lateinit var dateRangeSelectedListener2: DateRangeSelectedListener
     lateinit var dateRangeSelectedListener3: DateRangeSelectedListener
     lateinit var dateSelectedListener: DateSelectedListener
    private val _grvResponse: MutableSharedFlow<RequestState<GrvHistoryResponse>> = MutableSharedFlow()
    private val grvResponse: SharedFlow<RequestState<GrvHistoryResponse>> get() = _grvResponse

    /**
     * Created with no initial value, so its value is null until the first set.
     */
    private val _cachedItemsGrv: MutableLiveData<List<GrvHistoryResponse.Data>> = MutableLiveData()

    private val _grvResponseCollect: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    private val grvResponseCollect: SharedFlow<RequestState<UploadResponse>> get() = _grvResponseCollect


    /**
     * StateFlow compares by equality, so assigning a list equal to the current one does not notify
     * collectors; a changed list must be assigned to trigger an update.
     */
    private val _selectedItems = MutableStateFlow<List<DMItemListStockResponseItem>>(listOf())
    private val selectedItems: StateFlow<List<DMItemListStockResponseItem>> = _selectedItems

    private val _grvSubmitReturnCollect: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    private val grvSubmitReturnCollect: SharedFlow<RequestState<UploadResponse>> get() = _grvSubmitReturnCollect


    /**
     * selectedDealerDemandOrderItems captured this instance at construction, so updates must go
     * through its value; assigning a new flow to this var would leave that view on the old one.
     */
    private var _selectedDealerDemandOrderItems = MutableStateFlow<List<CounterSaleProduct.ProductInfoData>>(listOf())
    private val selectedDealerDemandOrderItems: StateFlow<List<CounterSaleProduct.ProductInfoData>> = _selectedDealerDemandOrderItems

    private val _dealerDemandSubmit: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    private val dealerDemandSubmit: SharedFlow<RequestState<UploadResponse>> get() = _dealerDemandSubmit

    private val _dealerOrderSubmit: MutableSharedFlow<RequestState<OrderResponse>> = MutableSharedFlow()
    private val dealerOrderSubmit: SharedFlow<RequestState<OrderResponse>> get() = _dealerOrderSubmit

    private val _verifyDistributorPhoneNumber = MutableSharedFlow<RequestState<OtpVerifyResponse>>()
    private val verifyDistributorPhoneNumber: SharedFlow<RequestState<OtpVerifyResponse>> get() = _verifyDistributorPhoneNumber

    private val _submittedOtpResponse: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    private val submittedOtpResponse: SharedFlow<RequestState<UploadResponse>> get() = _submittedOtpResponse


    private val _doTypeList = MutableStateFlow<RequestState<DoTypeListResponse>>(RequestState.Idle())
    private val doTypeList: StateFlow<RequestState<DoTypeListResponse>>  get() = _doTypeList

    private val _doNoteTypeList = MutableStateFlow<RequestState<DoNoteTypeListResponse>>(RequestState.Idle())
    /**
     * Typed as SharedFlow but backed by a MutableStateFlow, so collectors still receive the
     * current value, starting with Idle, as soon as they subscribe.
     */
    private var doNoteTypeList: SharedFlow<RequestState<DoNoteTypeListResponse>> = _doNoteTypeList
    private lateinit var doNoteType: List<DoNoteTypeListResponse.DataItem>
    /**
     * Nullable but starting as an empty list, so readers see empty by default, yet must still
     * allow for null after a later assignment.
     */
    private var selectedDoNoteTypeIdList: List<Int>? = listOf()

    private lateinit var doType: List<DoTypeListResponse.DataItem>
    private var selectedDoTypeIdList: List<Int>? = listOf()

    private val _selectedDoItems = MutableStateFlow<List<DMItemListStockResponseItem>>(listOf())
    private val selectedDoItems: StateFlow<List<DMItemListStockResponseItem>> = _selectedDoItems

    /**
     * Like selectedDoTypeIdList, these start empty rather than null, while their nullable type
     * still permits null.
     */
    private var distributorIdLists: List<Int>?= listOf()
    private var selectedDistributorIdList: List<Int>?= listOf()

    private val _dealerDetails = MutableStateFlow<RequestState<DealerDetailsResponse>>(RequestState.Idle())
    private val dealerDetails: StateFlow<RequestState<DealerDetailsResponse>>  get() = _dealerDetails

    /**
     * The balance starts at 0.0 until a value is set.
     */
    private val _dealerBalance = MutableStateFlow<Double>(0.0)
    private lateinit var dealerBalance: StateFlow<Double>

    /**
     * Starts at 0 until a screen sets it.
     */
    private var dayParam: Int = 0

    private val _submittedDealerStockMaintainResponse: MutableSharedFlow<RequestState<StockMaintainResponse>> = MutableSharedFlow()
    private val submittedDealerStockMaintainResponse: SharedFlow<RequestState<StockMaintainResponse>> get() = _submittedDealerStockMaintainResponse

    /**
     * photos is a fixed list whose contents change, while photoPaths is a var and can be replaced
     * as a whole list.
     */
    private val photos = mutableListOf<File>()
    private var photoPaths = mutableListOf<String>()

    private var isStockMaintain = false
    /**
     * Starts at false, so observers get false before any stock check is made.
     */
    private val _isStockChecked = MutableLiveData<Boolean>(false)
    private var isSelectAllChecked: Boolean = false

    // Placeholder responses for the DO type, dealer details and DO note type lists
    private val fakeData = DoTypeListResponse()
    /**
     * Each placeholder is built once with its no-argument constructor and kept for the ViewModel's
     * life.
     */
    private val fakeDealerDetails = DealerDetailsResponse()
    private val fakeNoteTypeData = DoNoteTypeListResponse()

    /**
     * The operator invoke lets a holder call the listener as listener(date). Because this is a
     * plain interface and not a fun interface, an implementation has to be an object expression
     * rather than a lambda.
     */
    interface DateSelectedListener {
        operator fun invoke(date: Long)
    }

    /**
     * Receives the picked range as one Pair of two Long values, called as listener(pair) through
     * invoke.
     */
    interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }

}
