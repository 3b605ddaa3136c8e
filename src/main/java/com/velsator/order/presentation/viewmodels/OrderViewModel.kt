/*
 * Holds the screen state for taking an order: outlet lists, sub-depots, sales groups, order menus,
 * products, the cart selection, reasons, filters and the offline-mode and route-wise flags. Each
 * piece of state lives in a private MutableStateFlow and, where the UI reads it, is exposed as a
 * read-only StateFlow. One-off tab-switch events use SharedFlows instead. Plain fields keep
 * edit-mode, location and cached-outlet data between calls. The user's location is cached for
 * thirty seconds so repeated lookups reuse one fix, and the init block starts the menu, category
 * and location loads once the ViewModel is built.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.velsator.core.getUser
import com.velsator.core.domain.RequestState
import com.velsator.core.roomDb.repository.DataAvailableRepository
import com.velsator.core.roomDb.repository.MerchandiseRepository
import com.velsator.core.roomDb.repository.OfflineOutletRepository
import com.velsator.core.roomDb.repository.SavedOutletRepository
import com.velsator.core.roomDb.repository.StockTakingRepository
import com.velsator.core.roomDb.repository.WorkNoteRepository
import com.velsator.core.shared.model.Promotion
import com.velsator.core.shared.navigator.Order
import com.velsator.core.shared.navigator.OrderProduct
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.shared.navigator.PromoSlab
import com.velsator.core.shared.navigator.RouteData
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.datastore.getPref
import com.velsator.order.data.repository.TimerRepository
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.FilterState
import com.velsator.order.presentation.models.OrderMenu
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.SalesGroup
import com.velsator.order.presentation.models.SubDepo
import com.velsator.order.presentation.models.Thana
import com.velsator.order.utils.DownloadErrorHandler
import com.velsator.order.utils.ThanaStatusManager
import com.velsator.order.utils.UserRoleValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Hilt builds this ViewModel and supplies every constructor dependency; the context is the
 * application-scoped one, so holding it does not tie the ViewModel to an activity.
 */
