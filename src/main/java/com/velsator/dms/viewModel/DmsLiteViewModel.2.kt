/*
 * Holds the state behind the DMS screens as pairs of a private mutable flow and a read-only public
 * view of it, with plain lists beside them for cached results, selections and search text. State
 * flows begin at RequestState.Idle, an empty list, empty PagingData, zero or null, and always hand
 * their latest value to a new collector. The shared flows keep no replay, so a result emitted
 * while nothing collects is lost. Construction runs the initializers from top to bottom and calls
 * five methods from an init block placed midway, and callers read the public flows and write the
 * var fields directly.
 */
package com.velsator.dms.viewModel

import android.net.Uri
import android.os.Parcel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import com.google.android.material.datepicker.CalendarConstraints
import com.velsator.core.promoRecal.PromoRecalculationResponse
import com.velsator.core.domain.RequestState
import com.velsator.core.user
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.model.CounterSaleOutlet
import com.velsator.dms.model.CounterSaleProduct
import com.velsator.dms.model.DealerBalanceResponse
import com.velsator.dms.model.DealerDemandSubmit
import com.velsator.dms.model.DealerDetailsResponse
import com.velsator.dms.model.DealerItemStocksResponse
import com.velsator.dms.model.DealerMappingModel
import com.velsator.dms.model.DealerOrderSubmitResponse
import com.velsator.dms.model.DealerSrListDataModel
import com.velsator.dms.model.Distributor
import com.velsator.dms.model.DoNoteTypeListResponse
import com.velsator.dms.model.DoTypeListResponse
import com.velsator.dms.model.DueHistory
import com.velsator.dms.model.DuesReport
import com.velsator.dms.model.GrvHistoryResponse
import com.velsator.dms.model.GrvResponse
import com.velsator.dms.model.GrvSubmitReturnCollect
import com.velsator.dms.model.ItemStockDemandResModel
import com.velsator.dms.model.NormalResModel
import com.velsator.dms.model.OcChalan
import com.velsator.dms.model.OcChalanDetails
import com.velsator.dms.model.OrderCancelReason
import com.velsator.dms.model.OrderHistory
import com.velsator.dms.model.PartyLedgerResponse
import com.velsator.dms.model.SearchDealerResponse
import com.velsator.dms.model.SrRouteListResponse
import com.velsator.dms.model.SrVisitOrdersResponse
import com.velsator.dms.model.UpdateStockCallback
import com.velsator.dms.model.UpdateStockModel
import com.velsator.dms.model.WeeklyReportResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class DmsLiteViewModel @Inject constructor(
    private val apiService: ApiService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * A MutableSharedFlow built with defaults has no replay and no buffer, so emit suspends until
     * every active collector has taken the value and returns at once when none is collecting; a
     * screen that starts collecting afterwards never sees it. The same holds for every
     * MutableSharedFlow in this class.
     */
    private val _dataOcChalan = MutableSharedFlow<RequestState<List<OcChalan>>>()
    val dataOcChalan: SharedFlow<RequestState<List<OcChalan>>> = _dataOcChalan.asSharedFlow()
    /**
     * Kept apart from the flow, so the last list stays readable here even after its emission has
     * passed with no replay.
     */
    private var cachedItemsOcChalan: List<OcChalan> = emptyList()

    private val _dataOcChalanDetails =
        MutableSharedFlow<RequestState<List<OcChalanDetails>>>()
    val dataOcChalanDetails: SharedFlow<RequestState<List<OcChalanDetails>>> =
        _dataOcChalanDetails.asSharedFlow()
    private var cachedItemsOcChalanDetails: List<OcChalanDetails> = emptyList()

    private val _dataDuesReport = MutableSharedFlow<RequestState<List<DuesReport>>>()
    val dataDuesReport: SharedFlow<RequestState<List<DuesReport>>> =
        _dataDuesReport.asSharedFlow()
    private var cachedItemsDuesReport: List<DuesReport> = emptyList()

    /**
     * The flow carries the whole CounterSaleProduct response, while the cache holds only its
     * ProductInfoData entries, so the two have different element types.
     */
    private val _counterSaleProducts =
        MutableSharedFlow<RequestState<CounterSaleProduct>>()
    val counterSaleProducts = _counterSaleProducts.asSharedFlow()
    private var cachedCounterSaleProducts: List<CounterSaleProduct.ProductInfoData> =
        emptyList()

    /**
     * A state flow keeps one current value, replays it to each new collector and skips a value
     * equal to the current one, so setting the same RequestState twice reaches collectors once.
     * Idle gives a defined value before any request is made.
     */
    private val _dataPromotions =
        MutableStateFlow<RequestState<PromoRecalculationResponse>>(RequestState.Idle)
    val dataPromotions: StateFlow<RequestState<PromoRecalculationResponse>> =
        _dataPromotions.asStateFlow()
    /**
     * Three lists of the response's nested types, each starting empty and held separately so one
     * can be replaced without touching the others.
     */
    private var dataPromosAdvance: List<PromoRecalculationResponse.DataPromo> = emptyList()
    private var dataSlabsAdvance: List<PromoRecalculationResponse.DataSlab> = emptyList()
    private var dataPromosNormal: List<PromoRecalculationResponse.ModuleOnePromo> =
        emptyList()

    private val _orderCancelReasons =
        MutableStateFlow<RequestState<OrderCancelReason>>(RequestState.Idle)
    val orderCancelReasons: StateFlow<RequestState<OrderCancelReason>> =
        _orderCancelReasons.asStateFlow()

    private val _dealerSrList =
        MutableStateFlow<RequestState<DealerSrListDataModel>>(RequestState.Idle)
    val dealerSrList: StateFlow<RequestState<DealerSrListDataModel>> =
        _dealerSrList.asStateFlow()

    /**
     * Typed as read-only List, so changing it means assigning a new list rather than adding to
     * this one.
     */
    private var cachedDealerSrList: List<DealerSrListDataModel.Data> = ArrayList()

    private val _dealerMappingList =
        MutableStateFlow<RequestState<DealerMappingModel>>(RequestState.Idle)
    val dealerMappingList: StateFlow<RequestState<DealerMappingModel>> =
        _dealerMappingList.asStateFlow()
    private var cachedDealerMappingList: List<Distributor> = ArrayList()

    // Ledger
    private val _partyledger = MutableStateFlow<RequestState<PartyLedgerResponse>>(
        RequestState.Idle
    )
    /**
     * Backed by _partyledger with a lower-case l, declared just above.
     */
    val partyLedger: StateFlow<RequestState<PartyLedgerResponse>> =
        _partyledger.asStateFlow()
    private var cachedPartyLedger: List<PartyLedgerResponse.Data> = ArrayList()

    // Order History
    private val _orderHistroy = MutableStateFlow<RequestState<OrderHistory>>(
        RequestState.Idle
    )
    /**
     * Backed by _orderHistroy as spelled above, so a search for the public name's spelling will
     * not find the backing field.
     */
    val orderHistory: StateFlow<RequestState<OrderHistory>> =
        _orderHistroy.asStateFlow()
    private var cachedOrderHistory: List<OrderHistory.Data> = ArrayList()

    // Sr Route List
    private val _srRouteList =
        MutableStateFlow<RequestState<SrRouteListResponse>>(RequestState.Idle)
    val srRouteList: StateFlow<RequestState<SrRouteListResponse>> =
        _srRouteList.asStateFlow()
    private var cachedSrRouteList: List<SrRouteListResponse.Data> = ArrayList()


    private val _searchedDealers =
        MutableStateFlow<RequestState<SearchDealerResponse>>(RequestState.Idle)
    val searchedDealers: StateFlow<RequestState<SearchDealerResponse>> =
        _searchedDealers.asStateFlow()

    private val _stocks = MutableStateFlow<RequestState<DealerItemStocksResponse>>(
        RequestState.Idle
    )
    val stocks: StateFlow<RequestState<DealerItemStocksResponse>> = _stocks.asStateFlow()

    private val _updateStockCallback = MutableSharedFlow<UpdateStockCallback>()
    val updateStockCallback: SharedFlow<UpdateStockCallback> =
        _updateStockCallback.asSharedFlow()

    private val _grvResponse = MutableSharedFlow<GrvResponse>()
    val grvResponse: SharedFlow<GrvResponse> = _grvResponse.asSharedFlow()

    /**
     * Created with an empty ArrayList, so its value is non-null from the start; _isStockChecked
     * below uses the no-argument constructor, so its value is null until first set.
     */
    private val _cachedItemsGrv: MutableLiveData<List<DealerItemStocksResponse.Data>> =
        MutableLiveData(ArrayList())

    private val _isStockChecked: MutableLiveData<Boolean> = MutableLiveData()

    private val _grvResponseCollect = MutableSharedFlow<GrvResponse>()
    val grvResponseCollect: SharedFlow<GrvResponse> = _grvResponseCollect.asSharedFlow()

    /**
     * Since a state flow drops a value equal to its current one, changing a list in place and
     * setting the same instance back emits nothing; a new list, such as a copy, is needed to reach
     * collectors.
     */
    private val _selectedItems = MutableStateFlow<List<DealerItemStocksResponse.Data>>(
        emptyList()
    )

    /**
     * Assigned the mutable flow itself typed as StateFlow rather than through asStateFlow, so this
     * property is the same object as _selectedItems.
     */
    val selectedItems: StateFlow<List<DealerItemStocksResponse.Data>> = _selectedItems

    private val _grvSubmitReturnCollect =
        MutableSharedFlow<GrvSubmitReturnCollect>()
    val grvSubmitReturnCollect: SharedFlow<GrvSubmitReturnCollect> =
        _grvSubmitReturnCollect.asSharedFlow()
    private val _selectedDealerDemandOrderItems =
        MutableStateFlow<List<ItemStockDemandResModel.StockData?>>(
            emptyList()
        )
    /**
     * Same direct assignment as selectedItems.
     */
    val selectedDealerDemandOrderItems:
            StateFlow<List<ItemStockDemandResModel.StockData?>> =
        _selectedDealerDemandOrderItems

    private val _dealerDemandSubmit = MutableSharedFlow<DealerDemandSubmit>()
    val dealerDemandSubmit: SharedFlow<DealerDemandSubmit> =
        _dealerDemandSubmit.asSharedFlow()

    private val _dealerOrderSubmit = MutableSharedFlow<DealerOrderSubmitResponse>()
    val dealerOrderSubmit: SharedFlow<DealerOrderSubmitResponse> =
        _dealerOrderSubmit.asSharedFlow()

    private val _verifyDistributorPhoneNumber = MutableSharedFlow<NormalResModel>()
    val verifyDistributorPhoneNumber: SharedFlow<NormalResModel> =
        _verifyDistributorPhoneNumber.asSharedFlow()

    private val _submittedOtpResponse = MutableSharedFlow<NormalResModel>()
    val submittedOtpResponse: SharedFlow<NormalResModel> =
        _submittedOtpResponse.asSharedFlow()

    //  DoTypeList
    private val _doTypeList = MutableStateFlow<RequestState<DoTypeListResponse>>(
        RequestState.Idle
    )
    val doTypeList: StateFlow<RequestState<DoTypeListResponse>> = _doTypeList.asStateFlow()

    // DoNoteTypeList
    private val _doNoteTypeList =
        MutableStateFlow<RequestState<DoNoteTypeListResponse>>(RequestState.Idle)
    /**
     * Typed as SharedFlow although built from a StateFlow, so callers see no value property and
     * must collect to read the state; new collectors still get the latest value.
     */
    val doNoteTypeList: SharedFlow<RequestState<DoNoteTypeListResponse>> =
        _doNoteTypeList.asStateFlow()

    /**
     * Both lists hold nullable Data entries, not ids, and as public vars a caller may replace
     * either outright or mutate it in place.
     */
    var doNoteType: MutableList<DoNoteTypeListResponse.Data?> = ArrayList()
    var selectedDoNoteTypeIdList: MutableList<DoNoteTypeListResponse.Data?> = ArrayList()

    var doType: MutableList<DoTypeListResponse.Data?> = ArrayList()
    var selectedDoTypeIdList: MutableList<DoTypeListResponse.Data?> = ArrayList()

    private val _selectedDoItems = MutableStateFlow<List<DoTypeListResponse.Data?>>(
        emptyList()
    )

    /**
     * Mutating selectedDoTypeIdList never emits here; only a new value set on _selectedDoItems
     * reaches collectors.
     */
    val selectedDoItems: StateFlow<List<DoTypeListResponse.Data?>> = _selectedDoItems.asStateFlow()

    var distributorIdLists: MutableList<Int> = ArrayList()
    var selectedDistributorIdList: MutableList<Int> = ArrayList()

    //  DealerDetails
    private val _dealerDetails = MutableStateFlow<RequestState<DealerDetailsResponse>>(
        RequestState.Idle
    )
    val dealerDetails: StateFlow<RequestState<DealerDetailsResponse>> =
        _dealerDetails.asStateFlow()

    //  DealerBalance
    private val _dealerBalance = MutableStateFlow<DealerBalanceResponse?>(null)
    /**
     * Starts at null, so every collector first receives null and must handle it.
     */
    val dealerBalance: StateFlow<DealerBalanceResponse?> =
        _dealerBalance.asStateFlow()

    private val _submittedDealerStockMaintainResponse = MutableSharedFlow<NormalResModel>()
    val submittedDealerStockMaintainResponse: SharedFlow<NormalResModel> =
        _submittedDealerStockMaintainResponse.asSharedFlow()

    /**
     * photos keeps one list whose contents change in place, while photoPaths holds a read-only
     * list that is replaced as a whole.
     */
    val photos: MutableList<Uri> = arrayListOf()
    var photoPaths: List<String> = emptyList<String>()

    /**
     * Nullable, but starts as a freshly built OrderHistory.Data, so reads before any assignment
     * get that object rather than null.
     */
    var findItem: OrderHistory.Data? = OrderHistory.Data()

    /**
     * Each group of lists under its own prefix is independent, so choosing SRs or routes for one
     * screen leaves the others unchanged; the route name lists are read-only and replaced whole.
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
    var searchTextUndelivered: String = ""
    var searchTextDelivered: String = ""
    var searchTextCancelled: String = ""

    private var srIdList: MutableList<Int> = mutableListOf()
    private var routeIdList: MutableList<Int> = mutableListOf()
    /**
     * PagingData.empty() gives collectors an empty page set until other paging data is assigned.
     */
    private val _outletList = MutableStateFlow<PagingData<CounterSaleOutlet.Data>>(
        PagingData.empty()
    )
    private val _srVisitOrders =
        MutableStateFlow<RequestState<SrVisitOrdersResponse>>(RequestState.Idle)
    private val srVisitOrders: StateFlow<RequestState<SrVisitOrdersResponse>> =
        _srVisitOrders.asStateFlow()
    private val _weeklyReport =
        MutableStateFlow<RequestState<WeeklyReportResponse>>(RequestState.Idle)
    private val weeklyReport: StateFlow<RequestState<WeeklyReportResponse>> =
        _weeklyReport.asStateFlow()
    private val outletList: StateFlow<PagingData<CounterSaleOutlet.Data>> =
        _outletList.asStateFlow()
    /**
     * Kept as text with two decimals, starting at "0.00".
     */
    private var discountedAmnt: String = "0.00"
    private var filteredData: PagingData<CounterSaleOutlet.Data> =
        PagingData.empty()
    private val _grvList = MutableStateFlow<PagingData<GrvHistoryResponse.Data>>(
        PagingData.empty()
    )
    private val grvList: StateFlow<PagingData<GrvHistoryResponse.Data>> =
        _grvList.asStateFlow()
    private var filteredGrvData: PagingData<GrvHistoryResponse.Data> =
        PagingData.empty()
    private val _dataDues = MutableSharedFlow<RequestState<DueHistory>>()
    private val dataDues: SharedFlow<RequestState<DueHistory>> =
        _dataDues.asSharedFlow()
    private var cachedItemsDues: MutableList<DueHistory.Data> = ArrayList()

    private val _dataUndelivered = MutableStateFlow<PagingData<OrderHistory.Data>>(
        PagingData.empty()
    )
    private val dataUndelivered: StateFlow<PagingData<OrderHistory.Data>> =
        _dataUndelivered.asStateFlow()
    private var selectedOrders: MutableList<OrderHistory.Data> = ArrayList()
    private var selectedDues: MutableList<DueHistory.Data> = ArrayList()
    private var selectedGrv: MutableList<GrvHistoryResponse.Data> = ArrayList()

    var selectedCancelledOrders: MutableList<OrderHistory.Data> = ArrayList()
    val updatedStockList: MutableList<UpdateStockModel> = ArrayList()

    /**
     * Counts start at zero; as state flows they replay the latest number to a new collector and
     * drop a repeat of the same number.
     */
    private val _undeliveredCount = MutableStateFlow(0)
    val undeliveredCount: StateFlow<Int> = _undeliveredCount.asStateFlow()

    private val _deliveredCount = MutableStateFlow(0)
    val deliveredCount: StateFlow<Int> = _deliveredCount.asStateFlow()

    private val _cancelledCount = MutableStateFlow(0)
    val cancelledCount: StateFlow<Int> = _cancelledCount.asStateFlow()

    private val _dataDelivered = MutableSharedFlow<RequestState<OrderHistory>>()
    private val dataDelivered: SharedFlow<RequestState<OrderHistory>> =
        _dataDelivered.asSharedFlow()
    private var cachedItemsDelivered: MutableList<OrderHistory.Data> = ArrayList()

    private val _dataCancelled = MutableSharedFlow<RequestState<OrderHistory>>()
    private val dataCancelled: SharedFlow<RequestState<OrderHistory>> =
        _dataCancelled.asSharedFlow()
    private var cachedItemsCancelled: MutableList<OrderHistory.Data> = ArrayList()

    /**
     * Kotlin runs initializers and init blocks in source order, so every flow and list above
     * already exists here, while constraintsBuilder, isDateRange, isStockMaintain,
     * dateRangeOnClick and the three fixed responses below still hold the JVM default, null or
     * false, if any of these calls reads them.
     */
    init {
        checkSalesGroupNineOrNot()
        getDMItemStock()
        fetchOrderCancelReasons()
        fetchDealerSrList()
        fetchDealerMappingList()
    }

    /**
     * The validator accepts every date, so a picker built from this allows any day;
     * describeContents returns 0 and writeToParcel writes nothing, as the validator has no fields
     * to save.
     */
    var constraintsBuilder: CalendarConstraints.Builder =
        CalendarConstraints.Builder().setValidator(object : CalendarConstraints.DateValidator {
            override fun isValid(date: Long): Boolean = true

            override fun describeContents(): Int = 0

            override fun writeToParcel(dest: Parcel, flags: Int) {}
        })

    // Range selection stays on unless it was explicitly turned off in the saved state
    var isDateRange: Boolean = savedStateHandle.get<Boolean>("isDateRange") != false

    /**
     * Evaluated once at construction: a checkStock of 1 gives true, any other value gives false,
     * and later changes to user.checkStock do not update it.
     */
    var isStockMaintain: Boolean = user.checkStock == 1

    /**
     * Defaults to a no-op, so invoking it before a screen assigns a handler does nothing.
     */
    var dateRangeOnClick: (Long) -> Unit = {}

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
    var fakeDealerDetails = DealerDetailsResponse(
        data = DealerDetailsResponse.Data(1, "Test Dummy Dealer Data", "Abcd", 10000.0),
        message = "Data fetched successfully",
        status = true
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
}
