/*
 * Keeps the state of the DMS lite screens in one ViewModel, so it outlives configuration changes:
 * request results, cached lists, search texts, per-screen filter selections, picked items, photos
 * and date listeners. Each result is a private mutable flow paired with a read-only view of the
 * same instance. StateFlows hold a latest value, starting at RequestState.Idle, zero or an empty
 * page. SharedFlows built with default arguments carry one-off results with no replay. The
 * ApiService and SavedStateHandle are held from construction, and every field starts with a value
 * that can be read at once.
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.velsator.core.user
import com.velsator.core.utils.loge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.map
import com.velsator.core.promoRecal.model.OrderList
import com.velsator.core.utils.datastore.store
import com.velsator.core.utils.toDateServer
import com.velsator.dms.paging.UndeliveredOrderPagingSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import androidx.lifecycle.liveData
import com.velsator.dms.model.TripInfo
import com.velsator.core.utils.toJson
import com.velsator.dms.model.OrderCancel
import com.velsator.dms.paging.OutletPagingSource
import com.velsator.dms.paging.GrvPagingSource
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import com.velsator.dms.model.CounterSaleProduct.ProductInfoData
import com.velsator.core.getUser
import com.velsator.dms.model.RequestDoData




// Shared state for the DMS lite screens: listener interfaces, request states, caches and selection lists.
@HiltViewModel
class DmsLiteViewModel @Inject constructor(
    private val apiService: ApiService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Plain flags, counters and pages like this one start at false or zero, so they can be read at
     * once.
     */
    var isRejectSearchCall = false
    /**
     * Nullable, so a null check tells "no stock list cached yet" apart from an empty list without
     * throwing. Replaced only after a successful stock fetch, so a failed fetch leaves the previous
     * list in place.
     */
    var cachedStocks: List<DMItemListStockResponseItem>? = null
    /**
     * A plain field rather than a SavedStateHandle entry, so it lasts only as long as this
     * ViewModel instance.
     */
    var tabSelectedPage = 0
    /**
     * Order picked by the screen; null until a screen sets it, and kept for the life of the
     * ViewModel.
     */
    var findItem: OrderHistory.Data? = null
    var totalBalance: Double = 0.0
    var distributorCode: String? = null
    /**
     * SR and route selections are kept in separate lists per prefix (plain, Grv, cs, pl, an), so
     * changing one screen's choice leaves the other screens' lists untouched; the route name lists
     * are read-only and replaced whole.
     */
    var selectedSrIdList: MutableList<Int> = mutableListOf()
    var selectedRouteIdList: MutableList<Int> = mutableListOf()
    var selectedGrvSrIdList: MutableList<Int> = mutableListOf()
    var selcetedGrvRouteIdList: MutableList<Int> = mutableListOf()
    var csSelectedSrIdList: MutableList<Int> = mutableListOf()
    var csSelectedRouteIdList: MutableList<Int> = mutableListOf()
    var selectedRouteNameList: List<String> = listOf()

    var plSelectedSrIdList: MutableList<Int> = mutableListOf()
    var plSelectedRouteIdList: MutableList<Int> = mutableListOf()
    var plSelectedRouteNameList: List<String> = listOf()

    var anSelectedSrIdList: MutableList<Int> = mutableListOf()
    var anSelectedRouteIdList: MutableList<Int> = mutableListOf()
    var anSelectedRouteNameList: List<String> = listOf()

    /**
     * One search string per screen, each starting empty, so each screen keeps its own query.
     */
    var searchKey: String = ""
    var searchTextPartyLedger: String = ""
    var searchTextOutletAnalytics: String = ""

    /**
     * Chooses the default span for the undelivered range: 21 when true, 3 when false.
     */
    var isSalesGroupIdNine = false

    var searchTextUndelivered: String = ""
    var searchTextDelivered: String = ""
    var searchTextCancelled: String = ""
    var srIdList: MutableList<Int> = mutableListOf()
    var routeIdList: MutableList<Int> = mutableListOf()
    /**
     * Public, and outletList exposes this same instance read-only, so any value set here reaches
     * every collector. It starts as PagingData.empty(), so collectors first receive an empty page.
     */
    val _outletList = MutableStateFlow<PagingData<CounterSaleOutlet.Data>>(PagingData.empty())
    /**
     * Starting at RequestState.Idle means a new collector gets Idle straight away and can tell
     * "never requested" apart from loading or finished.
     */
    private val _srVisitOrders = MutableStateFlow<RequestState<SrVisitOrdersResponse>>(RequestState.Idle)
    /**
     * A plain initializer captures the flow instance once, at construction, so this view and
     * _srVisitOrders always stay the same object.
     */
    val srVisitOrders: StateFlow<RequestState<SrVisitOrdersResponse>> = _srVisitOrders
    private val _weeklyReport = MutableStateFlow<RequestState<WeeklyReportResponse>>(RequestState.Idle)
    val weeklyReport: StateFlow<RequestState<WeeklyReportResponse>> = _weeklyReport
    val outletList: StateFlow<PagingData<CounterSaleOutlet.Data>> = _outletList
    // Range selection stays on unless it was explicitly turned off in the saved state
    private var isDateRange: Boolean = savedStateHandle.get<Boolean>("isDateRange") != false
    /**
     * Click handler taking the clicked View. The default is a no-op lambda, so invoking it before a
     * screen assigns a handler does nothing instead of failing.
     */
    private var dateRangeOnClick: (view: View) -> Unit = {}
    fun setDateRangeOnClick(onClick: (view: View) -> Unit) {
        dateRangeOnClick = onClick
    }
    /**
     * Kept as text with two decimals, starting at "0.00".
     */
    private var discountedAmnt: String = "0.00"
    private var filteredData: PagingData<CounterSaleOutlet.Data> = PagingData.empty()
    val _grvList = MutableStateFlow<PagingData<GrvHistoryResponse.Data>>(PagingData.empty())
    /**
     * The custom getter returns _grvList itself on every read, so collectors of grvList see
     * exactly what is set on _grvList.
     */
    val grvList: StateFlow<PagingData<GrvHistoryResponse.Data>>  get() = _grvList
    private var filteredGrvData: PagingData<GrvHistoryResponse.Data> = PagingData.empty()

    /**
     * MutableSharedFlow() with default arguments has no replay and no buffer. An emit with no
     * collector is dropped, and with collectors it suspends until each has taken the value, so a
     * screen must already be collecting before the result is emitted.
     */
    private val _dataDues = MutableSharedFlow<RequestState<DueHistory>>()
    val dataDues: SharedFlow<RequestState<DueHistory>> get() = _dataDues
    /**
     * Like the other cached lists below, this one sits beside its flow, so the last list stays
     * readable here even after its emission has passed with no replay. These caches only grow: the
     * update methods append unseen items.
     */
    var cachedItemsDues: MutableList<DueHistory.Data> = ArrayList()

    val _dataUndelivered = MutableStateFlow<PagingData<OrderHistory.Data>>(PagingData.empty())
    val dataUndelivered: StateFlow<PagingData<OrderHistory.Data>> get() = _dataUndelivered

    /**
     * Selections start empty, so they are readable before the user picks anything. Each selection
     * list holds at most one entry per key, because every add or remove path first removes any
     * entry with the same key.
     */
    var selectedOrders: MutableList<OrderHistory.Data> = ArrayList()
    var selectedDues: MutableList<DueHistory.Data> = ArrayList()
    var selectedGrv: MutableList<GrvHistoryResponse.Data> = ArrayList()

    var selectedCancelledOrders: MutableList<OrderHistory.Data> = ArrayList()

    /**
     * The reference is fixed and only the contents change, so every holder of this list sees each
     * UpdateStockModel that is added or removed.
     */
    val updatedStockList = mutableListOf<UpdateStockModel>()

    var stockCheck = false

    /**
     * Tab counts start at 0 and, being StateFlows, hand the current count to each new collector.
     */
    private val _undeliveredCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val undeliveredCount: StateFlow<Int> = _undeliveredCount

    private val _deliveredCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val deliveredCount: StateFlow<Int> = _deliveredCount

    private val _cancelledCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val cancelledCount: StateFlow<Int> = _cancelledCount

    /**
     * Public list of the core promo OrderList type that the delivery screens work on; null until a
     * screen assigns it.
     */
    var deliveredItems: MutableList<com.velsator.core.promoRecal.model.OrderList>? = null
    private val _dataDelivered = MutableSharedFlow<RequestState<OrderHistory>>()
    val dataDelivered: SharedFlow<RequestState<OrderHistory>> get() = _dataDelivered
    var cachedItemsDelivered: MutableList<OrderHistory.Data> = ArrayList()

    private val _dataCancelled = MutableSharedFlow<RequestState<OrderHistory>>()
    val dataCancelled: SharedFlow<RequestState<OrderHistory>> get() = _dataCancelled
    var cachedItemsCancelled: MutableList<OrderHistory.Data> = ArrayList()

    /**
     * With replay = 0, a collector that subscribes after an emission never receives it. The single
     * extra buffer slot lets one value wait for a slow collector without suspending emit.
     */
    private val _dataOcChalan = MutableSharedFlow<RequestState<List<OcChalan>>>(replay = 0, extraBufferCapacity = 1)
    val dataOcChalan: SharedFlow<RequestState<List<OcChalan>>> get() = _dataOcChalan
    var cachedItemsOcChalan: List<OcChalan> = emptyList()

    private val _dataOcChalanDetails = MutableSharedFlow<RequestState<List<OcChalanDetails>>>(replay = 0, extraBufferCapacity = 1)
    val dataOcChalanDetails: SharedFlow<RequestState<List<OcChalanDetails>>> get() = _dataOcChalanDetails
    var cachedItemsOcChalanDetails: List<OcChalanDetails> = emptyList()

    private val _dataDuesReport = MutableSharedFlow<RequestState<List<DuesReport>>>(replay = 0, extraBufferCapacity = 1)
    val dataDuesReport: SharedFlow<RequestState<List<DuesReport>>> get() = _dataDuesReport
    var cachedItemsDuesReport: List<DuesReport> = emptyList()

    private val _counterSaleProducts = MutableSharedFlow<RequestState<CounterSaleProduct>>()
    val counterSaleProducts: SharedFlow<RequestState<CounterSaleProduct>> get() = _counterSaleProducts
    /**
     * The flow carries the whole CounterSaleProduct response, while the cache holds only its
     * ProductInfoData entries, so the two have different element types.
     */
    var cachedCounterSaleProducts: List<CounterSaleProduct.ProductInfoData> = emptyList()


    private val _dataPromotions = MutableStateFlow<RequestState<PromoRecalculationResponse>>(RequestState.Idle)
    val dataPromotions: StateFlow<RequestState<PromoRecalculationResponse>>  get() = _dataPromotions

    /**
     * The promo and slab lists start as null, not empty, so readers must handle null until a
     * promotion result fills them.
     */
    private var dataPromosAdvance :List<PromoRecalculationResponse.DataPromo>?=null
    private var dataSlabsAdvance : List<PromoRecalculationResponse.DataSlab>?=null
    private var dataPromosNormal : List<PromoRecalculationResponse.ModuleOnePromo>?=null

    private val _orderCancelReasons = MutableStateFlow<RequestState<OrderCancelReasonDto>>(RequestState.Idle)
    val orderCancelReasons: StateFlow<RequestState<OrderCancelReasonDto>>  get() = _orderCancelReasons

    private val _dealerSrList = MutableStateFlow<RequestState<DmsSrListResponse>>(RequestState.Idle)
    val dealerSrList: StateFlow<RequestState<DmsSrListResponse>>  get() = _dealerSrList
    var cachedDealerSrList: List<DmsSrListResponse.SrListOfDmsResponseItem> = ArrayList()

    private val _dealerMappingList = MutableStateFlow<RequestState<DmsDealerMappingListResponse>>(RequestState.Idle)
    val dealerMappingList: StateFlow<RequestState<DmsDealerMappingListResponse>>  get() = _dealerMappingList
    var cachedDealerMappingList: List<Distributor> = ArrayList()

    private val _partyledger = MutableStateFlow<RequestState<PartyLedgerResponse>>(RequestState.Idle)
    /**
     * Backed by _partyledger with a lower-case l, declared just above. Both ledger fetches write
     * there, so whichever request finishes last decides what collectors see.
     */
    val partyLedger: StateFlow<RequestState<PartyLedgerResponse>>  get() = _partyledger
    private var cachedPartyLedger: MutableList<PartyLedgerResponse.Transaction> = ArrayList()

    private val _orderHistroy = MutableStateFlow<RequestState<OutletAnalyticsOrderHistoy>>(RequestState.Idle)
    val orderHistory: StateFlow<RequestState<OutletAnalyticsOrderHistoy>>  get() = _orderHistroy
    private var cachedOrderHistory: MutableList<OutletAnalyticsOrderHistoy> = ArrayList()

    private val _srRouteList = MutableStateFlow<RequestState<List<Route>>>(RequestState.Idle)
    val srRouteList: StateFlow<RequestState<List<Route>>>  get() = _srRouteList
    var cachedSrRouteList: List<Route> = ArrayList()

    private val _searchedDealers = MutableStateFlow<RequestState<SearchedDealer>>(RequestState.Idle)
    private val searchedDealers: StateFlow<RequestState<SearchedDealer>>  get() = _searchedDealers

    private val _stocks = MutableStateFlow<RequestState<DMItemListStockResponse>>(RequestState.Idle)
    val stocks: StateFlow<RequestState<DMItemListStockResponse>>  get() = _stocks


    private val _updateStockCallback: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    /**
     * asSharedFlow wraps the flow so holders of updateStockCallback cannot cast it back and emit
     * into it.
     */
    val updateStockCallback = _updateStockCallback.asSharedFlow()

     /**
      * The three range listeners and the single-date listener are nullable slots that a screen
      * fills; a holder calls them as listener?.invoke(...).
      */
     var dateRangeSelectedListener1: DateRangeSelectedListener? = null
     var dateRangeSelectedListener2: DateRangeSelectedListener? = null
     var dateRangeSelectedListener3: DateRangeSelectedListener? = null
     var dateSelectedListener: DateSelectedListener? = null
    private val _grvResponse: MutableSharedFlow<RequestState<GrvHistoryResponse>> = MutableSharedFlow()
    val grvResponse: SharedFlow<RequestState<GrvHistoryResponse>> get() = _grvResponse

    /**
     * Created with no initial value, so its value is null until the first set.
     */
    private val _cachedItemsGrv = MutableLiveData<MutableList<GrvHistoryResponse.Data>>()
    val cachedItemsGrv: LiveData<MutableList<GrvHistoryResponse.Data>> get() = _cachedItemsGrv

    private val _grvResponseCollect: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    val grvResponseCollect: SharedFlow<RequestState<UploadResponse>> get() = _grvResponseCollect


    /**
     * StateFlow compares by equality, so assigning a list equal to the current one does not notify
     * collectors; a changed list must be assigned to trigger an update.
     */
    private val _selectedItems = MutableStateFlow<List<DMItemListStockResponseItem>>(listOf())
    val selectedItems: StateFlow<List<DMItemListStockResponseItem>> = _selectedItems

    private val _grvSubmitReturnCollect: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    val grvSubmitReturnCollect: SharedFlow<RequestState<UploadResponse>> get() = _grvSubmitReturnCollect


    /**
     * selectedDealerDemandOrderItems captured this instance at construction, so updates must go
     * through its value; assigning a new flow to this var would leave that view on the old one.
     */
    private var _selectedDealerDemandOrderItems = MutableStateFlow<List<CounterSaleProduct.ProductInfoData>>(listOf())
    val selectedDealerDemandOrderItems: StateFlow<List<CounterSaleProduct.ProductInfoData>> = _selectedDealerDemandOrderItems

    private val _dealerDemandSubmit: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    val dealerDemandSubmit: SharedFlow<RequestState<UploadResponse>> get() = _dealerDemandSubmit

    private val _dealerOrderSubmit: MutableSharedFlow<RequestState<OrderResponse>> = MutableSharedFlow()
    val dealerOrderSubmit: SharedFlow<RequestState<OrderResponse>> get() = _dealerOrderSubmit

    private val _verifyDistributorPhoneNumber = MutableSharedFlow<RequestState<OtpVerifyResponse>>()
    val verifyDistributorPhoneNumber: SharedFlow<RequestState<OtpVerifyResponse>> get() = _verifyDistributorPhoneNumber

    private val _submittedOtpResponse: MutableSharedFlow<RequestState<UploadResponse>> = MutableSharedFlow()
    val submittedOtpResponse: SharedFlow<RequestState<UploadResponse>> get() = _submittedOtpResponse


    private val _doTypeList = MutableStateFlow<RequestState<DoTypeListResponse>>(RequestState.Idle)
    val doTypeList: StateFlow<RequestState<DoTypeListResponse>>  get() = _doTypeList

    private val _doNoteTypeList = MutableStateFlow<RequestState<DoNoteTypeListResponse>>(RequestState.Idle)
    /**
     * Typed as SharedFlow but backed by a MutableStateFlow, so collectors still receive the
     * current value, starting with Idle, as soon as they subscribe.
     */
    var doNoteTypeList: SharedFlow<RequestState<DoNoteTypeListResponse>> = _doNoteTypeList
    var doNoteType: List<DoNoteTypeListResponse.DataItem> = mutableListOf()
    /**
     * Nullable but starting as an empty list, so readers see empty by default, yet must still
     * allow for null after a later assignment.
     */
    var selectedDoNoteTypeIdList: List<Int>? = listOf()

    var doType: List<DoTypeListResponse.DataItem> = mutableListOf()
    var selectedDoTypeIdList: List<Int>? = listOf()

    private val _selectedDoItems = MutableStateFlow<List<DMItemListStockResponseItem>>(listOf())
    val selectedDoItems: StateFlow<List<DMItemListStockResponseItem>> = _selectedDoItems

    /**
     * Both start empty; selectedDistributorIdList is changed in place by the screens.
     */
    var distributorIdLists: List<Int> = listOf()
    var selectedDistributorIdList: MutableList<Int> = mutableListOf()

    /**
     * Starts as Idle and moves to Loading, then to Success or Error, inside fetchDealerDetails.
     */
    private val _dealerDetails = MutableStateFlow<RequestState<DealerDetailsResponse>>(RequestState.Idle)
    val dealerDetails: StateFlow<RequestState<DealerDetailsResponse>>  get() = _dealerDetails

    /**
     * The balance starts at 0.0 until a value is set.
     */
    private val _dealerBalance = MutableStateFlow<Double>(0.0)
    var dealerBalance: StateFlow<Double> = _dealerBalance

    /**
     * Starts at 0 until a screen sets it.
     */
    var dayParam: Int = 0

    private val _submittedDealerStockMaintainResponse: MutableSharedFlow<RequestState<StockMaintainResponse>> = MutableSharedFlow()
    val submittedDealerStockMaintainResponse: SharedFlow<RequestState<StockMaintainResponse>> get() = _submittedDealerStockMaintainResponse

    /**
     * photos is a fixed list whose contents change, while photoPaths is a var and can be replaced
     * as a whole list.
     */
    val photos = mutableListOf<File>()
    var photoPaths: List<String> = emptyList()

    /**
     * Evaluated once at construction: a checkStock of 1 gives true, any other value gives false,
     * and later changes to user.checkStock do not update it.
     */
    var isStockMaintain: Boolean = user.checkStock == 1
    /**
     * Starts at false, so observers get false before any stock check is made.
     */
    private val _isStockChecked = MutableLiveData<Boolean>(false)
    val isStockChecked: LiveData<Boolean> get() = _isStockChecked
    var isSelectAllChecked: Boolean = false

    // Placeholder responses for the DO type, dealer details and DO note type lists
    /**
     * Built in memory with no api call: status "success" and two DO types with ids 1 and 2. Each
     * instance builds its own copy, and as a var a caller may replace it.
     */
    var fakeData = DoTypeListResponse(
        "success", "Data fetched successfully", listOf(
            DoTypeListResponse.DataItem(1, "Confirm DO"),
            DoTypeListResponse.DataItem(2, "Draft DO")
        )
    )

    /**
     * Built the same way: one DealerDetailsResponse whose data has id 1 and whose status is true.
     */
    private var fakeDealerDetails = DealerDetailsResponse(
        data = DealerDetailsResponse.Data(1, "Test Dummy Dealer Data", "Abcd", 10000.0),
        message = "Data fetched successfully",
        success = true
    )

    /**
     * Five note types numbered 1 to 5 in list order, built in memory like the two responses above.
     */
    var fakeNoteTypeData = DoNoteTypeListResponse(
        "success", "Data fetched successfully", listOf(
            DoNoteTypeListResponse.DataItem(1, "General DO"),
            DoNoteTypeListResponse.DataItem(2, "General Common Note"),
            DoNoteTypeListResponse.DataItem(3, "Rate Change"),
            DoNoteTypeListResponse.DataItem(4, "Special Discount %"),
            DoNoteTypeListResponse.DataItem(5, "Direct Delivery")
        )
    )

    /**
     * The operator invoke lets a holder call the listener as listener(date). Because this is a
     * fun interface, an implementation may be a lambda as well as an object expression.
     */
    fun interface DateSelectedListener {
        operator fun invoke(date: Long)
    }

    /**
     * Receives the picked range as one Pair of two Long values, called as listener(pair) through
     * invoke.
     */
    fun interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }

    private fun checkSalesGroupNineOrNot() {

        // A null slgpIdList gives false, so the flag is true only when the list exists and
        // contains 9.
        isSalesGroupIdNine = user.slgpIdList?.contains(9) ?: false
    }

    fun fetchDealerDetails() {

        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Set state to loading
            _dealerDetails.value = RequestState.Loading
            try {
                // Use the locally built fake data
                val response = getFakeDealerDetails()
                // Success always wraps the same fakeDealerDetails instance; any exception becomes
                // Error with its message, or "Unknown error" when the message is null.
                _dealerDetails.value = RequestState.Success(response)
            } catch (e: Exception) {
                // Handle errors
                _dealerDetails.value = RequestState.Error(e.message ?: "Unknown error")
            }
        }
    }

    fun getFakeDealerDetails(): DealerDetailsResponse {
        return fakeDealerDetails
    }

    /**
     * The stored language code as it changes, "en" while none is stored; saveLanguage writes it.
     */
    val currentLanguage: Flow<String>
        get() = store.repo.readStringFlow("selected_language").map { it ?: "en" }

    suspend fun saveLanguage(code: String) = withContext(Dispatchers.IO) {
        store.save("selected_language", code)
    }

    /** Hands every stored language code to the collector, for screens that relabel on a switch. */
    suspend fun observeLanguageChanges(collector: FlowCollector<String>) = currentLanguage.collect(collector)

    /** Hands each stock-maintain result to the collector, for screens that repaint that setting. */
    suspend fun observeSettingsChanges(collector: FlowCollector<RequestState<StockMaintainResponse>>) {
        submittedDealerStockMaintainResponse.collect(collector)
    }

    suspend fun getCurrentLanguageCode(): String {

        // Suspends the caller while currentLanguageCodeBlock runs on the IO dispatcher, then
        // returns its result.
        return withContext(Dispatchers.IO) {
            readCurrentLanguageCode()
        }

    }

    /**
     * A null list is ignored. Each new key is also added to the set, so repeats inside one batch
     * are dropped too: with cached keys {A} and a batch [A, B, B], only one B is appended.
     */
    fun updateDueCacheItems(newItems: List<DueHistory.Data>?) {
        newItems?.let {
            val existingItemIds = cachedItemsDues.map { it.ordmOrnm }.toMutableSet()
            for (item in it) {
                if (item.ordmOrnm !in existingItemIds) {
                    cachedItemsDues.add(item)
                    existingItemIds.add(item.ordmOrnm)
                }
            }
        }
    }

    // Update the cache with new items if they don't already exist
    fun updateDeliveredCacheItems(newItems: List<OrderHistory.Data>?) {

        newItems?.let {
            // Same merge as the dues cache, keyed by orderId.
            val existingItemIds = cachedItemsDelivered.map { it.orderId }.toMutableSet()
            for (item in it) {
                if (item.orderId !in existingItemIds) {
                    cachedItemsDelivered.add(item)
                    existingItemIds.add(item.orderId)
                }
            }
        }
    }

    // Update the cache with new items if they don't already exist
    fun updateCancelledCacheItems(newItems: List<OrderHistory.Data>?) {

        newItems?.let {
            // Same merge again, keyed by orderId, into the cancelled cache.
            val existingItemIds = cachedItemsCancelled.map { it.orderId }.toMutableSet()
            for (item in it) {
                if (item.orderId !in existingItemIds) {
                    cachedItemsCancelled.add(item)
                    existingItemIds.add(item.orderId)
                }
            }
        }
    }

    fun updateGrvCacheItems(newItems: List<GrvHistoryResponse.Data>) {
        // The list held by the LiveData is changed in place, or a new empty list is used when no
        // value has been set yet.
        val currentList =
            _cachedItemsGrv.value ?: mutableListOf() // Get current list or empty if null

        // This set is built once before the loop, so ids repeated within newItems are all
        // appended; only ids already in the cache are skipped.
        val existingItemId = currentList.map { it.ordmId }.toSet()

        // Add new items only if they don't already exist based on a unique identifier (e.g., `ordmId`)
        for (item in newItems) {
            if (!existingItemId.contains(item.ordmId)) {
                currentList.add(item)
            }
        }

        // Update the LiveData with the new list
        _cachedItemsGrv.value = currentList
    }


    /**
     * Any stored entry with the same orderId is removed first, so a reselect replaces the old
     * object with the one passed in. Deselecting id 5 when the list holds [5] leaves it empty.
     */
    fun addOrRemoveSelection(item: OrderHistory.Data, isSelect: Boolean) {
        loge(isSelect,"addOrRemoveSelection")
        // Update the isOptionSelected flag of the item
        item.isSelected = isSelect
        // Find the item with the given itemId in selectedItems
        val itemToRemove = selectedOrders.find { it.orderId == item.orderId }
        if(itemToRemove !=null){
            loge(isSelect,"find item not null")
            selectedOrders.remove(itemToRemove)
        }
        if (isSelect) {
            // Find the item with the given itemId in selectedItems
            val existingItem = selectedOrders.find { it.orderId == item.orderId }
            if (existingItem != null) {
                // Item already exists, update its selection or data if needed

            } else {
                // Item does not exist, add a new item
                selectedOrders.add(item)
            }
        }

        loge(selectedOrders.size,"addOrRemoveSelection: size on selection: ")
        // Runs after every toggle, whether the item was added or removed.
        updateItemStock()
    }

    /**
     * Same replace-then-add rule as order selection, keyed by ordmOrnm. No follow-up call is made
     * after the list changes.
     */
    fun addOrRemoveDuesSelection(item: DueHistory.Data, isSelected: Boolean){
        loge(isSelected,"addOrRemoveSelection")
        // Update the isOptionSelected flag of the item
        item.isSelected = isSelected

        // Find the item with the given itemId in selectedItems
        val itemToRemove = selectedDues.find { it.ordmOrnm == item.ordmOrnm }
        if(itemToRemove !=null){
            loge(isSelected,"find item not null")
            selectedDues.remove(itemToRemove)
        }

        if (isSelected) {
            // Find the item with the given itemId in selectedItems
            val existingItem = selectedDues.find { it.ordmOrnm == item.ordmOrnm }
            if (existingItem != null) {
                // Item already exists, update its selection or data if needed


            } else {
                // Item does not exist, add a new item
                selectedDues.add(item)
            }

        }

        loge(selectedDues.size,"addOrRemoveSelection: size on selection")



    }

    fun addOrRemoveCancelledSelection(item: OrderHistory.Data, isSelected: Boolean){
        loge(isSelected,"addOrRemoveSelection")
        item.isSelected = isSelected
        // Works on a separate list from selectedOrders, so toggling a cancelled order never
        // changes the order selection or calls updateItemStock.
        val itemToRemove = selectedCancelledOrders.find { it.orderId == item.orderId }
        if(itemToRemove !=null){
            loge(isSelected,"find item not null")
            selectedCancelledOrders.remove(itemToRemove)
        }
        if (isSelected) {
            // Find the item with the given itemId in selectedItems
            val existingItem = selectedCancelledOrders.find { it.orderId == item.orderId }
            if (existingItem != null) {
                // Item already exists, update its selection or data if needed



            } else {
                // Item does not exist, add a new item
                selectedCancelledOrders.add(item)
            }

        }
        loge(selectedCancelledOrders.size,"addOrRemoveSelection: size on selection: ")

    }
    /**
     * Always leaves the item in selectedOrders with both flags set to true, replacing any entry
     * with the same orderId. A rejected order therefore counts as a selection, and updateItemStock
     * is not called here.
     */
    fun cancelSelection(item: OrderHistory.Data){
        // Update the isOptionSelected flag of the item
        // Find the item with the given itemId in selectedItems
        val orderOptionToRemove =selectedOrders.find { it.orderId == item.orderId }
        orderOptionToRemove?.let { selectedOrders.remove(it) }
        item.isSelected = true
        item.isRejected = true
        selectedOrders.add(item)
        loge(selectedOrders.size,"addOrRemoveSelection: size on selection: ")


    }

    fun addOrRemoveGrvSelection(item: GrvHistoryResponse.Data, isSelected: Boolean){
        loge(isSelected,"addOrRemoveGrvSelection")
        // Update the isOptionSelected flag of the item
        item.isSelected = isSelected

        // Find the item with the given itemId in selectedItems
        val itemToRemove = selectedGrv.find { it.ordmId == item.ordmId }
        if(itemToRemove !=null){
            loge(isSelected,"find item not null")
            selectedGrv.remove(itemToRemove)
        }

        if (isSelected) {
            // Find the item with the given itemId in selectedItems
            val existingItem = selectedGrv.find { it.ordmId == item.ordmId }
            if (existingItem != null) {
                // Item already exists, update its selection or data if needed
            } else {
                // Item does not exist, add a new item
                selectedGrv.add(item)
            }
        }

        loge(selectedGrv.size,"addOrRemoveSelection: size on selection: ")



    }

    /*
     * Holds the delivery screen's stock rules and its paged list of undelivered orders. The stock
     * checks compare order lines against a cached stock list, a list of stock edits and the selected
     * orders, but only when the stored stock-check flag is on. Each check asks that flag first and
     * returns true at once when it is off. The order history is built as a Paging flow whose totals
     * are recomputed per order and pushed into a state holder.
     */

    /**
     * Runs the flag read on the IO dispatcher so callers on the main thread are not blocked.
     */
    suspend fun isStockCheckEnable(): Boolean = withContext(Dispatchers.IO) {
        readCheckStockEnable()
    }

    /**
     * Stored under the same key the stock-check flag is read from, so the next check sees the new
     * value.
     */
    fun saveCheckStock(isChecked: Boolean) {
        store.save("check_stock", isChecked)
    }

    suspend fun checkLanguage(): String = withContext(Dispatchers.IO) {
        readSelectedLanguage()
    }

    suspend fun isStockMaintainEnable(): Boolean = withContext(Dispatchers.IO) {
        readStockMaintainEnable()
    }

    fun saveStockMaintain(isChecked: Boolean) {
        store.save("stock_maintain", isChecked)
    }

    /**
     * Returns the first cached row with a matching itemId, or null when there is no match or no
     * cache.
     */
    fun stockAvailability(item: OrderList): DMItemListStockResponse.DMItemListStockResponseItem? {
        return cachedStocks?.find { it.itemId == item.itemId }
    }

    fun stockAvailability(itemId: Int): DMItemListStockResponse.DMItemListStockResponseItem? {
        return cachedStocks?.find { it.itemId == itemId }
    }

    /**
     * Takes one OrderList or a list; list elements that are not OrderList are dropped, and any
     * other input gives false. An empty list gives true.
     */
    suspend fun isOrderStockOk(items: Any?): Boolean {
        val list = when (items) {
            is OrderList -> mutableListOf(items) // single object
            is List<*> -> items.filterIsInstance<OrderList>() // cast list safely
            else -> return false // invalid input
        }
        var isStockCheckEnable = isStockCheckEnable()
        var isStockAvailable = true

        if (isStockCheckEnable) {
            // Stops at the first failing line, so the result is false as soon as one line lacks
            // stock.
            outerLoop@ for (order in list) {
                val isOrderEdit =
                    selectedOrders.any { data -> data.items.any { it.orddId == order.orddId } }
                // A line found in a selected order ends the scan and keeps the result reached so
                // far, so later lines are not checked.
                if (isOrderEdit) {
                    break
                } else {
                    val isStockUpdated = updatedStockList.find { it.amim_id == order.itemId } != null
                    // A line with no cached row fails in both branches below, because data is
                    // null.
                    val data = cachedStocks?.find { it.itemId == order.itemId }

                    isStockUpdated.loge("isOrderStockOk: isStockUpdated")
                    data?.updatedStockQty?.loge("isOrderStockOk: data.updatedStockQty")

                    // Edited items pass when itemStock is nonzero and updatedStockQty is above
                    // zero, whatever the delivery quantity; other items need itemStock of at least
                    // deliveryQty, so stock 10 with deliveryQty 12 fails and ends the scan.
                    if (isStockUpdated) {
                        // Condition for updated stock
                        if (data != null && data.itemStock != 0 && data.updatedStockQty > 0) {
                            isStockAvailable = true
                        } else {
                            Log.e(
                                "isOrderStockOk",
                                "stockAvailabilityOfOrder inside loop: false"
                            )
                            isStockAvailable = false
                            break@outerLoop
                        }
                    } else {
                        // Condition for non-updated stock
                        if (data != null && data.itemStock != 0 && data.itemStock >= order.deliveryQty) {
                            isStockAvailable = true
                        } else {
                            Log.e(
                                "isOrderStockOk",
                                "stockAvailabilityOfOrder inside loop: false"
                            )
                            isStockAvailable = false
                            break@outerLoop
                        }
                    }

                }
            }
            Log.e("isStockAvailable", "finally: $isStockAvailable")
        }
        return isStockAvailable
    }

    /**
     * Applies the same stock rules as isOrderStockOk, but selected-order lines do not stop the
     * scan, so every line is checked.
     */
    suspend fun canBeIncrease(items: Any?): Boolean {
        val list = when (items) {
            is OrderList -> mutableListOf(items) // single object
            is List<*> -> items.filterIsInstance<OrderList>() // cast list safely
            else -> return false // invalid input
        }
        var isStockCheckEnable = isStockCheckEnable()
        var isStockAvailable = true

        if (isStockCheckEnable) {
            outerLoop@ for (order in list) {
                val isOrderEdit =
                    selectedOrders.any { data -> data.items.any { it.orddId == order.orddId } }
                val isStockUpdated = updatedStockList.find { it.amim_id == order.itemId } != null
                val data = cachedStocks?.find { it.itemId == order.itemId }

                isStockUpdated.loge("isOrderStockOk: isStockUpdated")
                data?.updatedStockQty?.loge("isOrderStockOk: data.updatedStockQty")

                // Example: an unedited line with itemStock 4 and deliveryQty 4 passes, while
                // deliveryQty 5 returns false.
                if (isStockUpdated) {
                    // Condition for updated stock
                    if (data != null && data.itemStock != 0 && data.updatedStockQty > 0) {
                        isStockAvailable = true
                    } else {
                        Log.e("isOrderStockOk", "stockAvailabilityOfOrder inside loop: false")
                        isStockAvailable = false
                        break@outerLoop
                    }
                } else {
                    // Condition for non-updated stock
                    if (data != null && data.itemStock != 0 && data.itemStock >= order.deliveryQty) {
                        isStockAvailable = true
                    } else {
                        Log.e("isOrderStockOk", "stockAvailabilityOfOrder inside loop: false")
                        isStockAvailable = false
                        break@outerLoop
                    }
                }
            }
            Log.e("isStockAvailable", "finally: $isStockAvailable")
        }
        return isStockAvailable
    }

    /**
     * A looser check than the two above: a missing stock row counts as stock 0, and a zero stock
     * does not fail by itself.
     */
    suspend fun isEligibleToAdd(items: List<OrderList>): Boolean {
        val isStockCheckEnable = isStockCheckEnable()

        if (!isStockCheckEnable) {
            return true
        }

        var isStockAvailable = true

        for (order in items) {
            val item = cachedStocks?.find { it.itemId == order.itemId }
            val stqty = item?.itemStock ?: 0
            // Fails only when more is ordered than stocked. Stock 5 with deliveryQty 6 fails,
            // while deliveryQty 0 against stock 0 passes.
            if (order.deliveryQty > stqty) {
                isStockAvailable = false
                break
            }
            Log.e("isStockLessThenOrderQty", "stockAvailabilityOfOrder outside loop: true")
        }
        Log.e("isStockLessThenOrderQty", "finally: $isStockAvailable")
        return isStockAvailable
    }

    /**
     * Every call launches a new collector that writes into the same state holder.
     */
    fun fetchUndeliveredOrderHistory() {
        // The factory runs each time Paging needs a new source, so each refresh reads the date
        // range, search text and id filters as they stand then.
        viewModelScope.launch {
            // Create pager with current parameters
            val pager = Pager(
                config = PagingConfig(
                    pageSize = 80
                ),
                pagingSourceFactory = {
                    UndeliveredOrderPagingSource(
                        startDate = dateRangeUndelivered.first.toDateServer(),
                        endDate = dateRangeUndelivered.second.toDateServer(),
                        searchKey = searchTextUndelivered,
                        srIdList = selectedSrIdList,
                        srRoutes = selectedRouteIdList,
                        distributors = selectedDistributorIdList,
                        apiService = apiService
                    )
                }
            ).flow
                .map { pagingData ->
                    pagingData.map { item ->
                        val calculatedTotalAmount = item.items.sumOf { orderItem ->
                            val deliverQty = orderItem.deliveryQty
                            // Missing quantities and prices count as zero. Lines of 3 at 2.5 and a
                            // null quantity at 4.0 give 7.5 + 0.0 = 7.5.
                            val amount = orderItem.itemRate
                            deliverQty * amount
                        }

                        // Sets totalAmount on the received item itself and returns that same
                        // object to the page.
                        item.apply {
                            totalAmount = calculatedTotalAmount
                        }
                    }
                }
                .cachedIn(viewModelScope)

            // collectLatest drops work on an older page set when a newer one arrives, so the state
            // holds only the latest PagingData.
            pager.collectLatest { pagingData ->
                _dataUndelivered.value = pagingData
            }
        }
    }

    /*
     * Exposes server data to the UI through state flows. Each flow is filled by a fetch method
     * launched in viewModelScope, so the work is cancelled when the ViewModel is cleared. Every
     * non-paged fetch follows the same order: it publishes Loading, obtains a RequestState, then
     * publishes that result, or publishes Error if anything throws. The undelivered-order fetch
     * instead builds a Pager over UndeliveredOrderPagingSource and keeps pushing each new PagingData
     * into its flow. Route lookups take their SR ids from the caller, while the note and
     * delivery-order type lists come from properties held at the end of the class rather than from
     * apiService.
     */
    // Coroutine-based fetch functions for undelivered orders, cancel reasons,
    // dealer mappings, dealer SR lists, note and delivery-order types, and SR routes.


    /**
     * The launched coroutine never finishes on its own: collectLatest keeps it suspended for as
     * long as the pager emits, until viewModelScope is cancelled.
     */
    fun fetchUndeliveredOrderHistoryOld() {
        viewModelScope.launch {
            val pagingConfig = PagingConfig(pageSize = 50)
            // The pager calls this factory for each new PagingSource, for example after
            // invalidation, so every source reads the date range, search text and selected SR,
            // route and distributor ids current at that moment; dates are converted with
            // toDateServer before being passed.
            val pagingSourceFactory = {
                UndeliveredOrderPagingSource(
                    startDate = dateRangeUndelivered.first.toDateServer(),
                    endDate = dateRangeUndelivered.second.toDateServer(),
                    searchKey = searchTextUndelivered,
                    srIdList = selectedSrIdList,
                    srRoutes = selectedRouteIdList,
                    distributors = selectedDistributorIdList,
                    apiService = apiService
                )
            }

            val pagingFlow = Pager( config = pagingConfig, pagingSourceFactory = pagingSourceFactory ).flow
            // cachedIn keeps loaded pages in viewModelScope so collectors can reuse them instead
            // of reloading; the map is an identity step that returns each PagingData unchanged.
            val cachedFlow = pagingFlow.map { pagingData -> pagingData }.cachedIn(viewModelScope)
            // collectLatest drops handling of an older PagingData once a newer one arrives, so the
            // flow always holds the latest snapshot.
            cachedFlow.collectLatest { pagingData ->
                _dataUndelivered.value = pagingData
            }

        }
    }

    //Undelivered Order Flow Ended

    ///Cancel Reasons Start

    private fun fetchOrderCancelReasons() {
        viewModelScope.launch {
            // Loading is set before the network call so observers see the request as in progress;
            // it is then replaced by either the response or an Error.
            _orderCancelReasons.value = RequestState.Loading
            try {
                val response = apiService.fetchCancelReasons()
                _orderCancelReasons.value = response
            } catch (e: Exception){
                // An exception with a null message still yields a readable Error through the
                // "Unknown Error" fallback.
                _orderCancelReasons.value =RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun fetchDealerMappingList() {
        viewModelScope.launch {
            _dealerMappingList.value = RequestState.Loading
            try {
                val response = apiService.dealerMappings()
                _dealerMappingList.value = response
            } catch (e: Exception){
                _dealerMappingList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun fetchDealerSrList() {
        viewModelScope.launch {
            _dealerSrList.value = RequestState.Loading
            try {
                val response = apiService.fetchDealerSrList()
                _dealerSrList.value = response
            } catch (e: Exception){
                _dealerSrList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun fetchDoNoteTypeList() {
        viewModelScope.launch {
            _doNoteTypeList.value =RequestState.Loading
            try {
                // Reading fakeNoteTypeData before it is set throws inside the try, so observers
                // receive an Error instead of an uncaught exception.
                _doNoteTypeList.value = RequestState.Success(fakeNoteTypeData)
            } catch (e: Exception){
                _doNoteTypeList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun fetcheDoTypeList() {
        viewModelScope.launch {
            _doTypeList.value = RequestState.Loading
            try {
                // As with the note types, an unset fakeData becomes an Error state instead of an
                // uncaught exception.
                _doTypeList.value = RequestState.Success(fakeData)
            } catch (e: Exception){
                _doTypeList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * The parameter shadows the srIdList property, so the call below uses the ids passed in, not
     * the field.
     */
    fun fetchSrRouteList(srIdList: List<Int>) {

        viewModelScope.launch {
            _srRouteList.value = RequestState.Loading
            try {
                val response = apiService.fetchSrRoutes(srIdList)
                _srRouteList.value = response
            } catch (e: Exception){
                _srRouteList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /*
     * Loads delivered, cancelled and dues order history and trip info from ApiService for the screens
     * of this module. Each fetch runs in viewModelScope and pushes Loading, then the service's result,
     * or an Error carrying the exception message, into its own shared flow. Trip info is returned as a
     * LiveData instead. The selection lists are held here so they survive between calls, but the fetch
     * methods only use the lists passed to them.
     */



    fun fetchDeliveredOrderHistory(
        startDate: String, endDate: String, currentPage: Int,
        srList: List<Int>, routeList: List<Int>, distributorList: List<Int>
    ) {
        // Tied to viewModelScope, so the request is cancelled when the ViewModel is cleared.
        // Overlapping calls may emit in any order.
        viewModelScope.launch {
            _dataDelivered.emit(RequestState.Loading)
            try {
                // The delivered search text is read when the request starts, so a later change
                // applies only to the next fetch.
                val result = apiService.fetchDeliveredOrderHistory(
                    startDate, endDate, currentPage, searchTextDelivered,
                    srList, routeList, distributorList
                )
                _dataDelivered.emit(result)
            } catch (e: Exception) {
                // A null exception message falls back to a fixed text, so the Error is never empty
                // of a message.
                _dataDelivered.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchCancelledOrderHistory(
        startDate: String, endDate: String, currentPage: Int,
        srList: List<Int>, routeList: List<Int>, distributorList: List<Int>
    ) {
        viewModelScope.launch {
            _dataCancelled.emit(RequestState.Loading)
            try {
                val result = apiService.fetchCancelledOrderHistory(
                    startDate, endDate, currentPage, searchTextCancelled,
                    srList, routeList, distributorList
                )
                _dataCancelled.emit(result)
            } catch (e: Exception) {
                _dataCancelled.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }


    /**
     * These parameters shadow the class fields of the same names, so the body uses only the
     * caller's lists.
     */
    fun fetchDuesHistory(
        startDate: String, endDate: String, currentPage: Int,
        selectedSrIdList: List<Int>, selectedRouteIdList: List<Int>, selectedDistributorIdList: List<Int>
    ) {
        viewModelScope.launch {
            _dataDues.emit(RequestState.Loading)
            try {
                // Last selected SR, else the first cached dealer SR, else 0
                val sr = if (selectedSrIdList.isNotEmpty()) {
                    selectedSrIdList.last()
                } else if((cachedDealerSrList.isNotEmpty()==true)){
                    cachedDealerSrList[0].aempId
                }
                else{
                    0
                }
                // Both the whole SR list and the single sr value are sent.
                val result = apiService.fetchDuesHistory(
                    startDate, endDate, selectedSrIdList, sr as Int,
                    selectedRouteIdList, currentPage, selectedDistributorIdList
                )
                _dataDues.emit(result)
            } catch (e: Exception) {
                e.localizedMessage?.let { loge(it, "dateTimeToEng") }
                _dataDues.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }


    /**
     * Each call builds a new LiveData. Its block starts a fresh request when the LiveData becomes
     * observed.
     */
    fun getTrip(): LiveData<RequestState<TripInfo>> = liveData {
        try {
            emit(RequestState.Loading)
            val result = apiService.getTrip()
            emit(result)
        } catch (e: Exception) {
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

    /*
     * Wraps each ApiService call in a LiveData stream that reports progress to the observer. Every
     * method returns a fresh liveData block that first emits Loading, then emits the RequestState the
     * service returns, or an Error if the call throws. The block runs only once the returned LiveData
     * gets an active observer, so calling a method alone sends no request. The ViewModel holds no
     * state of its own beyond the injected service.
     */


    /**
     * selectedDues is serialized to JSON inside the block, so the payload reflects its contents
     * when the LiveData is first observed, not when submitCollection is called.
     */
    fun submitCollection(): LiveData<RequestState<UploadResponse>> = liveData {
        try {
            emit(RequestState.Loading)
            // The service already returns a RequestState, so this emits it as-is; success or a
            // server-reported failure is decided by ApiService, not here.
            emit(apiService.submitCollection(selectedDues.toJson()))
        } catch (e: Exception) {
            // A null exception message becomes "Unknown error", so the Error state always carries
            // a non-null string.
            emit(RequestState.Error(e.message ?: "Unknown error"))
        }
    }

    /**
     * lineData is passed through untouched as a string; any JSON encoding must already be done by
     * the caller.
     */
    fun pushOrderToTripAndDelivery(
        tripCode: String,
        dmId: String,
        vehicleName: String,
        lineData: String
    ): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                val result = apiService.pushOrderToTripAndDelivery(
                    tripCode,
                    dmId,
                    vehicleName,
                    lineData
                )
                emit(result)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }
    fun submitCounterSaleOrder(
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
    ): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                // Arguments are passed by name, so reordering parameters here or in ApiService
                // cannot silently swap same-typed values such as siteId and routeId.
                val result = apiService.submitCounterSaleOrder(
                    tripId = tripId,
                    tripCode = tripCode,
                    dmId = dmId,
                    vehicleName = vehicleName,
                    siteId = siteId,
                    siteName = siteName,
                    siteCode = siteCode,
                    siteMob = siteMob,
                    routeId = routeId,
                    srGroupId = srGroupId,
                    srCompanyId = srCompanyId,
                    srPriceListId = srPriceListId,
                    dealerId = dealerId,
                    dealerCode = dealerCode,
                    geoLat = geoLat,
                    geoLon = geoLon,
                    lineData = lineData
                )
                emit(result)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    fun cancelOrders(
        lineData: String
    ): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                // Like the other methods, a thrown exception is caught below and becomes an Error
                // emission, so the observer never sees the exception itself.
                val result = apiService.cancelOrders(
                    lineData = lineData
                )
                emit(result)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    /*
     * Wraps each order request to the ApiService in a LiveData that first emits Loading, then the
     * RequestState the service returns. If the call throws, it emits an Error with the exception
     * message, or "Unknown error" when the message is null. The liveData block starts when the
     * LiveData gets an active observer, so nothing is sent until the caller observes it.
     * submitDelivery also relies on an order stored beforehand through setFindItem.
     */


    fun cancelGrvOrders(lineData: String): LiveData<RequestState<UploadResponse>> {

        return liveData {
            try {
                emit(RequestState.Loading)
                val response = apiService.cancelGrvOrders(lineData)
                emit(response)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }


    fun reverseOrders(lineData: String): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                val response = apiService.reverseOrders(lineData)
                emit(response)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    fun submitDelivery(
        lineData: String,
        orderDate: String,
        imagePath: String
    ): LiveData<RequestState<UploadResponse>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                // When findItem is null, emits an Error after Loading and returns without
                // calling the service.
                if (findItem == null) {
                    emit(RequestState.Error("Data has been lost. Please try again refreshing the data. "))
                    return@liveData
                }
                val response = apiService.submitDelivery(
                    findItem?.dealerId ?: 0,
                    findItem?.dealerId ?: 0,
                    lineData,
                    orderDate,
                    imagePath
                )
                emit(response)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    fun cancelOrder(
        orderNo: String,
        reasonId: Int
    ): LiveData<RequestState<OrderCancel>> {
        return liveData {
            try {
                emit(RequestState.Loading)
                val response = apiService.cancelOrder(orderNo,reasonId)
                emit(response)
            } catch (e: Exception) {
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    /*
     * Loads promotions, distributor stock and paged outlet lists through ApiService inside
     * viewModelScope and publishes each result as a RequestState. Promotion and stock fetches write
     * state flows that start in Loading and are set back to Loading on every call. Stock uploads go
     * out on a shared flow instead. getDMItemStock fills cachedStocks, which the stock methods then
     * read together with selectedOrders, so stocks have to be loaded before any deduction can match
     * items. Outlet lists come from a Pager over OutletPagingSource, whose filters are read each time
     * a new source is created.
     */



    // Fetch promotions data - Start
    fun fetchPromotionsInfo(promoIds: List<Int>) {
        viewModelScope.launch {
            _dataPromotions.value = RequestState.Loading

            try {
                // Duplicates are removed and the list is sent as its toString form, so [3, 5, 3]
                // becomes "[3, 5]".
                val response = apiService.fetchPromoRecalculationData(
                    promoIds = promoIds.distinct().toString()
                )

                // A non-Success response leaves the state at Loading and does not touch the promo
                // fields. Only a thrown exception produces Error.
                if (response is RequestState.Success) {
                    _dataPromotions.value =
                        RequestState.Success(response.data)

                    dataPromosAdvance =
                        response.data.dataPromo

                    dataSlabsAdvance =
                        response.data.dataSlab

                    dataPromosNormal =
                        response.data.dataNormalPromo
                }
            } catch (e: Exception) {
                _dataPromotions.value =
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
            }
        }
    }
    // Fetch promotions data - End


    fun updateItemStock() {
        // Cleared first so that repeated calls do not stack entries from earlier runs.
        updatedStockList.clear()

        // Aggregate deliveryQty by product ID
        val deliveredQtyMap = mutableMapOf<Int?, Int>()

        // Sums deliveryQty per itemId across all selected orders. For example, item 7 delivered 2
        // in one order and 3 in another gives 5.
        selectedOrders.forEach { order ->
            order.items.forEach { product ->
                deliveredQtyMap[product.itemId] =
                    (deliveredQtyMap[product.itemId] ?: 0) + product.deliveryQty
            }
        }

        // Update cachedStocks
        cachedStocks?.forEach { stockItem ->
            val qtyToDeduct = deliveredQtyMap[stockItem.itemId] ?: 0
            // Always computed from itemStock, which this method does not change, so running it
            // again with the same orders gives the same figures. With itemStock 20 and 5
            // delivered, updatedStockQty is 15.
            stockItem.updatedStockQty = stockItem.itemStock - qtyToDeduct
            stockItem.isStockUpdated = qtyToDeduct > 0

            // Items with nothing delivered keep stockUpdated false and stay out of the upload
            // list. An item with a null itemId is skipped by return@forEach after its quantity has
            // been set.
            if (qtyToDeduct > 0) {
                updatedStockList.add(
                    UpdateStockModel(
                        amim_id = stockItem.itemId ?: return@forEach,
                        qnty = stockItem.updatedStockQty
                    )
                )
            }
        }

        loge(toJson(updatedStockList), "updateCachedStock: updatedStockList")
    }

    /**
     * Changes itemStock in place on the matching cached item, subtracting orderQty when
     * isStockReduce is true and adding it otherwise, and records the new figure for upload. Only
     * products with deliveryQty above 0 are counted. A product with no cached item starts from 0,
     * so reducing by 4 gives -4. Because itemStock has already changed, a second line for the same
     * item builds on the first.
     */
    private fun getUpdatedStockList(isStockReduce: Boolean): MutableList<UpdateStockModel> {
        val updatedStockList = mutableListOf<UpdateStockModel>()

        loge(toJson(selectedOrders), "updateCachedStock: selectedOrders")
        loge(toJson(cachedStocks), "updateCachedStock: cachedStocks")

        selectedOrders.forEach { order ->

            loge(toJson(order.items), "updateCachedStock: order.items")

            order.items.forEach { product ->
                loge(toJson(product), "updateCachedStock: product")
                if (product.deliveryQty > 0) {
                    val stockItem =
                        cachedStocks?.find { it.itemId == product.itemId }
                    loge(toJson(stockItem), "updateCachedStock: stockItem")

                    val currentStockQuantity = stockItem?.itemStock ?: 0

                    val newStockQuantity = if (isStockReduce) {
                        currentStockQuantity - product.orderQty
                    } else {
                        currentStockQuantity + product.orderQty
                    }

                    loge(newStockQuantity, "updateCachedStock: newStockQuantity")

                    stockItem?.apply {
                        itemStock = newStockQuantity
                    }.also {
                        if (it != null) {
                            loge(it, "updateCachedStock: newStockItem")
                        }
                    }

                    // Drops any earlier entry for this item, so the list keeps only the most
                    // recent quantity for each itemId.
                    updatedStockList.removeIf { existingProduct ->
                        existingProduct.amim_id == product.itemId
                    }

                    updatedStockList.add(
                        UpdateStockModel(
                            amim_id = product.itemId,
                            qnty = newStockQuantity
                        )
                    )

                    loge(
                        toJson(updatedStockList),
                        "updateCachedStock: updatedStockList"
                    )
                }
            }
        }
        loge(updatedStockList.size, "Updated_Stock_List Size")
        loge(toJson(updatedStockList), "Updated_Stock_List")

        return updatedStockList
    }

    // Update Stock - Start
    fun updateStock(lineData: String) {
        // Emits Loading, then the service's own RequestState. If the call throws, it emits Error
        // with the exception message.
        viewModelScope.launch {
            _updateStockCallback.emit(RequestState.Loading)
            try {
                val response = apiService.updateStock(lineData)
                _updateStockCallback.emit(response)
            } catch (e: Exception) {
                _updateStockCallback.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }
    // Update Stock - End


    // Get Stocks - Start
    fun getDMItemStock(distributorList: List<Int> = emptyList()) {
        // Any non-Success response is published as it is but leaves cachedStocks unchanged.
        viewModelScope.launch {
            _stocks.value = RequestState.Loading
            try {
                val response = apiService.fetchStocks(distributors = distributorList)
                _stocks.value = response

                if (response is RequestState.Success) {
                    cachedStocks = response.data
                }
            } catch (e: Exception) {
                _stocks.value =
                    RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }
    // Get Stocks - End


    // Collecting pagination data for analytics screen - Start
    fun fetchOutletForanalytics() {
        viewModelScope.launch {

            // The factory runs each time a new paging source is needed, so the search text and
            // filter lists are read at that moment, not when this method is called. cachedIn keeps
            // loaded pages in viewModelScope.
            val outletListStream =
                Pager(
                    config = PagingConfig(pageSize = 50),
                    pagingSourceFactory = {
                        OutletPagingSource(
                            searchKey = searchTextOutletAnalytics,
                            apiService = apiService,
                            srIdList = anSelectedSrIdList,
                            srRoutes = anSelectedRouteIdList,
                            selectedDistributor = selectedDistributorIdList
                        )
                    }
                ).flow.cachedIn(viewModelScope)

            // collectLatest cancels work on the previous PagingData when a newer one arrives. This
            // coroutine keeps collecting until viewModelScope is cancelled.
            outletListStream.collectLatest(OutletForAnalyticsCollector(this@DmsLiteViewModel)::emit)
        }
    }
    // Collecting pagination data for analytics screen - End


    // Collecting pagination data for Call-Sheet Start
    fun fetchOutletList() {
        viewModelScope.launch {

            // Same paging setup as the analytics list, but filtered by searchKey and the
            // call-sheet SR and route lists. Only the distributor filter is shared between the
            // two.
            val outletListStream =
                Pager(
                    config = PagingConfig(pageSize = 50),
                    pagingSourceFactory = {
                        OutletPagingSource(
                            searchKey = searchKey,
                            apiService = apiService,
                            srIdList = csSelectedSrIdList,
                            srRoutes = csSelectedRouteIdList,
                            selectedDistributor = selectedDistributorIdList
                        )
                    }
                ).flow.cachedIn(viewModelScope)

            // Each PagingData emitted by the stream is handed to the collector built for this view
            // model.
            outletListStream.collectLatest(OutletListCollector(this@DmsLiteViewModel)::emit)
        }
    }
    // Collecting pagination data for Call-Sheet End

    /*
     * Holds the state for a set of order and report screens. It exposes two network results as
     * StateFlows, counter sale products as a one-shot SharedFlow, and two paged lists built with
     * Paging. Per-screen date ranges live in SavedStateHandle so they survive process recreation. Each
     * fetch launches in viewModelScope, publishes Loading first, then either the API's result or an
     * Error built from the exception message. Paged lists read their filters inside the paging source
     * factory, and each date getter computes a default only when nothing is stored under its key.
     */


    /**
     * Each call launches a new coroutine, and every one of them writes to the same flow.
     */
    fun fetchSrVisitOrders() {
        viewModelScope.launch {
            _srVisitOrders.value = RequestState.Loading
            try {
                // The API returns a RequestState itself, so its success or error form is published
                // unchanged.
                _srVisitOrders.value = apiService.fetchSrVisitOrders()
            } catch (e: Exception) {
                // When the exception has no message, the text falls back to "Unknown Error".
                _srVisitOrders.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun fetchWeeklyReport() {
        viewModelScope.launch {
            _weeklyReport.value = RequestState.Loading
            try {
                _weeklyReport.value = apiService.fetchWeeklyReport()
            } catch (e: Exception) {
                _weeklyReport.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }


    /**
     * Pager calls the factory lambda whenever it needs a new source, for example on refresh or
     * invalidation, so the search text, SR, route and distributor filters are read again at that
     * moment. cachedIn keeps loaded pages alive in viewModelScope. collectLatest drops work on
     * older PagingData when newer data arrives. The collection suspends this coroutine for as long
     * as the ViewModel lives.
     */
    fun fetchSiteList() {
        viewModelScope.launch {
            Pager(
                config = PagingConfig(pageSize = 50),
                pagingSourceFactory = {
                    OutletPagingSource(
                        searchKey = searchTextPartyLedger,
                        srIdList = plSelectedSrIdList,
                        srRoutes = plSelectedRouteIdList,
                        apiService = apiService,
                        selectedDistributor = selectedDistributorIdList
                    )
                }
            ).flow.cachedIn(viewModelScope)
                .collectLatest(SiteListCollector(this@DmsLiteViewModel)::emit)
        }
    }

    /**
     * Built the same way as the site list, with each item passed through a map step before
     * caching. dateRangeGrv is read twice, once per
     * bound; both reads use the same saved pair, or the default from getDefaultDateRange(0) when
     * none is stored.
     */
    fun fetchGrvList() {
        viewModelScope.launch {
            Pager(
                config = PagingConfig(pageSize = 50),
                pagingSourceFactory = {
                    GrvPagingSource(
                        startDate = dateRangeGrv.first.toDateServer(),
                        endDate = dateRangeGrv.second.toDateServer(),
                        searchText = searchKey,
                        srIdList = selectedGrvSrIdList,
                        srRoutes = selcetedGrvRouteIdList,
                        apiService = apiService,
                        distributorList = selectedDistributorIdList
                    )
                }
            ).flow.let { base ->
                base.map { pagingData ->
                    pagingData.map { grvListItem ->
                        grvListItem
                    }
                }
            }
                .cachedIn(viewModelScope)
                .collectLatest(GrvListEmitter(this@DmsLiteViewModel)::invoke)
        }
    }


    /**
     * The three ids are passed to the API as given. Loading is emitted before the request, so
     * collectors see Loading and then either the result or an Error.
     */
    fun fetchCounterSaleProducts(srId: Int, srGroupId: Int, dealerId: Int) {
        viewModelScope.launch {
            _counterSaleProducts.emit(RequestState.Loading)
            try {
                val result = apiService.fetchCounterSaleProducts(srId, srGroupId, dealerId)
                _counterSaleProducts.emit(result)
            } catch (e: Exception) {
                _counterSaleProducts.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }



    /****************************************************** Global Functions *************************************************************************/

    /**
     * Replaces only the first item whose itemId matches, in place, keeping its position. Nothing
     * happens when the list is null or when no item matches.
     */
    fun replaceDeliveredItem(newItem: OrderList) {
        val index = deliveredItems?.indexOfFirst { it.itemId == newItem.itemId }
        if (index != null && index != -1) {
            deliveredItems?.set(index, newItem)
        }
    }

    /**
     * A stored range always wins. The default is computed again on every call and is never written
     * back, so it can shift between calls.
     */
    var dateRangeUndelivered: Pair<Long, Long>
        get() =
            savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_UNDELIVERED)
                ?: getDefaultDateRange(if (isSalesGroupIdNine) 21 else 3, false)
        set(dateRange) {
            savedStateHandle[KEY_DATE_RANGE_UNDELIVERED] = dateRange
        }

    var dateRangeDelivered: Pair<Long, Long>
        get() =
            savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_DELIVERED)
                ?: getDefaultDateRange(0)
        set(dateRange) {
            savedStateHandle[KEY_DATE_RANGE_DELIVERED] = dateRange
        }

    var dateRangeCancelled: Pair<Long, Long>
        get() =
            savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_CANCELLED)
                ?: getDefaultDateRange(0)
        set(dateRange) {
            savedStateHandle[KEY_DATE_RANGE_CANCELLED] = dateRange
        }

    var dateRangePartyLedger: Pair<Long, Long>
        get() =
            savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_PARTY_LEDGER)
                ?: getDefaultDateRange(30, false)
        set(dateRange) {
            savedStateHandle[KEY_DATE_RANGE_PARTY_LEDGER] = dateRange
        }

    var dateRangeAccountStatement: Pair<Long, Long>
        get() =
            savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_ACCOUNT_STATEMENT)
                ?: getDefaultDateRange(30, false)
        set(dateRange) {
            savedStateHandle[KEY_DATE_RANGE_ACCOUNT_STATEMENT] = dateRange
        }

    var dateRangeGrv: Pair<Long, Long>
        get() =
            savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_GRV)
                ?: getDefaultDateRange(0)
        set(dateRange) {
            savedStateHandle[KEY_DATE_RANGE_GRV] = dateRange
        }

    /**
     * Its fallback comes from its own default helper, not from getDefaultDateRange.
     */
    var dateRangeOutletAnalytics: Pair<Long, Long>
        get() =
            savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_OUTLET_ANALYTICS)
                ?: getDefaultDateRangeAnalytics()
        set(dateRange) {
            savedStateHandle[KEY_DATE_RANGE_OUTLET_ANALYTICS] = dateRange
        }

    var dateRangeOc: Pair<Long, Long>
        get() {
            return savedStateHandle.get<Pair<Long, Long>>(KEY_DATE_RANGE_OC)
                ?: getDefaultDateRangeOc()
        }
        set(dateRange) {
            savedStateHandle[KEY_DATE_RANGE_OC] = dateRange
        }

    /**
     * Stores a single Long rather than a Pair; the fallback comes from getDefaultDateAfterToday.
     */
    var dateDoDelivery: Long
        get() =
            savedStateHandle.get<Long>(KEY_DATE_DO_DELIVERY)
                ?: getDefaultDateAfterToday()
        set(date) {
            savedStateHandle[KEY_DATE_DO_DELIVERY] = date
        }

    /**
     * Each screen needs its own key; two screens sharing a key would also share the stored range.
     */
    companion object {
        private const val KEY_DATE_RANGE_UNDELIVERED = "dateRangeUndelivered"
        private const val KEY_DATE_RANGE_DELIVERED = "dateRangeDelivered"
        private const val KEY_DATE_RANGE_CANCELLED = "dateRangeCancelled"
        private const val KEY_DATE_RANGE_PARTY_LEDGER = "dateRangePartyLedger"
        private const val KEY_DATE_RANGE_ACCOUNT_STATEMENT = "dateRangeAccountStatement"
        private const val KEY_DATE_RANGE_GRV = "dateRangeGrv"
        private const val KEY_DATE_RANGE_OUTLET_ANALYTICS = "dateRangeOutletAnalytics"
        private const val KEY_DATE_RANGE_OC = "dateRangeOc"
        private const val KEY_DATE_DO_DELIVERY = "dateDoDelivery"
    }

    /**
     * Only the year is changed, so the current month, day and time of day are kept. Run on 15
     * March, the bounds become 15 March 2023 and 15 March 2025 at the current clock time. Both are
     * computed once, when the ViewModel is created.
     */
    val year2023: Long = Calendar.getInstance().apply { set(Calendar.YEAR, 2023) }.timeInMillis
    val year2025: Long = Calendar.getInstance().apply { set(Calendar.YEAR, 2025) }.timeInMillis

    /**
     * The builder holds these start and end bounds; build() is not called here.
     */
    val constraintsBuilder = CalendarConstraints.Builder()
        .setStart(year2023)
        .setEnd(year2025)

    /*
     * Holds the filter state and listener hooks for date-based reports and loads three report lists
     * from ApiService into shared flows. Each fetch method launches in viewModelScope, emits Loading,
     * then emits either the service's RequestState result or an Error built from the caught exception.
     * Date listeners are stored here so that a picker can call back into whichever screen registered
     * them, and registering a range listener also switches the filter into range mode. Default dates
     * are computed from the current clock using 86400000 ms, which is one day.
     */


    fun isDateRange(): Boolean {
        return isDateRange
    }

    fun setDateRange(isDateRange: Boolean) {
        this.isDateRange = isDateRange
    }

    /**
     * The three setOn variants also set isDateRange to true, whereas assigning
     * dateRangeSelectedListener3 only stores the listener and leaves the mode unchanged.
     */
    fun setOnDateRangeSelectedListener1(listener: DateRangeSelectedListener) {
        this.isDateRange = true
        this.dateRangeSelectedListener1 = listener
    }

    fun setOnDateRangeSelectedListener2(listener: DateRangeSelectedListener) {
        this.isDateRange = true
        this.dateRangeSelectedListener2 = listener
    }

    fun setOnDateRangeSelectedListener3(listener: DateRangeSelectedListener) {
        this.isDateRange = true
        this.dateRangeSelectedListener3 = listener
    }

    /**
     * With days = 7 and endDateInclude = false, the range runs from seven days before now to one
     * day before now; with the default true, it ends at the current time.
     */
    private fun getDefaultDateRange(days: Int, endDateInclude: Boolean = true): Pair<Long, Long> {
        val today = System.currentTimeMillis()
        val endDate = if (endDateInclude) today else today - 86400000L
        val startDate = today - days * 86400000L
        return Pair(startDate, endDate)
    }

    /**
     * Tab 0 defaults to 15 days back; any other tab value defaults to the current time.
     */
    private fun getDefaultSelectedDate(): Long {
        val today = System.currentTimeMillis()
        return if (tabSelectedPage == 0) {
            today - (15 * 86400000L) // 15 days ago
        } else {
            today // Current date
        }
    }

    // This triggers data loading into the Flow
    fun fetchOcChalanList() {
        viewModelScope.launch {
            // Loading is emitted before the request so that collectors can show progress while the
            // call is suspended.
            _dataOcChalan.emit(RequestState.Loading)
            try {
                // Both range bounds are epoch milliseconds and are turned into server-format date
                // strings before they are sent.
                val ocSelectedFromDate = dateRangeOc.first.toDateServer()
                val ocSelectedToDate = dateRangeOc.second.toDateServer()
                val data = apiService.fetchOcChalanList(
                    ocSelectedFromDate,
                    ocSelectedToDate,
                    csSelectedSrIdList,
                    csSelectedRouteIdList,
                    selectedDistributorIdList,
                )
                loge(data, "fetchOcChalanList: ")
                _dataOcChalan.emit(data)
            } catch (e: Exception) {
                // Any Exception becomes an Error state; when the exception has no message, the
                // fallback text "Unknown Error" is used.
                _dataOcChalan.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchOcChalanListDetails(chalanNo: String) {
        viewModelScope.launch {
            // This follows the same Loading, result or Error sequence, keyed only by the chalan
            // number.
            _dataOcChalanDetails.emit(RequestState.Loading)
            try {
                val data = apiService.fetchOcChalanListDetails(chalanNo)
                loge(data, "fetchOcChalanListDetails: ")
                _dataOcChalanDetails.emit(data)
            } catch (e: Exception) {
                _dataOcChalanDetails.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchDuesReportList() {
        viewModelScope.launch {
            _dataDuesReport.emit(RequestState.Loading)
            try {
                val data = apiService.fetchDuesReportList(
                    csSelectedSrIdList,
                    csSelectedRouteIdList,
                    selectedDistributorIdList
                )
                loge(data, "fetchOcChalanListDetails: ")
                _dataDuesReport.emit(data)
            } catch (e: Exception) {
                _dataDuesReport.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * This range runs from seven days ago up to yesterday, both at the current time of day.
     */
    private fun getDefaultDateRangeOc(): Pair<Long, Long> {
        val today = System.currentTimeMillis()
        val startDate = today - 7 * 86400000L
        val endDate = today - 86400000L
        return Pair(startDate, endDate)
    }

    /**
     * Returns exactly one day ahead of now, at the same time of day.
     */
    fun getDefaultDateAfterToday(): Long {
        return System.currentTimeMillis() + 86400000L
    }

    /**
     * This range runs from thirty days ago up to yesterday, so it leaves out the last 24 hours.
     */
    private fun getDefaultDateRangeAnalytics(): Pair<Long, Long> {
        val today = System.currentTimeMillis()
        val startDate = today - 30 * 86400000L
        val endDate = today - 86400000L
        return Pair(startDate, endDate)
    }

    /*
     * Runs API calls in viewModelScope and publishes each outcome as a RequestState: Loading first,
     * then the response the service returns, or an Error built from the caught exception. GRV order
     * history, GRV collection and damage-return submission each use their own SharedFlow. Account
     * statement and party ledger share one StateFlow. The three id lists are set by the caller
     * beforehand and read only when the history request starts.
     */


    fun fetchGrvOrderHistory(startDate: String, endDate: String, currentPage: Int, searchText: String) {
        viewModelScope.launch {
            // Loading goes out before the network call so collectors can show progress until a
            // result or Error follows.
            _grvResponse.emit(RequestState.Loading)
            try {
                val response = apiService.fetchGrvOrdersHistory(
                    startDate, endDate,
                    selectedGrvSrIdList,
                    selcetedGrvRouteIdList,
                    currentPage,
                    searchText,
                    distributorIdLists
                )

                loge(response, "fetchGrvOrderHistory: ")
                _grvResponse.emit(response)
            } catch (e: Exception) {
                // Emitting an Error here means collectors never stay stuck on Loading. A null
                // exception message becomes "Unknown Error".
                _grvResponse.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun collectGrvs(
        tripNo: String,
        dmId: String,
        vehicleName: String,
        payload: String
    ) {
        viewModelScope.launch {
            // Same Loading-then-result sequence as the history fetch, but on its own flow, so
            // collection results never mix with history results.
            _grvResponseCollect.emit(RequestState.Loading)
            try {
                val response = apiService.collectGrvs(
                    tripNo,
                    dmId,
                    vehicleName,
                    payload
                )

                loge(response, "PostGrvCollection: ")
                _grvResponseCollect.emit(response)
            } catch (e: Exception) {
                _grvResponseCollect.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun submitGrvDamageReturn(selectedReturnItems: String) {
        viewModelScope.launch {
            _grvSubmitReturnCollect.emit(RequestState.Loading)
            try {
                val response = apiService.submitGrvDamageReturn(
                    selectedReturnItems
                )
                _grvSubmitReturnCollect.emit(response)
            } catch (e: Exception) {
                _grvSubmitReturnCollect.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchAccountStatement(
        startDate: String,
        endDate: String
    ) {

        viewModelScope.launch {
            // Setting value and calling emit have the same effect on a StateFlow. Both replace the
            // current state at once.
            _partyledger.value = RequestState.Loading

            try {
                val response = apiService.fetchAccountStatement(startDate, endDate)
                _partyledger.emit(response)
            } catch (e: Exception) {
                _partyledger.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }
    fun fetchPartyLedger(siteId: Int, siteCode: String, startDate: String, endDate: String) {
        // Logs on every call, before the coroutine starts, so it also records calls whose request
        // later fails.
        loge(this, "fetchPartyLedger: called")
        viewModelScope.launch {
            _partyledger.value = RequestState.Loading
            try {
                val response = apiService.fetchPartyledger(siteId, siteCode, startDate, endDate)
                loge(response, "fetchPartyLedger")
                _partyledger.emit(response)
            } catch (e: Exception) {
                _partyledger.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /*
     * Keeps screen state for outlet item history, two item-selection lists and a dealer-demand
     * submission, all reached through the injected ApiService. The history fetch and the submission
     * each run in viewModelScope and publish RequestState values: first Loading, then the API result
     * or an Error. Item history goes to a StateFlow that starts at Nothing, and the submission goes to
     * a SharedFlow. Each selection list is a StateFlow that is always replaced with a new list, never
     * changed in place, so collectors see every change. Items are matched by itemId.
     */


    /**
     * A null siteId is sent as 0. A dayParm above 0 takes the day-based call with empty start and
     * end dates. Zero or a negative value takes the date-range call with day 0 and both dates
     * formatted by toDateServer, so dayParm 7 takes the first branch and dayParm 0 the second.
     */
    fun fetchAnalyticsItemHistory(siteId: Int?, query: String = "",
                                  dayParm:Int = 0) {
        viewModelScope.launch {
            _orderHistroy.value = RequestState.Loading
             try {
                 val result =  if (dayParm > 0) {
                     loge("fetchAnalyticsItemHistory siteId = $siteId, dayParam = $dayParm, query = $query, start_date =" +
                             " , end_date = ")
                     //API call when user select days
                     apiService.fetchOutletAnalyticsItemHistory(
                         siteId = siteId ?: 0,
                         dayParam = dayParm,
                         query = query,
                         "", ""
                     )
                 } else {
                     //API call when user select day range
                     loge("fetchAnalyticsItemHistory siteId = $siteId, dayParam = $dayParm, query = $query, start_date =" +
                             " ${toDateServer(dateRangeOutletAnalytics.first)}, end_date = ${toDateServer(dateRangeOutletAnalytics.second)}")
                     apiService.fetchOutletAnalyticsItemHistory(
                         siteId = siteId ?: 0,
                         0,query,
                         toDateServer(dateRangeOutletAnalytics.first),
                         toDateServer(dateRangeOutletAnalytics.second)
                     )
                 }
                 // Emitting on a MutableStateFlow works like setting value, so an equal result
                 // replacing an equal current value reaches no collector.
                 _orderHistroy.emit(result)
             } catch (e: Exception) {
                 // Any exception becomes an Error, with "Unknown Error" when it has no message, so
                 // the state never stays at Loading after a failure.
                 _orderHistroy.value = RequestState.Error(e.message ?: "Unknown Error")
             }
        }
    }
/**
 * Exposes the history state under the read-only StateFlow type, so outside code cannot set values
 * on it.
 */
var itemHistoryResp : StateFlow<RequestState<OutletAnalyticsOrderHistoy?>> = _orderHistroy
    fun isItemSelected(item: DMItemListStockResponseItem):Boolean{
        // Matches on itemId rather than on object equality, so an updated copy of a selected item
        // still counts as selected.
        return _selectedItems.value.any{ it.itemId == item.itemId }
    }
    fun removeItemFromSelectedList(item: DMItemListStockResponseItem) {
        val currentList = _selectedItems.value.toMutableList()
        // Removes only the first item with a matching itemId; other copies stay in the list.
        currentList.find { it.itemId == item.itemId }?.let { currentList.remove(it) }
        _selectedItems.value = currentList
    }
    /**
     * Moves the item to the end and replaces any older copy with the new data, so [A,B,C] with an
     * updated B becomes [A,C,B'].
     */
    fun removeItemAndAddToSelectedList(item: DMItemListStockResponseItem) {
        val currentList = _selectedItems.value.toMutableList()
        currentList.find { it.itemId == item.itemId }?.let { currentList.remove(it) }
        currentList.add(item)
        _selectedItems.value = currentList
    }
    /**
     * Adds without checking itemId, so calling it twice puts the same item in the list twice.
     */
    fun addItemToSelectedList(item: DMItemListStockResponseItem) {
        val currentList = _selectedItems.value.toMutableList()
        currentList.add(item)
        _selectedItems.value = currentList
    }
    fun resetSelectedItems() {
        _selectedItems.value = emptyList()
    }

    fun isDealerOrderItemExist(item: ProductInfoData): Boolean {
        return _selectedDealerDemandOrderItems.value.any { it.itemId == item.itemId }
    }
    fun removeDealerDemandItem(item: ProductInfoData){
        // Removes every entry with that itemId, not just the first.
        _selectedDealerDemandOrderItems.value = _selectedDealerDemandOrderItems.value.filter{ it.itemId != item.itemId}
    }

    fun isDOItemExist(item: DMItemListStockResponseItem):Boolean{
        return _selectedDoItems.value.any { it.itemId == item.itemId }
    }
    fun removeDOItem(item: DMItemListStockResponseItem){
        _selectedDoItems.value = _selectedDoItems.value.filter{ it.itemId != item.itemId}
    }
    /**
     * Always leaves exactly one copy of the item, placed at the end of the list.
     */
    fun toggleItemInSelectedList(item: ProductInfoData) {
        val currentList = _selectedDealerDemandOrderItems.value.toMutableList()
        currentList.removeAll { it.itemId == item.itemId }
        currentList.add(item)
        _selectedDealerDemandOrderItems.value = currentList
    }
    fun toggleDOItemInSelectedList(item: DMItemListStockResponseItem) {
        val currentList = _selectedDoItems.value.toMutableList()
        currentList.removeAll { it.itemId == item.itemId }
        currentList.add(item)
        _selectedDoItems.value = currentList
    }
    fun removeItemAtPosition(position: Int) {
        val currentList = _selectedDoItems.value
        // Positions outside the list are ignored without any change.
        if (position in currentList.indices) {
            val newList = currentList.toMutableList()
            newList.removeAt(position)
            _selectedDoItems.value = newList
        }
    }

    fun insertItemAtPosition(item: DMItemListStockResponseItem, position: Int) {
        val currentList = _selectedDoItems.value
        // Position equal to the size appends, so with two items position 2 appends and position 3
        // is ignored.
        if (position in 0..currentList.size) {
            val newList = currentList.toMutableList()
            newList.add(position, item)
            _selectedDoItems.value = newList
        }
    }
    fun resetSelectedDealerDemandItems() {
        _selectedDealerDemandOrderItems.value = emptyList()
    }

    fun submitDealerDemand(payload: String) {
        viewModelScope.launch {
            _dealerDemandSubmit.emit(RequestState.Loading)
            try {
                val result = apiService.submitCollection(payload)
                _dealerDemandSubmit.emit(result)
            } catch (e: Exception) {
                _dealerDemandSubmit.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

var dealerDemandSubmitResp : SharedFlow<RequestState<UploadResponse?>> = _dealerDemandSubmit

    /*
     * Holds the state behind a DMS screen flow: distributor OTP verification, OTP submission, dealer
     * order submission and a stock-maintain toggle. Each request runs in viewModelScope and publishes
     * Loading, then either the ApiService result or an Error, to its own shared flow. The SR, route
     * and distributor id selections are plain mutable fields that the screens fill, and resetValues
     * empties them together. Delivery counts and selected DO items live in state flows, which keep
     * their latest value for new collectors, unlike the shared flows.
     */


    /**
     * verify distributor
     */
    fun verifyDistributorUsingOTP(code: String) {
        viewModelScope.launch {
            _verifyDistributorPhoneNumber.emit(RequestState.Loading)
            try {
                val response = apiService.verifyDistributorUsingOTP(code)
                _verifyDistributorPhoneNumber.emit(response)
            } catch (e: Exception) {
                // A thrown exception becomes an Error carrying its message, or "Unknown Error"
                // when the message is null; the other request methods follow the same pattern.
                _verifyDistributorPhoneNumber.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    fun submitDoOrder(requestData: RequestDoData) {
        viewModelScope.launch {
            _dealerOrderSubmit.emit(RequestState.Loading)
            try {
                val response = apiService.submitDealerOrder(requestData)
                _dealerOrderSubmit.emit(response)
            } catch (e: Exception) {
                _dealerOrderSubmit.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    fun submitOtp(otp: String, distributorCode: String) {
        viewModelScope.launch {
            _submittedOtpResponse.emit(RequestState.Loading)
            try {
                val response = apiService.submitOtp(
                    otp = otp, distributorCode = distributorCode
                )
                _submittedOtpResponse.emit(response)
            } catch (e: Exception) {
                _submittedOtpResponse.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    fun stockMaintainCheck(isChecked: Boolean) {
        viewModelScope.launch {
            _submittedDealerStockMaintainResponse.emit(RequestState.Loading)
            try {
                // The API takes the flag as an integer, so true sends 1 and false sends 0.
                val check = if (isChecked) 1 else 0
                val response = apiService.stockMaintain(isChecked = check)
                // The stored user value and isStockMaintain change only after stockMaintain returns
                // without throwing, so a failed request leaves the local setting unchanged.
                getUser().checkStock = check
                isStockMaintain = isChecked
                _submittedDealerStockMaintainResponse.emit(response)
            } catch (e: Exception) {
                _submittedDealerStockMaintainResponse.emit(
                    RequestState.Error((e.message ?: "Unknown Error"))
                )
            }
        }
    }

    fun resetSelectDoItems() {
        _selectedDoItems.value = ArrayList()
    }

    /**
     * Clears the id lists in place, so any other holder of these same list instances sees them
     * emptied; the route name list is replaced instead. Counts and selected DO items are left as
     * they are.
     */
    fun resetValues() {
        csSelectedSrIdList.clear()
        srIdList.clear()
        selectedDistributorIdList.clear()
        csSelectedRouteIdList.clear()
        routeIdList.clear()
        selectedRouteNameList = emptyList()
    }

    fun updateUndeliveredCount(count: Int) {
        _undeliveredCount.value = count
    }

    fun updateDeliveredCount(count: Int) {
        _deliveredCount.value = count
    }

    fun updateCancelledCount(count: Int) {
        _cancelledCount.value = count
    }

    /**
     * Kotlin runs initializers and init blocks in source order; this block stands last, so every
     * flow, list and fixed response above already exists when these calls read them.
     */
    init {
        checkSalesGroupNineOrNot()
        getDMItemStock()
        fetchOrderCancelReasons()
        fetchDealerSrList()
        fetchDealerMappingList()
    }
}