@HiltViewModel
class OrderViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService,
    val orderRouteData: OrderRouteData,
    private val workNoteRepository: WorkNoteRepository,
    private val merchandiseRepository: MerchandiseRepository,
    private val stockTakingRepository: StockTakingRepository,
    private val savedOutletRepo:SavedOutletRepository,
    private val offlineOutletRepo: OfflineOutletRepository,
    private val dataAvailableRepository: DataAvailableRepository,
    private val thanaStatusManager: ThanaStatusManager,
    private val userRoleValidator: UserRoleValidator,
    private val downloadErrorHandler: DownloadErrorHandler
) : ViewModel() {

    /**
     * Starts as RequestState.Idle, so observers can tell "not loaded yet" apart from an empty
     * outlet list.
     */
    private val _outlets = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Idle)
    private val _scoreText = MutableStateFlow("")
    val scoreText: StateFlow<String> = _scoreText
    var orderTypeId = 0
    var hasToShowCartDialog: Boolean = true
    /**
     * Both stay null until an existing order is opened for editing, so null means a new order.
     */
    private var updateOrderNo: String? = null
    private var isEditIntent: Boolean? = null
    private var orderUId = 0
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var fromLastVisit = false

    private val _tempOutlets = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Idle)
    /**
     * Each private mutable flow is republished through asStateFlow, so collectors can read the
     * state but cannot emit into it.
     */
    private var tempOutlet: StateFlow<RequestState<List<Outlet>>> = _tempOutlets.asStateFlow()
    private val _lastVisitedOutlet = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Idle)
    private val lastVisitedOutlet: StateFlow<RequestState<List<Outlet>>> = _lastVisitedOutlet.asStateFlow()
    private val _subDepoData = MutableStateFlow<RequestState<List<SubDepo>>>(RequestState.Idle)
    val subDepo: StateFlow<RequestState<List<SubDepo>>> = _subDepoData.asStateFlow()
    private val _salesGroupData = MutableStateFlow<RequestState<List<SalesGroup>>>(RequestState.Idle)
    private val salesGroup: StateFlow<RequestState<List<SalesGroup>>> = _salesGroupData.asStateFlow()
    private val _savedOutlet = MutableStateFlow<Outlet?>(null)
    private val savedOutlet: StateFlow<Outlet?> = _savedOutlet.asStateFlow()
    private val _routeData = MutableStateFlow<RouteData?>(null)
    val routeData: StateFlow<RouteData?> = _routeData.asStateFlow()

    private var parentProductId = 0

    private var selectedOutlet: Outlet? = null



    private var orderProducts: List<OrderProduct>? = null
    /**
     * A MutableSharedFlow with default settings has no replay, so a tab-switch signal reaches only
     * collectors active at that moment and is not re-delivered after recreation.
     */
    private val _switchToNextTab = MutableSharedFlow<Unit>()
    private val switchToNextTab: SharedFlow<Unit> = _switchToNextTab.asSharedFlow()
    private val _switchToPreviousTab = MutableSharedFlow<Unit>()
    private val switchToPreviousTab: SharedFlow<Unit> = _switchToPreviousTab.asSharedFlow()
    private val _orderMenu = MutableStateFlow<RequestState<List<OrderMenu>>>(RequestState.Idle)
    private val orderMenu: StateFlow<RequestState<List<OrderMenu>>> = _orderMenu.asStateFlow()

    private val _reasonList = MutableStateFlow<List<String>>(emptyList())
    val reasonList: StateFlow<List<String>> = _reasonList.asStateFlow()
   private var reasonIdList:List<String> = mutableListOf()
    var outletPosition : Int = 0
    private var salesGroups= emptyList<SalesGroup>()
    private var subDepoList= emptyList<SubDepo>()
    private var orderProductList= emptyList<OrderProduct>()
    private var focusItemsList = emptyList<OrderProduct>()
    /**
     * Holds the product list as observable state, while orderProductList above holds it as a plain
     * field.
     */
    private var _orderProductList = MutableStateFlow<List<OrderProduct>>(emptyList())
    private var orderProductListFlow: StateFlow<List<OrderProduct>> = _orderProductList.asStateFlow()
    /**
     * The cart selection the UI observes; an empty list means nothing has been chosen.
     */
    private val _selectedProducts = MutableStateFlow<List<OrderProduct>>(emptyList())
    val selectedProducts: StateFlow<List<OrderProduct>> = _selectedProducts.asStateFlow()
    private var categoryList = emptyList<String>()

    private var mandatoryOperation = emptyList<OrderMenu>()

    var selectedProduct= OrderProduct()
    private var promotions = emptyList<Promotion>()
    private var promoSlabs = emptyList<PromoSlab>()
    private val tagIdList = mutableListOf<Int>()
    private val tagOrderIdList = mutableListOf<Int>()
    private var orders: List<Order> = mutableListOf()
    var totalOldAmount: Double = 0.0
    var freeProductQuantity: Int = 0
    var orderMenus = emptyList<OrderMenu>()
    private val _filterState = MutableStateFlow(FilterState())
    private val filterState: StateFlow<FilterState> = _filterState.asStateFlow()

    private val _routeApproval = MutableStateFlow<RequestState<String>>(RequestState.Idle)
    private val routeApproval: StateFlow<RequestState<String>> = _routeApproval.asStateFlow()

    // Thana download state
    private val _thanaList = MutableStateFlow<RequestState<List<Thana>>>(RequestState.Idle)
    private val thanaList: StateFlow<RequestState<List<Thana>>> = _thanaList.asStateFlow()
    /**
     * Read once from preferences when the ViewModel is built; if the key was never written it
     * starts as false (online).
     */
    private val _isOfflineMode = MutableStateFlow(getPref().preferences.getBoolean("is_offline_mode", false))
    val isOfflineMode: StateFlow<Boolean> = _isOfflineMode.asStateFlow()
    /**
     * Starts at 0 until a thana download time is recorded.
     */
    private val _lastThanaDownloadTime = MutableStateFlow(0L)
    private val lastThanaDownloadTime: StateFlow<Long> = _lastThanaDownloadTime.asStateFlow()

    /**
     * cachedOutlets, lastFetchParams and lastSearchQuery stay null until a fetch fills them, so
     * null means nothing is cached yet.
     */
    private var cachedOutlets: List<Outlet>? = null
    private var lastFetchParams: Triple<Int, Int, Int>? = null
    private var lastSearchQuery: String? = null

    /**
     * Lazy, so the date is taken on first access and then stays fixed for this ViewModel; photos
     * saved after midnight still go to the earlier day's folder.
     */
    private val folderName by lazy {
        "${getUser().imageFolder}/note/${System.currentTimeMillis().toDateServer()}"
    }

    private val photos = mutableListOf<File>()
    private var photoPaths = emptyList<String>()
    /**
     * Points at the single flow held by TimerRepository, so every ViewModel instance observes the
     * same timer value.
     */
    val timerFlow: StateFlow<Long> = TimerRepository.timerFlow
    /**
     * Seeded from preferences with a default of false, and read only at construction.
     */
    private var isShowingRouteWiseOutlets: Boolean =
        getPref().preferences.getBoolean("is_showing_route_wise_outlets", false)
    /**
     * The cached fix, together with the time it was taken and a validity window of 30,000 ms (30
     * seconds).
     */
    private var cachedUserLocation: Pair<Double, Double>? = null
    private var locationCacheTime = 0L
    private val locationCacheValidityMs = 30_000L

    // Reuses the last location while it is still fresh, otherwise asks for a new one.
    private suspend fun getCachedUserLocation(): Pair<Double, Double>? {
        // The timestamp is taken before the location request, so the cache's age counts from when
        // the lookup began.
        val now = System.currentTimeMillis()
        // For example, if the fix was cached at 10,000 ms and now is 35,000 ms, the age is 25,000
        // ms and the cached value is returned; at 40,000 ms the age equals the 30,000 ms window,
        // the strict check fails and a new fix is requested.
        if (cachedUserLocation != null && now - locationCacheTime < locationCacheValidityMs) {
            return cachedUserLocation
        }
        val location = getUserLocation()
        // A null result leaves the old cache untouched, but the old fix is already stale, so the
        // next call tries again.
        if (location != null) {
            cachedUserLocation = location
            locationCacheTime = now
        }
        return location
    }

    /**
     * Clearing the value forces the next getCachedUserLocation call to request a fresh fix;
     * resetting the time keeps both fields consistent.
     */
    fun clearLocationCache() {
        cachedUserLocation = null
        locationCacheTime = 0L
    }

    /**
     * Kotlin runs property initializers and init blocks in textual order, and every field is
     * declared above this block, so all of them are set before these loads start.
     */
    init {
        loge("OrederViewmodel","navDebug_init")
        getDetailsMenu()
        getProductCategoryList()
        getUserCurrentLocation()

    }


}
