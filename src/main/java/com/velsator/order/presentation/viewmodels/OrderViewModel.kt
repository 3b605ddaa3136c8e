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

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.getUser
import com.velsator.core.promoRecal.model.Product
import com.velsator.core.roomDb.entity.AssetTrackingEntity
import com.velsator.core.roomDb.entity.DataAvailableEntity
import com.velsator.core.roomDb.entity.MerchandiseEntity
import com.velsator.core.roomDb.entity.OfflineOutletEntity
import com.velsator.core.roomDb.entity.StockTakingEntity
import com.velsator.core.roomDb.entity.ThanaStatistics
import com.velsator.core.roomDb.entity.WorkNoteEntity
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
import com.velsator.core.shared.navigator.SiteWiseOrderDetails
import com.velsator.core.user
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.loge
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import com.velsator.core.utils.showCustomDialogJava
import com.velsator.core.utils.toDateServer
import com.velsator.core.utils.toJson
import com.velsator.order.data.repository.TimerRepository
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.DownloadProgress
import com.velsator.order.presentation.models.FilterState
import com.velsator.order.presentation.models.OrderMenu
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.SalesGroup
import com.velsator.order.presentation.models.SubDepo
import com.velsator.order.presentation.models.Thana
import com.velsator.order.presentation.models.ThanaDownloadStatus
import com.velsator.order.presentation.models.ThanaStatusInfo
import com.velsator.order.presentation.models.toOfflineOutletEntity
import com.velsator.order.domain.usecase.toOutlet
import com.velsator.order.presentation.models.toOutletEntity
import com.velsator.order.presentation.models.toPresentationModel
import com.velsator.order.utils.DownloadErrorHandler
import com.velsator.order.utils.DownloadErrorResult
import com.velsator.order.utils.ThanaStatusManager
import com.velsator.order.utils.UserRoleValidator
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt builds this ViewModel and supplies every constructor dependency; the context is the
 * application-scoped one, so holding it does not tie the ViewModel to an activity.
 */
@HiltViewModel
class OrderViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val apiService: ApiService,
    val orderRouteData: OrderRouteData,
    private val workNoteRepository: WorkNoteRepository,
    private val merchandiseRepository: MerchandiseRepository,
    private val stockTakingRepository: StockTakingRepository,
    private val savedOutletRepo:SavedOutletRepository,
    internal val offlineOutletRepo: OfflineOutletRepository,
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
    internal val _scoreText = MutableStateFlow("")
    val scoreText: StateFlow<String> = _scoreText
    var orderTypeId = 0
    var hasToShowCartDialog: Boolean = true
    /**
     * Both stay null until an existing order is opened for editing, so null means a new order.
     */
    private var updateOrderNo: String? = null
    var isEditIntent: Boolean? = null
    var orderUId = 0
    var latitude: Double? = null
    var longitude: Double? = null
    var fromLastVisit = false

    private val _tempOutlets = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Idle)
    /**
     * Each private mutable flow is republished through asStateFlow, so collectors can read the
     * state but cannot emit into it.
     */
    var tempOutlet: StateFlow<RequestState<List<Outlet>>> = _tempOutlets.asStateFlow()
    private val _lastVisitedOutlet = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Idle)
    val lastVisitedOutlet: StateFlow<RequestState<List<Outlet>>> = _lastVisitedOutlet.asStateFlow()
    private val _subDepoData = MutableStateFlow<RequestState<List<SubDepo>>>(RequestState.Idle)
    val subDepo: StateFlow<RequestState<List<SubDepo>>> = _subDepoData.asStateFlow()
    private val _salesGroupData = MutableStateFlow<RequestState<List<SalesGroup>>>(RequestState.Idle)
    val salesGroup: StateFlow<RequestState<List<SalesGroup>>> = _salesGroupData.asStateFlow()
    internal val _savedOutlet = MutableStateFlow<Outlet?>(null)
    val savedOutlet: StateFlow<Outlet?> = _savedOutlet.asStateFlow()
    private val _routeData = MutableStateFlow<RouteData?>(null)
    val routeData: StateFlow<RouteData?> = _routeData.asStateFlow()

    private var parentProductId = 0

    var selectedOutlet: Outlet? = null



    private var orderProducts: List<OrderProduct>? = null
    /**
     * A MutableSharedFlow with default settings has no replay, so a tab-switch signal reaches only
     * collectors active at that moment and is not re-delivered after recreation.
     */
    private val _switchToNextTab = MutableSharedFlow<Unit>()
    val switchToNextTab: SharedFlow<Unit> = _switchToNextTab.asSharedFlow()
    private val _switchToPreviousTab = MutableSharedFlow<Unit>()
    val switchToPreviousTab: SharedFlow<Unit> = _switchToPreviousTab.asSharedFlow()
    private val _orderMenu = MutableStateFlow<RequestState<List<OrderMenu>>>(RequestState.Idle)
    val orderMenu: StateFlow<RequestState<List<OrderMenu>>> = _orderMenu.asStateFlow()

    private val _reasonList = MutableStateFlow<List<String>>(emptyList())
    val reasonList: StateFlow<List<String>> = _reasonList.asStateFlow()
   var reasonIdList:MutableList<String> = mutableListOf()
    var outletPosition : Int = 0
    var salesGroups= emptyList<SalesGroup>()
    var subDepoList= emptyList<SubDepo>()
    var orderProductList= emptyList<OrderProduct>()
    var focusItemsList = emptyList<OrderProduct>()
    /**
     * Holds the product list as observable state, while orderProductList above holds it as a plain
     * field.
     */
    var _orderProductList = MutableStateFlow<List<OrderProduct>>(emptyList())
    var orderProductListFlow: StateFlow<List<OrderProduct>> = _orderProductList.asStateFlow()
    /**
     * The cart selection the UI observes; an empty list means nothing has been chosen.
     */
    val _selectedProducts = MutableStateFlow<List<OrderProduct>>(emptyList())
    val selectedProducts: StateFlow<List<OrderProduct>> = _selectedProducts.asStateFlow()
    var categoryList = emptyList<String>()

    var mandatoryOperation = emptyList<OrderMenu>()

    var selectedProduct= OrderProduct()
    var promotions: List<Promotion>? = null
    var promoSlabs: List<PromoSlab> = emptyList()
    private val tagIdList = mutableListOf<Int>()
    private val tagOrderIdList = mutableListOf<Int>()
    private var orders: MutableList<Order>? = null
    var totalOldAmount: Double = 0.0
    var freeProductQuantity: Int = 0
    var orderMenus = emptyList<OrderMenu>()
    private val _filterState = MutableStateFlow(FilterState())
    val filterState: StateFlow<FilterState> = _filterState.asStateFlow()

    private val _routeApproval = MutableStateFlow<RequestState<String>>(RequestState.Idle)
    val routeApproval: StateFlow<RequestState<String>> = _routeApproval.asStateFlow()

    // Thana download state
    internal val _thanaList = MutableStateFlow<RequestState<List<Thana>>>(RequestState.Idle)
    val thanaList: StateFlow<RequestState<List<Thana>>> = _thanaList.asStateFlow()
    /**
     * Read once from preferences when the ViewModel is built; if the key was never written it
     * starts as false (online).
     */
    private val _isOfflineMode = MutableStateFlow(getPref().preferences.getBoolean("is_offline_mode", false))
    val isOfflineMode: StateFlow<Boolean> = _isOfflineMode.asStateFlow()
    /**
     * Starts at 0 until a thana download time is recorded.
     */
    internal val _lastThanaDownloadTime = MutableStateFlow(0L)
    val lastThanaDownloadTime: StateFlow<Long> = _lastThanaDownloadTime.asStateFlow()

    /**
     * cachedOutlets, lastFetchParams and lastSearchQuery stay null until a fetch fills them, so
     * null means nothing is cached yet.
     */
    private var cachedOutlets: List<Outlet>? = null
    private var lastFetchParams: Triple<Int, Int, Int>? = null
    var lastSearchQuery: String? = null

    /**
     * Lazy, so the date is taken on first access and then stays fixed for this ViewModel; photos
     * saved after midnight still go to the earlier day's folder.
     */
    val folderName by lazy {
        "${getUser().imageFolder}/note/${System.currentTimeMillis().toDateServer()}"
    }

    val photos = mutableListOf<File>()
    var photoPaths = emptyList<String>()
    /**
     * Points at the single flow held by TimerRepository, so every ViewModel instance observes the
     * same timer value.
     */
    val timerFlow: StateFlow<Long> = TimerRepository.timerFlow
    /**
     * Seeded from preferences with a default of false, and read only at construction.
     */
    var isShowingRouteWiseOutlets: Boolean =
        getPref().preferences.getBoolean("is_showing_route_wise_outlets", false)
    /**
     * The cached fix, together with the time it was taken and a validity window of 30,000 ms (30
     * seconds).
     */
    private var cachedUserLocation: Pair<Double, Double>? = null
    private var locationCacheTime = 0L
    private val locationCacheValidityMs = 30_000L

    // Reuses the last location while it is still fresh, otherwise asks for a new one.
    internal suspend fun getCachedUserLocation(): Pair<Double, Double>? {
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
     * StateFlow ignores a value equal to the current one, so setting an equal FilterState does not
     * notify collectors.
     */
    fun setNewFilterState(newState: FilterState) {
        _filterState.value = newState
    }

    // Uses the stored distance when present, otherwise computes it from the user's position
    internal fun Outlet.handleDistance(userLat: Double, userLon: Double) {
        // A stored nonzero kilometre value wins: for example, 1.5 km gives distanceInM = 1500.0.
        if (distanceInKm != null && distanceInKm != 0.0) {
            distanceInM = (distanceInKm ?: 0.0) * 1000.0
            return
        }
        // A zero coordinate is treated as no location fix, so distanceInM is left as it was.
        if (userLat == 0.0) return
        if (userLon == 0.0) return
        calculateDistanceOptimized(userLat, userLon)
    }


    /**
     * Each call builds a new StateFlow, and it stays active in viewModelScope after its first
     * subscriber. Idle is shown until _outlets emits. Loading and error states pass through
     * unchanged. For a Success, mapLatest cancels any build still running when a newer state
     * arrives, and the build runs on Dispatchers.Default.
     */
    fun getOutletsWithUpdatedState(filter: String = "All"): StateFlow<RequestState<List<Outlet>>> {
        return _outlets
            .mapLatest { state ->
                if (state !is RequestState.Success) return@mapLatest state
                withContext(Dispatchers.Default) {
                    OutletsWithUpdatedStateWork(this@OrderViewModel, state, filter)()
                }
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = RequestState.Idle
            )
    }



    /**
     * Gives null when no selected product matches, or when the match has no order.
     */
    fun getOrderId(productId: Int): Int? {
        return _selectedProducts.value.find { it.product?.id == productId }?.order?.id
    }


    /**
     * Re-inserting a product moves it to the end of the list. The id is the last remaining entry's
     * id plus one, not the highest id. For example, re-inserting the product with id 2 from
     * [1,2,3] leaves [1,3], so it gets 4.
     */
    fun insertProduct(orderProduct: OrderProduct) {
        val currentList = _selectedProducts.value.toMutableList()

        // Remove duplicates by product ID
        currentList.removeAll { it.product?.id == orderProduct.product?.id }

        // Generate next ID
        val newId = if (currentList.isEmpty()) 1 else (currentList.last().order?.id ?: 0) + 1

        // Ensure order exists
        if (orderProduct.order == null) {
            // Needed so that the non-null assertion below cannot fail.
            orderProduct.order = Order()
        }

        // Assign new id only when not editing
        if (isEditIntent != true) {
            orderProduct.order!!.id = newId
        }

        // Add new product
        currentList.add(orderProduct)

        // Update StateFlow
        _selectedProducts.value = currentList
        // Runs only after the new list is published, so it works on the updated selection.
        updateOrdersWithStateFlow("insertProduct")
    }

    /**
     * Replaces the selection as given: there is no de-duplication, no id assignment and no
     * updateOrdersWithStateFlow call.
     */
    fun updateAllProducts(products: List<OrderProduct>) {
        _selectedProducts.value=products
    }

    /**
     * Removes every entry with that product id. The remaining order ids are not renumbered.
     */
    fun removeProduct(productId: Int) {
        _selectedProducts.value = _selectedProducts.value.filterNot { it.product?.id == productId }
    }

    fun getRouteData(context: Context, weekDay: String) {
        viewModelScope.launch {
            // Uses the context passed in, not the field. The suspend call is cancelled if the
            // ViewModel is cleared, and then _routeData keeps its old value.
            _routeData.value = orderRouteData.getRouteData(context, weekDay)
        }
    }

    /**
     * Needs orderRouteData to have been assigned first.
     */
    suspend fun setRouteIdIfNeeded(context: Context): Int {
        return orderRouteData.setRouteIdIfNeed(context)
    }

    /**
     * Maps the raw status from orderRouteData to a label, e.g. "Non_Productive" becomes
     * "Non-Productive", while "0" and any unknown value both read "Yet to Visit".
     */
    fun getVisitStatus(context: Context, outletId: Int) : String{
       val status =  orderRouteData.getVisitStatus(context,outletId)

        return when (status) {
            "Non_Productive" -> {
                "Non-Productive"
            }

            "Productive" -> {
                "Productive"
            }

            "0" -> {
                "Yet to Visit"
            }

            else -> {
                "Yet to Visit"
            }
        }
    }

    fun makePhoneCallOrWhatsappCall(context: Context, number: String) {
        // The current user's country id is passed with the number to the shared call helper.
        makePhoneCallOrWhatsApp(context, number, getUser().countryId)
    }

    //get saved outlet
    fun loadSavedOutletData() {
        // Collection lasts until the view model scope is cancelled, so each extra call adds
        // another collector writing the same flow.
        viewModelScope.launch {
            savedOutletRepo.getSavedOutlet()
                .map { it?.toOutlet() }
                .collect {
                    _savedOutlet.value = it ?: Outlet()
                }
        }
    }

    //save outlet
    fun saveOutlet(outlet: Outlet) {
        // Deletion and insert run in order inside one coroutine, so earlier rows are removed
        // before the new entity is written.
        viewModelScope.launch {
            // Clear all previous saved outlets
            deletePreviousSavedOutlet()

            // Save the new outlet
            val outletEntity = outlet.toOutletEntity()
            savedOutletRepo.saveOutlet(outletEntity)
        }
    }

    suspend fun deletePreviousSavedOutlet(){
        savedOutletRepo.deleteAll()
    }

    fun getDetailsMenu(): List<OrderMenu> {
        return orderRouteData.getDetailsMenu(context)
            .distinctBy { it.id } // make sure unique by ID
            .map {
                OrderMenu(
                    id = it.id,
                    name = it.name,
                    code = it.code,
                    isMandatory = it.isMandatoryInt == 1
                )
            }
    }

    fun saveToOutletDataToSharedPref(){
        viewModelScope.launch {
            // Nothing is written when selectedOutlet is null, leaving any previously stored JSON
            // in place.
            if (selectedOutlet.isNotNull()){
                val json = toJson(selectedOutlet)
                com.velsator.core.utils.datastore.getPref().let {
                    // This key must match the one read in getOutletDataFromSharedPref.
                    it.editor.putString("SELECTED_OUTLET",json)
                    it.editor.apply()
                }
            }
        }



    }

    suspend fun getOutletDataFromSharedPref() : Outlet?{
        val prefs = com.velsator.core.utils.datastore.getPref()
        val gson = Gson()
        val json = prefs.preferences.getString("SELECTED_OUTLET", "") as String
        // Returns whatever Gson parses from the stored JSON.
        return gson.fromJson(json, Outlet::class.java)
    }

    fun clearSavedOutlet() {
        viewModelScope.launch {
           savedOutletRepo.deleteAll()
        }
    }

    fun getUserCurrentLocation() {
        viewModelScope.launch {
            val location = getCurrentLocationSuspend(context)
            // Both coordinates become null when no location is returned, because first and second
            // are read through a safe call.
            latitude = location?.first
            longitude = location?.second
        }
    }

    /**
     * Returns the pair to the caller without storing it, unlike getUserCurrentLocation.
     */
    suspend fun getUserLocation() : Pair<Double, Double>?{
        return getCurrentLocationSuspend(context)
    }

    fun requestNextTab() {
        viewModelScope.launch {
            // Each call launches its own coroutine that emits one Unit signal.
            _switchToNextTab.emit(Unit)
        }
    }

    fun requestPreviousTab() {
        viewModelScope.launch {
            _switchToPreviousTab.emit(Unit)
        }
    }


    fun getSubDepoData(depoId: Int) {
        viewModelScope.launch {
            _subDepoData.value = RequestState.Loading
            try {
                // The service returns a RequestState, so the service itself decides between
                // Success and Error here.
                _subDepoData.value = apiService.fetchSubDepo(depoId)
            } catch (e: Exception) {
                _subDepoData.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun getSalesGroup_2() {
        viewModelScope.launch {
            _salesGroupData.value = RequestState.Loading
            try {
                _salesGroupData.value = apiService.fetchSalesGroup()
            } catch (e: Exception) {
                _salesGroupData.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }



    fun fetchOfflineRoutedOutletData(routeId: Int, searchQuery: String = "") {
        // The route-wise flag is set in memory and in preferences before the coroutine starts, so
        // it stays set even if the load fails.
        isShowingRouteWiseOutlets = true
        val pref = getPref()
        pref.editor.putBoolean("is_showing_route_wise_outlets", true)
        pref.editor.apply()
        viewModelScope.launch {
            loge("called", "fetchOfflineOutletData")
            _outlets.value = RequestState.Loading
            try {
                val localOutlets = orderRouteData.fetchOfflineOutletData(context, routeId)
                // Outlets sharing an outletId collapse to the first one seen, and the original
                // order is kept.
                val uniqueLocalOutlets = localOutlets.distinctBy { it.outletId }
                loge("coreOutlets.size: ${uniqueLocalOutlets.size}", "fetchOfflineOutletData")
                val location = getCurrentLocationSuspend(context)
                val userLat = location?.first
                val userLon = location?.second
                loge("location: ${location?.first}","fetchOfflineOutletData")
                val models = uniqueLocalOutlets.map { it.toPresentationModel() }
                
                // A blank query, empty or whitespace only, keeps every outlet. Otherwise an outlet
                // is kept when the query appears, ignoring case, in its name, code, owner or
                // address.
                val filteredOutlets = if (searchQuery.isBlank()) {
                    models
                } else {
                    models.filter { outlet ->
                        outlet.name.contains(searchQuery, ignoreCase = true) ||
                        outlet.code.contains(searchQuery, ignoreCase = true) ||
                        outlet.owner.contains(searchQuery, ignoreCase = true) ||
                        outlet.address.contains(searchQuery, ignoreCase = true)
                    }
                }
                loge("filteredOutlets: ${filteredOutlets.size}", "fetchOfflineOutletData")
                // Sorting needs both coordinates to be non-null and non-zero. Otherwise the
                // filtered list is published in its mapped order.
                val sortedOutlets = if (userLat != null && userLon != null && userLat != 0.0 && userLon != 0.0) {
                    filteredOutlets.map { outlet ->
                        outlet.handleDistance(userLat, userLon)
                        val distanceInKmString = String.format(Locale.US, "%.2f", outlet.distanceInM / 1000)
                        outlet.copy(
                            distanceInKm = distanceInKmString.toDouble()
                        )
                    }.sortedBy { it.distanceInKm }
                }
                else {
                    filteredOutlets
                }
                loge("data submitted", "fetchOfflineOutletData")
                _outlets.value = RequestState.Success(
                    sortedOutlets
                )
            } catch (e: Exception) {
                _outlets.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Copies the core outlet into the presentation model field by field. No distance is set here,
     * and distanceInKm is added only by the sorting step.
     */
    private fun com.velsator.core.model.Outlet.toPresentationModel(): Outlet {
        return Outlet(
            id = this.outletId,
            name = this.outletName,
            address = this.outletAddress,
            code = this.outletCode,
            mobile = this.mobileNo,
            lat = this.geoLat,
            lon = this.geoLon,
            owner = this.ownerName,
            outletCategoryName = this.outletCategory,
            status = this.status,
            vc = this.vc,
            refrigerator = this.refrigerator,
           coffee = this.coffee
        )
    }
    fun fetchAllOutlet(routeId: Int, ouId: Int, selectedGroupId: Int, searchQuery: String = "") {
        isShowingRouteWiseOutlets = true // Track the current state
        val pref = com.velsator.core.utils.datastore.getPref()
        // The preference mirrors the in-memory flag so the route-wise mode is stored outside this
        // view model, and apply writes it asynchronously.
        pref.editor.putBoolean("is_showing_route_wise_outlets", true)
        pref.editor.apply()
        viewModelScope.launch {
            _outlets.value = RequestState.Loading
            try {
                val result = apiService.fetchAllOutlet(routeId, ouId,selectedGroupId)
                if (result is RequestState.Success) {
                    cachedOutlets = result.data
                    // Statuses are set after caching, but the cache holds the same list object, so
                    // the cached outlets carry them too.
                    result.data.forEach { outlet ->
                        outlet.status = getVisitStatus(context, outlet.id)
                    }
                }
                // Any result is published, including one that is not Success.
                _outlets.value = result
            } catch (e: Exception) {
                _outlets.value =
                    RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }
    fun fetchDistanceWiseOutlet(searchText: String = "",from:String) {
        Log.e("fetchDistanceWiseOutlet", "from: "+from )
        isShowingRouteWiseOutlets = false // Track the current state
        val pref = com.velsator.core.utils.datastore.getPref()
        pref.editor.putBoolean("is_showing_route_wise_outlets", false)
        pref.editor.apply()
        viewModelScope.launch {
            _outlets.value = RequestState.Loading
            try {
                val location =
                    com.velsator.core.utils.getCurrentLocationSuspend(context)
                latitude = location?.first
                longitude = location?.second
                // If no location was obtained, the !! throws, and the catch below turns that into
                // an Error state.
                val result = apiService.fetchDistanceWiseOutlet(latitude!!, longitude!!, searchText)
                if (result is RequestState.Success) {
                    cachedOutlets = result.data
                    result.data.forEach { outlet ->
                        outlet.status = getVisitStatus(context, outlet.id)
                    }
                }
                _outlets.value = result
            } catch (e: Exception) {
                e.localizedMessage?.toString()?.loge("fetchDistanceWiseOutlet description ")
                _outlets.value =
                    RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }
    fun fetchThanaWiseOutlets(thanaId: String, searchText: String = "") {
        isShowingRouteWiseOutlets = false // Track the current state
        val pref = com.velsator.core.utils.datastore.getPref()
        pref.editor.putBoolean("is_showing_route_wise_outlets", false)
        pref.editor.apply()
        viewModelScope.launch {
            _outlets.value = RequestState.Loading
            try {
                val location =
                    com.velsator.core.utils.getCurrentLocationSuspend(context)


                latitude = location?.first
                longitude = location?.second


                val result =
                    apiService.fetchDistanceWiseOutlet(latitude!!, longitude!!, searchText, thanaId)
                if (result is RequestState.Success) {
                    cachedOutlets = result.data
                    result.data.forEach { outlet ->
                        outlet.status = getVisitStatus(context, outlet.id)
                    }
                    _outlets.value = result
                    // Runs after the result is published, so the list is already in the flow while
                    // it is saved with its thanaId.
                    saveThanaWiseOutletsToDatabase(result.data, thanaId)
                } else {
                    _outlets.value = result
                }
            } catch (e: Exception) {
                e.localizedMessage?.toString()?.loge("fetchThanaWiseOutlets description ")
                _outlets.value =
                    RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }
    
    // Chunked download of a thana's outlets with progress reporting and error recovery
    fun downloadThanaWithChunks(
        thanaId: String,
        searchText: String = "",
        chunkSize: Int = 50
    ): Flow<DownloadProgress> = flow {
        // Attempt counter, starting at 1; it changes only to the nextAttempt the handler returns,
        // and the loop below stops once it passes 3.
        var retryCount = 1
        var downloadComplete = false
        
        // A success or a Failed answer sets downloadComplete and ends the loop; a Retry answer
        // leaves it false and starts a fresh fetch.
        while (!downloadComplete && retryCount <= 3) {
            try {
                // Check for partial download state
                val partialState = downloadErrorHandler.checkPartialDownload(thanaId)
                // Index of the first chunk still to process; with no saved state this is 0, and a
                // saved value of 2 skips chunks 0 and 1.
                val startFromChunk = partialState?.downloadedChunks ?: 0
                
                // Emit initial progress
                emit(DownloadProgress(thanaId, startFromChunk, 1, 0, false, outletsDownloaded = 0, totalOutlets = 0))
                
                // Fetch data from API
                val location = getCurrentLocationSuspend(context)
                // Without a location the request is still sent with 0.0 for both coordinates.
                val latitude = location?.first ?: 0.0
                val longitude = location?.second ?: 0.0
                
                val result = apiService.fetchDistanceWiseOutlet(
                    latitude,
                    longitude,
                    searchText,
                    thanaId
                )
                
                when (result) {
                    is RequestState.Success -> {
                        val outlets = result.data
                        val totalOutlets = outlets.size
                        // Ceiling division: 25 outlets with chunkSize 10 give (25 + 9) / 10 = 3
                        // chunks, matching chunked's lists of 10, 10 and 5. An empty list counts
                        // as 1 chunk, and the loop below then runs zero times. A chunkSize of 0
                        // throws here and is handled by the outer catch.
                        val totalChunks = if (totalOutlets > 0) (totalOutlets + chunkSize - 1) / chunkSize else 1
                        val outletChunks = outlets.chunked(chunkSize)
                        
                        // Process chunks starting from where we left off
                        for (chunkIndex in startFromChunk until outletChunks.size) {
                            // If the resume index is at or past the chunk count, this loop is
                            // skipped and the code goes straight to saving.
                            val chunk = outletChunks[chunkIndex]
                            val processedOutlets = chunk.size
                            // Outlets covered through this chunk, assuming every earlier chunk was
                            // full: for chunk index 2 of 25 outlets, 2 * 10 + 5 = 25, which gives
                            // 100 percent. For index 0 it is 10, and integer division gives 10 *
                            // 100 / 25 = 40 percent.
                            val totalProcessed = (chunkIndex * chunkSize) + processedOutlets
                            val progressPercentage = if (totalOutlets > 0) {
                                (totalProcessed * 100) / totalOutlets
                            } else {
                                100
                            }
                            // A failure inside one chunk is caught here, so it is handled without
                            // abandoning the fetched list.
                            try {
                                // Process each outlet in chunk with status
                                chunk.forEach { outlet ->
                                    outlet.status = getVisitStatus(context, outlet.id)
                                }
                                
                                // Save partial state after each successful chunk
                                downloadErrorHandler.savePartialDownloadState(
                                    thanaId, 
                                    chunkIndex + 1, 
                                    totalChunks, 
                                    "chunk_${chunkIndex + 1}"
                                )
                                
                                // Emit progress update
                                emit(DownloadProgress(
                                    thanaId, 
                                    chunkIndex + 1, 
                                    totalChunks, 
                                    progressPercentage,
                                    chunkIndex + 1 == totalChunks,
                                    outletsDownloaded = totalProcessed,
                                    totalOutlets = totalOutlets
                                ))
                                
                                // Spaces out the progress events by 100 ms per chunk.
                                delay(100L)
                                
                            } catch (chunkError: Exception) {
                                // The log uses the zero-based chunk index, while the progress
                                // events count chunks from 1.
                                loge("Chunk $chunkIndex failed for thana $thanaId: ${chunkError.message}", "OrderViewModel")
                                val chunkResult = downloadErrorHandler.handleDownloadError(chunkError, thanaId, retryCount)
                                
                                when (chunkResult) {
                                    is DownloadErrorResult.Retry -> {
                                        // On Retry the failed chunk gets no resume point, and the
                                        // loop goes on to the next chunk within the same attempt.
                                        // Only the counter moves forward, which later calls and
                                        // the outer loop condition see.
                                        retryCount = chunkResult.nextAttempt
                                        // Continue with next chunk on retry
                                    }
                                    is DownloadErrorResult.Failed -> {
                                        // The failure event counts only the outlets in earlier
                                        // chunks, chunkIndex * chunkSize, and carries the
                                        // handler's message.
                                        emit(DownloadProgress(
                                            thanaId, 
                                            chunkIndex + 1, 
                                            totalChunks, 
                                            progressPercentage,
                                            false,
                                            chunkResult.message,
                                            chunkIndex * chunkSize,
                                            totalOutlets
                                        ))
                                        // Ends the whole flow at once. The partial state is not
                                        // cleared, so the last saved resume point stays for the
                                        // next call.
                                        return@flow
                                    }
                                }
                            }
                        }
                        
                        // Save all outlets to database; a failed save goes to the catch below
                        offlineOutletRepo.saveOutlets(outlets.map { it.toOfflineOutletEntity(thanaId) })
                        
                        // Update download timestamp
                        updateThanaDownloadTime(thanaId)
                        
                        // Clear partial state since download is complete
                        downloadErrorHandler.clearPartialDownloadState(thanaId)
                        
                        // Mark download as complete
                        emit(DownloadProgress(
                            thanaId, 
                            totalChunks, 
                            totalChunks, 
                            100, 
                            true,
                            outletsDownloaded = totalOutlets,
                            totalOutlets = totalOutlets
                        ))
                        
                        // Ends the retry loop. By this point the whole list is saved and the
                        // resume point is cleared, so a later call starts from chunk 0.
                        downloadComplete = true
                    }
                    
                    is RequestState.Error -> {
                        // Wraps the error payload in an Exception so it goes through the same
                        // handler as thrown errors.
                        val requestError = Exception(result.error)
                        val requestResult = downloadErrorHandler.handleDownloadError(requestError, thanaId, retryCount)
                        
                        when (requestResult) {
                            is DownloadErrorResult.Retry -> {
                                retryCount = requestResult.nextAttempt
                            }
                            is DownloadErrorResult.Failed -> {
                                // A failure before any chunk reports 0 of 1 chunks and 0 outlets.
                                // Setting downloadComplete here stops the loop even though nothing
                                // was downloaded.
                                emit(DownloadProgress(thanaId, 0, 1, 0, false, requestResult.message, 0, 0))
                                downloadComplete = true
                            }
                        }
                    }
                    
                    else -> {
                        // Other states run the loop again without counting an attempt
                    }
                }
                
            } catch (error: Exception) {
                // Catches anything thrown outside the per-chunk block, such as the resume lookup,
                // the location lookup, the fetch or the final save. It is weighed against the same
                // attempt counter.
                val errorResult = downloadErrorHandler.handleDownloadError(error, thanaId, retryCount)
                
                when (errorResult) {
                    is DownloadErrorResult.Retry -> {
                        retryCount = errorResult.nextAttempt
                        // Continue loop for retry
                    }
                    is DownloadErrorResult.Failed -> {
                        emit(DownloadProgress(thanaId, 0, 1, 0, false, errorResult.message, 0, 0))
                        downloadComplete = true
                    }
                }
            }
        }
    }
    

    /**
     * The clearing coroutine is launched but not awaited, and the Flow from
     * downloadThanaWithChunks is returned at once.
     */
    fun refreshThanaData(thanaId: String, searchText: String = ""): Flow<DownloadProgress> {
        viewModelScope.launch {
            clearThanaData(thanaId)
        }
        return downloadThanaWithChunks(thanaId, searchText)
    }


    /**
     * Saves the outlets as offline entities tagged with the thana id, then stamps that thana's
     * download time.
     */
    private fun saveThanaWiseOutletsToDatabase(outlets: List<Outlet>, thanaId: String) {
        viewModelScope.launch {
            SaveThanaWiseOutletsToDatabaseTask(outlets, this@OrderViewModel, thanaId)()
        }
    }



    /**
     * Emits Loading first, then Success with detailsMenu; Error carries the exception message, or
     * "Unknown Error" when that message is null.
     */
    fun fetchOrderMenu() {
        viewModelScope.launch {
            _orderMenu.value = RequestState.Loading

            try {
                _orderMenu.value = RequestState.Success(getDetailsMenu())

            } catch (e: Exception) {
                _orderMenu.value = RequestState.Error(e.message ?: "Unknown Error")
            }

        }
    }


    /**
     * An unknown promoId yields an empty slab list, which getSlabsInfo turns into "No promotion
     * available." if the promotion exists, or into the "No promotion information available." text
     * if it does not.
     */
    fun getSlabText(
        promoId: Int
    ): String {
        val groupedPromoSlabs = promoSlabs.groupBy { it.promoId }

        val slabList = groupedPromoSlabs[promoId] ?: emptyList()

        return getSlabsInfo("all", promoId, slabList)

    }

    fun getFocusItems() {
        viewModelScope.launch {
            focusItemsList = orderRouteData.getFocusItems(context)
            // Group promo slabs by promoId for quick lookup
            val groupedPromoSlabs = promoSlabs.groupBy { it.promoId }

            for (orderProduct in focusItemsList) {
                val product = orderProduct.product
                val promoId = product?.promoId
                val qualifierCategory = orderProduct.product?.qualifierCategory

                // Fetch corresponding slabs for the promoId
                val slabList = groupedPromoSlabs[promoId] ?: emptyList()
                orderProduct.slabs = slabList

                // Get slab info using the shared reusable method
                val slabInfoText = if (slabList.isNotEmpty()) {
                    getSlabsInfo(qualifierCategory, promoId, slabList)
                } else {
                    "No promotion information available."
                }

                if(slabList.isNotEmpty()) loge(slabInfoText, "slabInfoText")

                orderProduct.slabInfo = slabInfoText
            }
        }
    }

    fun getAllProducts() {
        viewModelScope.launch {
            // Keeps the first promotion for each promoId, so the firstOrNull lookup in
            // getSlabsInfo sees only one entry per id.
            promotions = orderRouteData.getAllPromotions(context).distinctBy { it.promoId }

            // Within a promotion, slabs without a starting quantity are told apart by their
            // starting amount
            promoSlabs = orderRouteData.getAllPromoSlabs(context)
                .distinctBy { Pair(it.promoId, if (it.fromQuantity == 0) it.fromAmount else it.fromQuantity) }

            // Duplicate product ids collapse to their first entry, and all entries with a null
            // product collapse to a single one.
            val products = orderRouteData.getCBSProducts(context, "all").distinctBy { it.product?.id }

            // Group promo slabs by promoId for quick lookup
            val groupedPromoSlabs = promoSlabs.groupBy { it.promoId }

            for (orderProduct in products) {
                val product = orderProduct.product
                val promoId = product?.promoId
                val qualifierCategory = orderProduct.product?.qualifierCategory

                val slabList = groupedPromoSlabs[promoId] ?: emptyList()
                orderProduct.slabs = slabList

                val slabInfoText = if (slabList.isNotEmpty()) {
                    getSlabsInfo(qualifierCategory, promoId, slabList)
                } else {
                    "No promotion information available."
                }

                if(slabList.isNotEmpty()) loge(slabInfoText, "slabInfoText")

                orderProduct.slabInfo = slabInfoText
            }

            // Assigned only after the loop, so orderProductList receives items whose slabs and
            // slabInfo are already set.
            orderProductList = products
        }
    }



    // Builds one line of text per slab describing the promotion
    private fun getSlabsInfo(qualifierCategoryInput: String?, promoId: Int?, slabs: List<PromoSlab>?): String {

        // A null promoId returns before any logging or promotion lookup.
        if(promoId == null) return "No promotion information available."

        loge(promoId, "inGetSlabsInfo")
        if(!slabs.isNullOrEmpty()) {
            slabs.toList()
            for(slab in slabs){
                loge(slab.fromAmount, "inGetSlabsInfo")
                loge(slab.toAmount, "inGetSlabsInfo")
            }
        }

        val infoBuilder = StringBuilder()
        val promotion = promotions?.firstOrNull { it.promoId == promoId }

        if (promotion == null) {
            Log.w("PROMO_CHECK", "No promotion found with ID: $promoId")
            return "No promotion information available."
        }

        loge(promotion.name, "inInfoPromotion")

        // --- Determine Discount Label ---
        val discountLabelBase = when (promotion.qualifierCategory) {
            "discount" -> {
                // A missing qualifierOn leaves a trailing slash; with discountType "percent" and
                // qualifierOn "case" the label is "percent discount/case", and without qualifierOn
                // it is "percent discount/".
                val onSuffix = promotion.qualifierOn ?: ""
                if (promotion.discountType == "percent") "percent discount/$onSuffix" else "discount/$onSuffix"
            }
            "value" -> {
                // For "value", only "amount" gives plain "discount"; any other discountType reads
                // as a percent discount.
                if (promotion.discountType == "amount") "discount" else "percent discount"
            }
            "foc" -> "free items"
            "foc_value" -> {
                if (promotion.discountType == "percent") "percent discount" else "discount"
            }
            else -> ""
        }

        if (!slabs.isNullOrEmpty()) {
            // Slabs keep their given order, so the output lines follow the input order.
            val sortedSlabs = slabs

            for (slab in sortedSlabs) {
                val fromQuantity = slab.fromQuantity
                val buyQuantity = slab.quantity
                val fromAmount = slab.fromAmount
                val toAmount = slab.toAmount
                val discount = slab.discount

                loge(fromQuantity, "fromQuantity")
                loge(fromAmount, "fromAmount")
                loge(toAmount, "toAmount")
                loge(discount, "discount")

                val qualifierOnText = promotion.qualifierOn ?: ""

                // This default stays for categories not overridden below, such as "foc_value" or
                // "foc" with a zero fromAmount: fromQuantity 10, qualifierOn "case", quantity 2
                // and label "free items" give "Buy 10 case products / 2 free items".
                var slabText = String.format(
                    Locale.US,
                    "Buy %d %s products / %d %s",
                    fromQuantity, qualifierOnText, buyQuantity, discountLabelBase
                )

                when (promotion.qualifierCategory) {
                    "foc" -> {
                        // An amount threshold switches to amount wording: fromAmount 500.0 and
                        // discount 50.0 give "Buy 500.00 <currency> / get 50.00 free items".
                        if (fromAmount > 0) {
                            slabText = String.format(
                                Locale.US,
                                "Buy %.2f %s / get %.2f %s",
                                fromAmount, user.appCountry.currency, discount, discountLabelBase
                            )
                        }
                    }
                    "discount" -> {
                        // Amount discounts show toAmount as the reward and percent discounts show
                        // discount; any other discountType keeps the default text.
                        if (promotion.discountType == "amount") {
                            slabText = String.format(
                                Locale.US,
                                "Buy more than %d / get %.2f %s",
                                fromQuantity, toAmount, discountLabelBase
                            )
                        } else if (promotion.discountType == "percent") {
                            slabText = String.format(
                                Locale.US,
                                "Buy more than %d / get %.2f %s",
                                fromQuantity, discount, discountLabelBase
                            )
                        }
                    }
                    "value" -> {
                        // Locale.US keeps the dot as the decimal separator whatever the device
                        // locale is.
                        slabText = String.format(
                            Locale.US,
                            "Buy more than %.2f %s / get %.2f %s",
                            fromAmount, user.appCountry.currency, discount, discountLabelBase
                        )
                    }
                }
                loge(slabText, "infoValue")
                infoBuilder.appendLine(slabText)
            }

            // trim drops the newline that appendLine adds after the last slab.
            return infoBuilder.toString().trim()
        }

        // Reached when the promotion exists but has no slabs; the message differs from the "No
        // promotion information available." text used elsewhere.
        Log.w("PROMO_CHECK", "Slab list is null or empty for promoId: $promoId")
        return "No promotion available."
    }
    fun submitOrder(
        name: String,
        id: Int,
        outletmobile: String,
        latitude: Double,
        longitude: Double,
        userlatitude: Double,
        userlongitude: Double
    )  {
        viewModelScope.launch {
        val selectedProducts = _selectedProducts.value
        // Copies the snapshot into a mutable list before handing it on; an empty selection submits
        // nothing.
        val trimmedList = selectedProducts.toMutableList()
            if (trimmedList.isNotEmpty()) {
                orderRouteData.submitOrder(
                    context,
                    trimmedList,
                    name,
                    id,
                    outletmobile,
                    latitude,
                    longitude, userlatitude, userlongitude
                )
            }
        }
    }

    fun filterByCategory(category: String = "" ,tag:String="") {
        viewModelScope.launch {
            // Deduplicates by product id so repeated entries show once; entries with a null
            // product all share the null key, so only the first of them is kept.
            val uniqueProducts = orderProductList
                .distinctBy { it.product?.id }

            // A non-blank tag takes precedence over category: "all" publishes every unique
            // product, and any other tag keeps products whose itemTag equals it exactly.
            if (tag.isNotBlank()) {
                if(tag == "all"){
                    for (i in uniqueProducts.distinctBy { it.product?.id }) {
                        i.product?.let { loge(it.id, "productId") }
                    }
                    _orderProductList.value = uniqueProducts
                }else{
                    _orderProductList.value = uniqueProducts
                        .filter { it.product?.itemTag == tag }
                }
            } else {
                loge(category, "asdCate")
                // With a blank tag, "msp" reads from focusItemsList instead, "offer" keeps
                // products whose promoId is above 0 (a null promoId counts as 0), and any other
                // value, including the default empty string, keeps products whose category equals
                // it.
                if (category == "msp") {
                    _orderProductList.value = focusItemsList
                        .distinctBy { it.product?.id }
                } else if (category == "offer") {
                    _orderProductList.value = uniqueProducts
                        .filter { (it.product?.promoId ?: 0) > 0 }
                } else {
                    _orderProductList.value = uniqueProducts
                        .filter { it.product?.category == category }
                }
            }
        }
    }

    fun clearCache() {
        cachedOutlets = null
        lastFetchParams = null
    }

    fun getProductCategoryList() {
        viewModelScope.launch {
            categoryList = orderRouteData.getProductCategoryList(context)
        }
    }

    fun clearAllProducts() {
        _selectedProducts.value = emptyList()
    }

      fun getOutletsShortData(outlets: List<Outlet>) {
        viewModelScope.launch {
            getOutletsShortData1(outlets)
        }
    }

    fun Outlet.toCoreOutlet() : com.velsator.core.model.Outlet{
        // Copies only these six fields; address and paymentType are not carried into the core
        // model.
        return let { com.velsator.core.model.Outlet(
            outletId = it.id,
            outletName = it.name,
            outletCode = it.code,
            geoLat = it.lat,
            geoLon = it.lon,
            mobileNo = it.mobile
        ) }
    }

    /**
     * Returns null when no outlet is selected.
     */
    fun toCoreOutelt() =selectedOutlet?.let {
        it.toCoreOutlet()
    }

    fun goToGrv() {
        orderRouteData.navigateToGrv(context)
    }

    fun goToReport() {
        orderRouteData.navigateToReport(context)
    }

    fun navigateToPoCopy() {
        orderRouteData.navigateToPoCopy(
            context,
            selectedOutlet!!.id
        )
    }

    fun navigateToCollection() {
        orderRouteData.navigateToCollection(context)
    }

    fun navigateToStatement() {
        orderRouteData.navigateToStatement(
            context,
            selectedOutlet!!.name,
            selectedOutlet?.address ?: "",
            selectedOutlet!!.id,
            selectedOutlet!!.code, selectedOutlet!!.paymentType
        )
    }

    fun fetchAllDataAndNavigate(onComplete: () -> Unit) {
        selectedOutlet?.id?.let { loge(it, "selected_outlet id") }
        // Falls back to outlet id 0 when nothing is selected; onComplete is passed through
        // unchanged.
        orderRouteData.fetchAllDataWithCallback(context, selectedOutlet?.id?:0,onComplete)
    }

    fun getReasonList_2() {
        viewModelScope.launch {
            _reasonList.value = orderRouteData.getReasonList(context)
            reasonIdList = orderRouteData.getReasonIdList(context).toMutableList()
            // A leading "0" entry is dropped from the reason ids
            if (reasonIdList.isNotEmpty()) {
                // Only one leading "0" is removed, so ["0", "0", "5"] becomes ["0", "5"].
                if (reasonIdList.first() == "0") {
                    reasonIdList.removeAt(0)
                }
            }
        }
    }


    fun fetchTempOutlet() {
        viewModelScope.launch {
            _tempOutlets.value = RequestState.Loading
            try {
                // Call the API to fetch the temporary outlet data
                val response = apiService.fetchTempOutlet()
                _tempOutlets.value = response
            } catch (e: Exception) {
                // Any exception becomes an Error holding its toString text, so a thrown failure
                // leaves the flow in Error rather than Loading.
                _tempOutlets.value = RequestState.Error(e.toString())
            }
        }
    }

    fun fetchLastVisitedOutlet() {
        viewModelScope.launch {
            _lastVisitedOutlet.value = RequestState.Loading
            try {
                _lastVisitedOutlet.value = apiService.fetchLastVisitedOutlet()
            } catch (e: Exception) {
                // Any exception becomes an Error carrying its toString text, and the coroutine
                // ends there.
                _lastVisitedOutlet.value = RequestState.Error(e.toString())
            }
        }
    }

    fun outletHasOrder(outletId: Int): Boolean {
        return orderRouteData.getOutletHasOrder(context, outletId)
    }

    fun getOutletsByThanaId(thanaId: String) {
        viewModelScope.launch {
            loadOutletsByThanaId(thanaId)
        }
    }

    // Last download time saved for a thana, or 0 if none
    fun getLastDownloadTimeForThana(thanaId: String): Long {
        // For thana "12" the key read is "thana_12_last_download".
        return getPref().preferences.getLong("thana_${thanaId}_last_download", 0L)
    }

    // Load offline outlets for selected thanas
    fun loadOfflineOutlets(selectedThanaIds: List<String>) {
        if (selectedThanaIds.isEmpty()) {
            _outlets.value = RequestState.Success(emptyList())
            return
        }

        viewModelScope.launch {
            _outlets.value = RequestState.Loading
            try {
                // first() takes a single snapshot of the repository flow, so later database
                // changes do not refresh _outlets until this is called again.
                val offlineOutlets = offlineOutletRepo.getOutletsByThanaIds(selectedThanaIds)
                    .first()
                    .map { entity -> entity.toPresentationModel()
                        .apply {
                            // Each outlet's visit status is looked up separately by its id and
                            // written onto the mapped model.
                            status = getVisitStatus(context, id)
                        } }

                _outlets.value = RequestState.Success(offlineOutlets)
            } catch (e: Exception) {
                e?.localizedMessage?.let {
                    loge(it.toString(), "loadOfflineOutlets description ")
                }
                _outlets.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /////////////////////For Order Placement//////////////////
    // Each call advances the counter and yields 100 * counter + 1
    fun getUID(): Int {
        // From the starting value 0 the calls return 101, 201, 301; assigning orderUId from
        // outside moves the sequence.
        orderUId++
        return 100 * orderUId + 1
    }

    fun updateOrder(orderProduct: OrderProduct) {

        var productTotalPrice = 0.0
        var productTotalQuantity = 0
        // The totals cover every order line, not only the matched one; with lines at 50 and 30,
        // matching the first at quantity 4 and price 10 gives 40 + 30 = 70.
        orders!!.forEach { order ->
            if (orderProduct?.product?.id == order.productId) {
                order.quantity = orderProduct?.order?.quantity ?: 0
                order.totalPrice = order.quantity * orderProduct?.product!!.price
                tagOrderIdList.add(order.id)
            }
            productTotalPrice += order.totalPrice
            productTotalQuantity += order.quantity
        }
        orderProduct?.product?.isSpecialPromo = true
        updateOfferInfo(orderProduct?.product!!, productTotalQuantity, productTotalPrice)

    }


    private fun getApprSlab(totalPrice: Double): PromoSlab? {
        // The first slab in list order whose fromAmount is at most totalPrice wins, so the result
        // depends on how promoSlabs is ordered.
        promoSlabs.forEach { slab ->
            if (totalPrice >= slab.fromAmount) {
                return slab
            }
        }
        return null
    }
    private fun getApprSlabByQnt(qty: Double): PromoSlab? {
        promoSlabs.forEach { slab ->
            if (qty >= slab.fromQuantity) {
                return slab
            }
        }
        return null
    }

    fun updateOfferInfo(product: Product, selectedQuantity: Int, totalPrice: Double) {
        if (promotions == null) return
        var promotion: Promotion?
        promotion = promotions?.find { it.promoId == product?.promoId }
        if (promotion == null) return

        val promoCategory: String? = promotion?.qualifierCategory
        var discount = 0.0
        val slabbyQty = getApprSlabByQnt(selectedQuantity.toDouble())
        // Without a quantity slab every category returns here, including value promotions that
        // only use the price slab.
        if (slabbyQty == null) return
        val slab = getApprSlab(totalPrice)

        Log.e("CATEGORY", "updateOfferInfo: " + promoCategory)

        if (promoCategory == "foc" && slabbyQty!!.fromQuantity > 0) {
            parentProductId = product.id
            tagIdList?.add(product.id)

            // Integer division counts whole qualifying steps: 25 bought, fromQuantity 10 and slab
            // quantity 2 give 2 × 2 = 4 free.
            freeProductQuantity =
                (selectedQuantity / slabbyQty!!.fromQuantity) * (slabbyQty?.quantity ?: 0)
            return

        } else if (promoCategory == "foc" && slabbyQty.fromQuantity == 0) {
            if (!promoSlabs.isNullOrEmpty()) {
                parentProductId = product.id
                tagIdList?.add(product.id)

                // The free quantity is cleared before the price slab check, so no matching price
                // slab leaves 0; a total of 250 against fromAmount 100 gives 2.
                freeProductQuantity = 0
                if (slab == null) return
                freeProductQuantity = (totalPrice!! / slab.fromAmount).toInt()
            }
        } else if (promoCategory == "discount") {
            val getSelectedSlab = getApprSlabByQnt(selectedQuantity.toDouble())
            getSelectedSlab?.let {
                if (promotion?.discountType == "percent") {
                    // A 500 total with toAmount 5 gives a discount of 25; the amount form gives 25
                    // units, fromQuantity 10 and toAmount 3 as 2 × 3 = 6.
                    discount = totalPrice * getSelectedSlab.toAmount / 100
                } else if (promotion?.discountType == "amount") {
                    discount = (selectedQuantity / getSelectedSlab.fromQuantity).toDouble() *
                            getSelectedSlab?.toAmount!!
                } else {
                    discount = (selectedQuantity / getSelectedSlab.fromQuantity).toDouble() *
                            getSelectedSlab?.toAmount!!
                }

            }
            updateDiscount(totalPrice, discount, promotion.promoId)
        } else if (promoCategory == "value") {
            if (!promoSlabs.isNullOrEmpty() && slab != null) {
                if (promotion?.discountType == "percent") {
                    discount = totalPrice * slab.discount / 100
                } else if (promotion?.discountType == "amount") {
                    // A 250 total against fromAmount 100 counts 2 steps, each worth slab.discount.
                    val times = (totalPrice / slab.fromAmount).toInt()
                    discount = times * slab.discount
                }
                updateDiscount(totalPrice, discount, promotion.promoId)
            }
        }
    }


    private fun updateDiscount(totalPrice: Double, discount: Double, promoId: Int) {
        orders!!.forEach { order ->
            if (order.totalPrice > 0) {
                // Each priced line gets a share in proportion to its total: lines of 40 and 30
                // with totalPrice 70 and discount 7 get 4 and 3.
                order.promoDisc = order.totalPrice / totalPrice * discount
                order.promoRef = promoId
            }

        }
    }

    fun onAdd(orderProduct: OrderProduct): Boolean {
        val promoId = orderProduct.product?.promoId
        var addedError = false
        // Both lists are recreated on each call, so orders built by an earlier onAdd are not
        // carried into this one.
        orderProducts = mutableListOf()
        orders = mutableListOf()
        val orderList = mutableListOf<Int>()
        orderProduct.order?.let { loge(it.id, "asdId") }
        // Promo products of this promotion, one per product id
        orderProducts = orderRouteData.getPromoProducts2(context, promoId!!)
            .distinctBy { it.product?.id }
            .toMutableList()
        // One Order per distinct promo product, with a new id and that product's id, or 0 when the
        // product is missing.
        orderProducts!!.forEach { promoProduct ->
            orders!!.add(
                Order().apply {
                    this.id = getUID()
                    this.productId = promoProduct.product?.id ?: 0
                })
        }
        // Runs after the per-product orders exist and before their ids are copied into orderList.
        updateOrder(orderProduct)
        // These ids become the free-item order's tagOrderIdList, so removing any of these orders
        // later also removes the free item.
        orders!!.forEach {
            orderList.add(it.id)
        }

        val freeItemProductIdList = orderRouteData.getAllFreeProductIdList(context, promoId)
        val promotion = promotions?.firstOrNull { it.promoId == promoId }

        val productTagIdList = mutableListOf<Int>()
        tagIdList.add(orderProduct.product!!.id)

        // A free-item order is built only for a known promotion whose qualifierCategory is "foc"
        // and when freeProductQuantity is positive.
        if (promotion != null && promotion.qualifierCategory == "foc" && freeProductQuantity > 0) {
            orders!!.add(
                Order().apply {
                    this.id = getUID()
                    this.productId = freeItemProductIdList
                    this.tagId = orderProduct.product!!.id
                    this.tagIdList = productTagIdList
                    this.quantity = freeProductQuantity
                    isSpecialPromo = true
                    this.specialPromoQty = freeProductQuantity
                    this.tagOrderIdList = orderList
                    this.promoRef = promoId
                    this.totalPrice = 0.0
                    // Under "CRT" the free quantity is scaled by the free product's itemFactor,
                    // e.g. 2 free with itemFactor 12 gives quantity 24.
                    if (promotion.qualifierOn == "CRT") {
                        val product = orderRouteData.getProduct(context, freeItemProductIdList)!!
                        this.quantity = freeProductQuantity * product.itemFactor
                        this.specialPromoQty = freeProductQuantity * product.itemFactor
                    }
                })
        }
        orders!!.forEach {
            loge(it.productId, "offerProductId")
        }
        // Drops the added product's previous entry and anything tagged with its id before the
        // rebuilt orders go back in; orderProduct.order must not be null.
        removeItem(orderProduct.order!!.id)
        // Every entry re-added by this call shares this one tagId.
        val tagId = getUID()
        // Only orders with quantity above zero are re-added; orders left at zero are dropped from
        // the selection.
        orders!!.forEach { order ->
            if (order.quantity > 0 ) {
                loge(order.productId, "orderProductId")
                // Each re-added entry gets the product looked up from freeItemProductIdList,
                // stamped with this promoId.
                val freeProductId = orderRouteData.getProduct(context, freeItemProductIdList)
                if(freeProductId == null){
                    loge("item is null", "asdItemIsNull")
                }
                freeProductId!!.promoId = promoId
                // The free-item order has totalPrice 0.0, so it is skipped here and not scaled by
                // itemFactor a second time.
                if(order.totalPrice > 0 && promotion?.qualifierOn == "CRT" ){
                    order.quantity = order.quantity * freeProductId.itemFactor
                }
                order.tagId = (tagId)
                order.promoRef = (promoId)
                val product = OrderProduct()
                product.order = order
                product.product = freeProductId
                product.isPicked = true
                product.isSpecialPicked = true
                addItem(product)
                addedError = true
            }
        }
        // True once at least one entry has been re-added.
        return addedError
    }

    fun addItem(item: OrderProduct): Int {
        // 1. Generate or use provided orderId
        val currentOrderId = item.order?.id ?: 0 // Use 0 for auto-generation


        // An id of 0 means none was given, so a new one is generated; a non-zero id such as 42 is
        // kept and returned unchanged.
        var finalOrderId = if (currentOrderId != 0) currentOrderId else getUID()

        item.order?.id = finalOrderId
        // The plus operator builds a new list with the item appended, which triggers an emission.
        _selectedProducts.value += item

        loge(_selectedProducts.value.toJson(), "selectedProducts1122")
        loge(_selectedProducts.value.size, "selectedProducts1122")
        return finalOrderId
    }

    fun removeItem(orderIdToRemove: Int) {
        val currentList = _selectedProducts.value
        val originalSize = currentList.size

        // Removing 42 drops the entry with order id 42, entries whose non-zero tagId is 42, and
        // special promo entries (isSpecialPicked and isSpecialPromo) whose tagOrderIdList contains
        // 42.
        val filteredList = currentList.filter { product ->
            // Case 1: a special promo item whose tagOrderIdList contains orderIdToRemove
            val isSpecialAndInTagList = if (
                product.order?.let { it.tagOrderIdList?.isNotEmpty() } == true &&
                product.isSpecialPicked && product.order?.isSpecialPromo == true
            ){
                product.order!!.tagOrderIdList!!.any { tagId -> tagId == orderIdToRemove }
            } else {
                false
            }

            if (isSpecialAndInTagList) {
                Log.e(
                    "getTagIdList",
                    "Marking for removal (special): ${product.order?.id} linked to $orderIdToRemove"
                )
                Log.e("getTagIdList", "op details: ${Gson().toJson(product)}")
            }

            // Case 2: any other item whose 'id' or non-zero 'tagId' matches orderIdToRemove
            val isAssociatedByIdOrTag = !isSpecialAndInTagList &&
                    ((product.order?.id == orderIdToRemove) ||
                            (product.order?.tagId != null && product.order?.tagId != 0 && product.order?.tagId == orderIdToRemove))

            // Combine the conditions: remove if it matches either special promo linking or direct ID/tagId association.
            val shouldRemove = isSpecialAndInTagList || isAssociatedByIdOrTag

            if (isAssociatedByIdOrTag) {
                Log.d(
                    "RemoveItem",
                    "Marking for removal (main/tagged): ${product.order?.id} (tag: ${product.order?.tagId}) due to match with $orderIdToRemove"
                )
            }

            !shouldRemove // Keep item if it should NOT be removed
        }

        // The StateFlow is written only when something was removed, so a miss emits nothing.
        if (filteredList.size != originalSize) {
            _selectedProducts.value = filteredList // Update the StateFlow
            Log.d("StateFlowRemove", "List updated. New size: ${filteredList.size}")
        } else {
            Log.d("StateFlowRemove", "No items removed for orderId: $orderIdToRemove. List unchanged.")
        }
    }

    /**
     * Applies the same rules as the id-based overload, but tag lists are checked only when
     * isSpecialItemRemove is true, and every entry must have a non-null order.
     */
    fun removeItem(orderProduct: OrderProduct, isSpecialItemRemove: Boolean) {
        val id = orderProduct.order!!.id
        val list = selectedProducts.value.toMutableList()
        var i = 0
        // i advances only when nothing is removed, so the element that shifts into slot i after a
        // removal is still checked.
        while (i < list.size) {
            val product = list[i]
            var isRemoved = false
            if (isSpecialItemRemove && (product.order!!.tagOrderIdList != null) && ( product.order!!.tagOrderIdList!!.size > 0)) {
                Log.e("getTagIdList", "removeItem: ${product.order!!.tagOrderIdList}")
                Log.e("getTagIdList", "id: ${product.order!!.id}")
                Log.e("getTagIdList", "oppp: ${ Gson().toJson(product)}")
                if(product.isSpecialPicked && product.order!!.isSpecialPromo){
                    val size: Int = product.order!!.tagOrderIdList!!.size
                    for (j in 0 until size) {
                        if (product.order!!.tagOrderIdList!!.get(j) == orderProduct.order!!.id) {
                            list.removeAt(i)
                            isRemoved = true
                            break
                        }
                    }
                }
            }
            if (isRemoved) {
                continue
            }

            if (product.order!!.id == id || (product.order!!.tagId != 0 && product.order!!.tagId == id)) {
                list.removeAt(i)
            } else {
                i++
            }
        }
        // Assigned even when nothing changed.
        _selectedProducts.value = list
    }

    /**
     * Gives one Order per productId with the summed quantity and the promoRef of the first order
     * seen, e.g. quantities 3 and 5 for product 7 give one order of 8.
     */
    private fun combineOrders(orders: MutableList<Order>): MutableList<Order> {
        val orderCombined: MutableList<Order> = ArrayList()
        val productIdQuantityToPromoRefMap = getProductIdToQuantityToPromoRefMap(orders)

        for ((key, value) in productIdQuantityToPromoRefMap) {
            val pricedOrder = Order()
            pricedOrder.productId = (key)
            pricedOrder.quantity = (value[0])
            pricedOrder.promoRef = (value[1])

            orderCombined.add(pricedOrder)
        }
        return orderCombined
    }

    /**
     * Each value is a two-element list holding quantity and promoRef; only the quantity at index 0
     * accumulates.
     */
    private fun getProductIdToQuantityToPromoRefMap(orders: MutableList<Order>): MutableMap<Int, MutableList<Int>> {
        val productIdQuantityToPromoRefMap: MutableMap<Int, MutableList<Int>> = HashMap()
        orders.forEach { order ->
            if (!productIdQuantityToPromoRefMap.containsKey(order.productId)) {
                productIdQuantityToPromoRefMap[order.productId] = mutableListOf(order.quantity, order.promoRef)
            } else {
                productIdQuantityToPromoRefMap[order.productId]!![0] += order.quantity
            }
        }
        return productIdQuantityToPromoRefMap
    }


    /**
     * Each priced entry's share is totalPrice divided by getTotalPrice(), e.g. 200 of 1000 with a
     * discount of 50 gives 10; qty and totalQuantity are only logged.
     */
    private fun distributeDiscountValueToAllOrders(totalDiscountAmount: Double) {
        val totalQuantity: Double =
            getTotalCtn() + getTotalPcsInCtn()

        for (op in selectedProducts.value) {
            // Entries whose totalPrice is not positive keep their existing promoDisc.
            if (op.order!!.totalPrice > 0) {
                val product = op.product!!
                val qty: Double = (op.order!!.ctn * product.itemFactor + op.order!!.pcs).toDouble()

                Log.e("distribute", "getItemFactor: ${product.itemFactor}")
                Log.e("distribute", "qty: $qty")
                Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
                Log.e("distribute", "totalQuantity: $totalQuantity")
                Log.e("distribute", "getTotalPrice: ${op.order!!.totalPrice}")

                val discount: Double = op.order!!.totalPrice / getTotalPrice() * totalDiscountAmount
                Log.e("distribute", "discount: $discount")
                op.order!!.promoDisc = discount
            }
        }
    }

    /**
     * Weights every entry, free items included, by quantity times price, e.g. 4 at 25 is 100 of a
     * 400 total and gets a quarter of the discount.
     */
    private fun distributeDiscountValueToAllOrdersWithPromoItem(totalDiscountAmount: Double) {
        Log.e("distribute", "-----------START--------------")
        val totalQuantity: Double = getTotalQuantityWithFreeItem()
        val products = selectedProducts.value

        Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
        Log.e("distribute", "getTotalPrice: ${getTotalPriceWithFreeItem()}")
        Log.e("distribute", "totalQuantity: $totalQuantity")
        Log.e("distribute", "-------------------------")

        for (op in products) {
            val product = op.product!!
            val qty: Double = op.order!!.quantity.toDouble()

            Log.e("distribute", "getItemFactor: ${product.itemFactor}")
            Log.e("distribute", "qty: $qty")
            Log.e("distribute", "product.getPrice(): ${product.price}")

            val orderPrice: Double = qty * product.price
            Log.e("distribute", "orderPrice: $orderPrice")

            val discount: Double = orderPrice / getTotalPriceWithFreeItem() * totalDiscountAmount
            Log.e("distribute", "discount: $discount")
            op.order!!.promoDisc = discount
        }
        Log.e("distribute", "-----------END--------------")
    }

    /**
     * Plain sum of order quantity across every selected entry.
     */
    fun getTotalQuantityWithFreeItem(): Double {
        var qmt = 0.0
        for (op in selectedProducts.value) {
            qmt += op.order!!.quantity
        }
        return qmt
    }

    /**
     * The raw sum goes through getPriceFormatWithoutSymbol and is parsed back, so the result
     * follows that helper's rounding.
     */
    fun getTotalPriceWithFreeItem(): Double {
        var price = 0.0
        for (op in selectedProducts.value) {
            val product = op.product!!
            price += (op.order!!.quantity * product.price)
        }
        return getPriceFormatWithoutSymbol(price).toDouble()

    }



    /**
     * Returns the first slab, in list order, whose fromQuantity is at most qty, so the order of
     * promoSlabs decides which slab matches; null when none does.
     */
    private fun getAppropriateSlabByQnt(qty: Double): PromoSlab? {
        for (promoSlab in promoSlabs) {
            if (qty >= promoSlab.fromQuantity) {
                return promoSlab
            }
        }
        return null
    }

    /**
     * Same first-match rule as the quantity lookup, applied to fromAmount.
     */
    private fun getAppropriateSlabByAmnt(amount: Double): PromoSlab? {
        for (promoSlab in promoSlabs) {
            if (amount >= promoSlab.fromAmount) {
                return promoSlab
            }
        }
        return null
    }


    /**
     * Quantity is measured in cartons: ctn plus pcs divided by itemFactor as a Double, e.g. 2 ctn
     * and 6 pcs with itemFactor 12 gives 2.5, which is 25% of a total of 10.
     */
    private fun distributeDiscountAmountToAllOrders(totalDiscountAmount: Double) {
        val totalQuantity: Double =
            getTotalCtn() + getTotalPcsInCtn()

        for (op in selectedProducts.value) {
            if (op.totalPrice > 0) {
                val product = op.product!!
                val qty: Double =
                    op.order!!.ctn.toDouble() + op.order!!.pcs / product.itemFactor.toString()
                        .toDouble()


                Log.e("distribute", "qty: $qty")
                Log.e("distribute", "totalDiscountAmount: $totalDiscountAmount")
                Log.e("distribute", "totalQuantity: $totalQuantity")

                val discount: Double = (qty / totalQuantity) * totalDiscountAmount
                Log.e("distribute", "discount: $discount")
                op.order!!.promoDisc = discount

            }
        }
    }

    /**
     * Get total price of all items
     */
    fun getTotalPrice(): Double {
        // Each item adds cartons converted to pieces plus loose pieces, both at the unit price.
        // For example, ctn 2, itemFactor 12, price 1.5 and pcs 3 give 36 + 4.5 = 40.5.
        var totalPrice = 0.0
        selectedProducts.value.forEach { item ->
            val product = item.product!!
            val order = item.order!!
            val baseItemPrice = order.ctn * product.itemFactor * product.price
            val baseExtraPrice = order.pcs * product.price
            totalPrice += (baseItemPrice + baseExtraPrice)
        }
        // The sum is formatted to the country's round digit, stripped of its symbol and parsed
        // back. With roundDigit 2, 40.567 returns 40.57.
        return getPriceFormatWithoutSymbol(totalPrice).toDouble()
    }

    // Currency symbol followed by the price rounded to the country's round digit
    fun getPriceFormat(price: Double): String {
        // roundDigit is used as the number of decimal places.
        val roundDigit = user.appCountry.roundDigit
        Log.e("PriceFormatting", "VatRounded: $roundDigit")
        return user.currencySymbol + getDigitFigure(price, roundDigit)
    }

    fun getDigitFigure(value: Double, digit: Int): String {
        return String.format(Locale.ENGLISH, "%.${digit}f", value) // Use Locale.ENGLISH to avoid "." to ","
    }

    /**
     * Price without the currency symbol
     */
    fun getPriceFormatWithoutSymbol(price: Double): String {
        // Every occurrence of the symbol is removed, then surrounding whitespace is trimmed,
        // leaving only the rounded number.
        return getPriceFormat(price).replace(user.currencySymbol, "").trim()
    }

    /**
     * Get total carton of all items
     */
    fun getTotalCtn(): Double {
        // These are raw carton counts, with no conversion by itemFactor. An item with a null order
        // throws.
        var totalCtn = 0.0
        selectedProducts.value.forEach { item ->
            totalCtn += item.order?.ctn!!
            Log.e("TEST110", "order.getCtn(): ${item.order?.ctn!!}")
        }
        return totalCtn
    }

    /**
     * Get total pcs of all items
     */
    fun getTotalPcs(): Double {
        var totalPcs = 0.0
        selectedProducts.value.forEach { item ->
            totalPcs += item.order?.pcs!!
        }
        return totalPcs
    }


    /**
     * Get total carton of all items in pcs
     */
    fun getTotalCtnInPcs(): Double {
        var totalCtnInPcs = 0.0
        selectedProducts.value.forEach { item ->
            val product = item.product!!
            val order = item.order!!

            // Going through toString turns itemFactor into a Double whatever its numeric type. For
            // example, 3 cartons with itemFactor 24 give 72 pieces.
            val totalCtn = order.ctn * product.itemFactor.toString().toDouble()
            totalCtnInPcs += totalCtn
        }
        return totalCtnInPcs
    }

    /**
     * Get total pcs of all items in ctn
     */
    fun getTotalPcsInCtn(): Double {
        var totalPcsInCtn = 0.0
        selectedProducts.value.forEach { item ->
            val product = item.product!!
            val order = item.order!!

            // This is floating division, so 6 pcs with itemFactor 24 give 0.25 cartons. An
            // itemFactor of zero yields Infinity, or NaN when pcs is also zero, rather than
            // throwing.
            val totalPcs = order.pcs / product.itemFactor.toString().toDouble()
            Log.e("TEST110", "order.getPcs(): ${order.pcs / product.itemFactor.toString().toDouble()}")
            totalPcsInCtn += totalPcs
        }
        return totalPcsInCtn
    }

    /**
     * Pushes every selected product to the checkout of the selected outlet
     */
    fun updateOrdersWithStateFlow(from : String = "") {
        // The current value is read once, so changes made during the loop do not affect which
        // items are pushed.
        val currentList = _selectedProducts.value

        // Log when no products to update
        if (currentList.isEmpty()) {
            Log.d("UpdateStateFlow", "No products to update for checkout from: $from")
            return
        }

        // Log how many products we're updating
        Log.d("UpdateStateFlow", "Updating ${currentList.size} products for checkout from: $from")
        // Items are sent one at a time. An item that fails validation is skipped without stopping
        // the rest.
        currentList.forEach { orderProduct ->
            updateToCheckout(orderProduct,from)
        }
    }

    /**
     * Helper method to update checkout for a specific order product
     * @param orderProduct The order product to update
     * @param from Optional tracking information about which method called this
     */
    private fun updateToCheckout(orderProduct: OrderProduct, from: String = "") {
        // Get order and product from the OrderProduct object
        val order = orderProduct.order
        // The three null checks below each end the update for this item after logging, so no
        // checkout entry is built from partial data.
        val product = orderProduct.product

        // Get the currently selected outlet
        val outlet = selectedOutlet

        // Log the source and product name if available
        Log.d("UpdateToCheckout", "Source: $from, Product: ${product?.name ?: "N/A"}")

        // Validate the data before proceeding
        if (order == null) {
            Log.e("UpdateToCheckout", "Order is null for OrderProduct. Skipping update. From: $from")
            return
        }

        if (product == null) {
            Log.e("UpdateToCheckout", "Product is null for OrderProduct. Skipping update. From: $from, Order ID: ${order.id}")
            return
        }

        if (outlet == null) {
            Log.e("UpdateToCheckout", "SelectedOutlet is null. Skipping update. From: $from, Order ID: ${order.id}")
            return
        }

        // Log the ID and default discount for debugging
        Log.d("UpdateToCheckout", "Order ID: ${order.id}, Default Discount: ${order.defaultDisc}")

        // ordmOrnm is always empty. isFreeItem is 1 only when the order total is
        // exactly 0.0, such as a fully discounted item, and 0 otherwise. The site code and name
        // come from the outlet, not the order.
        val orderItem = SiteWiseOrderDetails.OrderIdLists(
            lineId = order.id,
            amimCode = product.skuCode,
            amimId = product.id,
            amimName = product.name,
            rate = product.price,
            oldRate = product.oldPrice,
            amt = order.totalPrice,
            orddDfdPercentage = product.defaultDiscountPercent,
            orddDfdo = order.defaultDisc,
            orddOpds = order.promoDisc,
            orddSpdo = order.specialDisc,
            ordmOrnm = "",
            qty = order.quantity,
            promoId = order.promoRef,
            isFreeItem = if (order.totalPrice == 0.0) 1 else 0,
            discountValueShow = order.freeItemDiscountValueShow,
            siteCode = outlet.code,
            siteName = outlet.name
        )

        // Call the insertOrUpdateCheckoutItem method from OrderRouteData
        orderRouteData.insertOrUpdateCheckoutItem(context, orderItem, outlet.code)
        // The outcome of insertOrUpdateCheckoutItem is not checked, hence "attempted".
        Log.d("UpdateToCheckout", "Attempted to insert/update checkout item for Order ID: ${order.id}")
    }


    /**
     * Get checkout items of the selected outlet
     */
    fun getCartItems(): List<SiteWiseOrderDetails.OrderIdLists> {
        // Checkout items are looked up by outlet code, the same key used when they were written.
        return orderRouteData.getChackOutItem(
            context,
            selectedOutlet?.code!!
        )
    }

    /**
     * Remove items by promoRef
     * This removes items from the StateFlow whose order has the given promoRef
     */
    fun removeItemByPromoRef(promoRefToRemove: Int) {
        val currentList = _selectedProducts.value
        // Items whose order is null have a null promoRef, which never equals the Int, so they are
        // kept.
        val filteredList = currentList.filterNot { it.order?.promoRef == promoRefToRemove }

        // Only update if something was actually removed
        if (filteredList.size != currentList.size) {
            _selectedProducts.value = filteredList

            Log.d("StateFlowRemovePromo", "Removed items with promoRef: $promoRefToRemove. New list size: ${filteredList.size}")
        } else {
            Log.d("StateFlowRemovePromo", "No items found with promoRef: $promoRefToRemove. List unchanged.")
        }
    }

    // Call when you want to go back to the previous order module
    fun navigateToPreviousOrderModule() {
        // Uses the stored context, so it must be assigned first.
        orderRouteData.navigateToPreviousOrderModule(context)
    }

    // ===== WORK NOTE METHODS =====

    /**
     * Get work note list of the selected outlet for today
     */
    suspend fun getWorkNoteList(): List<WorkNoteEntity> {
        // Today's date in server format limits the query to the current day.
        val currentDate = toDateServer(System.currentTimeMillis())

        // Work notes are keyed by the outlet id passed as siteCode, whereas checkout entries use
        // the outlet code.
        return workNoteRepository.getWorkNotesListBySiteCode(
            siteId = selectedOutlet?.id!!,
            today = currentDate
        )
    }

    /**
     * Get merchandise list for today
     */
    suspend fun getMerchandiseList(outletId: Int): List<MerchandiseEntity> {
        val currentDate = toDateServer(System.currentTimeMillis())

        // Unlike getWorkNoteList, the outlet id comes from the caller rather than selectedOutlet.
        return merchandiseRepository.getMerchandiseListByOutletId(
            outletId = outletId,
            todayDate = currentDate
        )
    }

    /**
     * Get stock list for today
     */
    suspend fun getStockList(outletId: Int): List<StockTakingEntity> {
        val currentDate = toDateServer(System.currentTimeMillis())

        return stockTakingRepository.getStockListByOutletId(
            outletId = outletId,
            todayDate = currentDate
        )
    }

    suspend fun getAssetTrackingList(outletId: Int): List<AssetTrackingEntity> {
        // No date filter is applied, so asset entries for every day are returned.
        return workNoteRepository.getAssetTrackingListByOutletId(outletId)
    }

    /**
     * Update work note completion status
     */
    suspend fun updateWorkNote(workNote: WorkNoteEntity): Boolean {
        // A copy with lifeCycle set to 1 is saved, leaving the caller's object unchanged; the
        // uploader sends only lifeCycle 1 rows. The Boolean is whatever the repository reports.
        return workNoteRepository.updateWorkNote(workNote.copy(lifeCycle = 1))
    }

    /**
     * Update merchandise completion status
     */
    suspend fun updateMerchandise(merchandise: MerchandiseEntity): Boolean {
        // Same pattern as updateWorkNote: a completed copy is sent and the argument is left
        // untouched.
        return merchandiseRepository.updateMerchandise(merchandise.copy(lifeCycle = 1))
    }

    suspend fun updateStockTaking(
        stockTakingEntity: StockTakingEntity
    ): Boolean {
        // The copy sets lifeCycle to 1, so the stored row is flagged as complete while the caller's
        // entity stays as it was; the Boolean is the repository's result.
        return stockTakingRepository.updateStockTaking(stockTakingEntity.copy(lifeCycle = 1))
    }

    suspend fun updateAssetTracking(
        assetTrackingEntity: AssetTrackingEntity
    ): Boolean {
        // Same flagging as for stock taking, done through the work note repository.
        return workNoteRepository.updateAssetTrackingEntity(assetTrackingEntity.copy(lifeCycle = 1))
    }


    fun saveCheckInCheckOut() {
        orderRouteData.saveCheckInCheckOut(
            context,
            selectedOutlet?.id!!,
            latitude!!,
            longitude!!
        )
    }

    fun saveCheckOutReason(
        id: String,
        checkOutReason: String,
        extraReason: String? = null,
    ): Boolean {
        // Location travels as one "lat,long" text, and a null extraReason reaches the call as the
        // text "null".
        return orderRouteData.saveCheckOutReason(
            context,
            selectedOutlet?.id!!,
            selectedOutlet!!.name!!,
            selectedOutlet!!.mobile!!,
            selectedOutlet!!.distanceInM!!,
            "$latitude,$longitude",
            id, checkOutReason,
            extraReason.toString(),
            photoPaths,
            photos,
            folderName
        )
    }

    /**
     * Returns true as soon as a dialog is shown for the first product that has focInfo, meets
     * isFocEligible and is not yet confirmed. The choice itself arrives later in the dialog
     * callbacks, so a caller should stop and call again afterwards. False means nothing is left to
     * confirm.
     */
    fun isNeedFocConfirm(context: Context): Boolean {
        val list = selectedProducts.value
        list?.forEach { item ->
            if (item.focInfo != null) {
                if (!isFocEligible(item) || item.isFocConfirm) return@forEach
                dialogAskForFOC(item, context); return true
            }
        }
        return false
    }

    /** check is eligible for FOC product */
    fun isFocEligible(orderProduct: OrderProduct): Boolean {
        val multiPrice = orderProduct.order!!.quantity
        val maxMinInfo = orderProduct.focInfo!!
        // Fails only when the ordered quantity is below both maxBuyQtn and minBuyQtn; for example,
        // with max 10 and min 5 a quantity of 5 passes. Requires order and focInfo to be non-null.
        if (multiPrice < maxMinInfo.maxBuyQtn && multiPrice < orderProduct.focInfo!!.minBuyQtn) return false

        return true
    }

    fun dialogAskForFOC(orderProduct: OrderProduct, context: Context) {
        val maxMinInfo = orderProduct.focInfo ?: return
        val product = orderProduct.product ?: return
        val order = orderProduct.order ?: return

        // Positions are fixed: index 0 is maxBuyQtn, 1 is minBuyQtn and 2 is freeItemQtn.
        val amtFList: List<Int> =
            listOf<Int>(maxMinInfo.maxBuyQtn, maxMinInfo.minBuyQtn, maxMinInfo.freeItemQtn)

        // When the ordered product is itself the free item, its price is spread over paid plus
        // free units: max 10, free 2 and price 120 give 10 * 120 / 12 = 100 per unit.
        val valueFList: List<Double> = if (product.id == maxMinInfo.freeItemId) {
            val finalPrice = amtFList[0] * (product.price) / (amtFList[0] + amtFList[2])
            listOf(finalPrice)
        } else emptyList()

        val calculatedPromoDisc: Double
        val discountAmtP: Double
        val totalNeedFocItem: Int
        val focItemQty: Int

        // valueFList is filled only when the product is the free item, so valueFList[0] is read
        // only in this branch.
        if (product.id == maxMinInfo.freeItemId) {
            val exceedingQty = order.quantity
            focItemQty =
                if (order.isSpecialPromo) exceedingQty - order.specialPromoQty else exceedingQty
            val aPrice = maxMinInfo.freeItemPrice

            // Integer division counts whole offer blocks after special promo units are taken off.
            // With max 10 and free 2, a quantity of 27 gives 2 blocks and 4 free pieces. Anything
            // below 10 gives 0, and then the dialog is not shown.
            totalNeedFocItem = (focItemQty / amtFList[0]) * amtFList[2]
            if (totalNeedFocItem == 0) {
                Toast.makeText(context, "Not applicable for that quantity!!", Toast.LENGTH_SHORT).show()
                return
            }
            // The leftover after whole blocks, taken from the full quantity, earns a pro-rated
            // discount once it reaches minBuyQtn. A leftover of 7 with min 5 gives 2 / 10 * 7 *
            // 100 = 140, added to the existing promoDisc; a leftover of 4 adds nothing.
            val qty = exceedingQty % amtFList[0]
            val promoDisc: Double =
                if (qty >= amtFList[1]) amtFList[2] / amtFList[0].toDouble() * qty * valueFList[0] else 0.0
            discountAmtP = promoDisc + order.promoDisc
            // The flat-rate total prices the free pieces at the spread unit value, so 4 * 100 plus
            // the leftover discount.
            calculatedPromoDisc = totalNeedFocItem * valueFList[0] + discountAmtP
        } else {
            val exceedingQty = order.quantity
            focItemQty =
                if (order.isSpecialPromo) exceedingQty - order.specialPromoQty else exceedingQty
            val aPrice = maxMinInfo.freeItemPrice
            // For a different free product, the free pieces are priced at freeItemPrice and no
            // leftover discount applies: 4 free pieces at 30 add 120 to the existing promoDisc.
            totalNeedFocItem = (focItemQty / amtFList[0]) * amtFList[2]
            if (totalNeedFocItem == 0) {
                Toast.makeText(context, "Not applicable for that quantity!!", Toast.LENGTH_SHORT).show()
                return
            }
            discountAmtP = 0.0
            calculatedPromoDisc =
                (totalNeedFocItem * aPrice) + order.promoDisc
        }
        AlertDialog.Builder(context).setTitle(product.name)
            .setMessage(
                "Free item: $totalNeedFocItem" + " pcs and discount: " + getPriceFormat(
                    discountAmtP,
                ) + "\nOr\nTotal discount: " + getPriceFormat(
                    calculatedPromoDisc,
                )
            )
            .setPositiveButton("Free") { _, _ ->

                removeItem(orderProduct, false)

                // The main product is removed and then added again, and the id addItem returns
                // becomes its tagId. The free line takes that id as its own tagId and tId + 1 as
                // its id, which lets removeFreeItems and updateOrder find it later.
                orderProduct.order!!.promoDisc = discountAmtP
                orderProduct.isFocConfirm = true
                val tId = addItem(orderProduct)
                orderProduct.order!!.tagId = tId
                /* add free item */
                if (totalNeedFocItem > 0) {
                    val order2 = Order().apply {
                        quantity = totalNeedFocItem
                        totalPrice = 0.0
                        id = tId + 1
                        tagId = tId
                        productId = maxMinInfo.freeItemId
                        promoRef = if (product.promoId > 0) product.promoId else product.focPromoId
                    }

                    // If the free product can't be loaded, an error dialog shows, and the main
                    // item stays re-added with its confirmed flag and leftover discount but no
                    // free line.
                    val freeProduct = orderRouteData.getProduct(context, order2.productId)
                    if (freeProduct == null) {
                        showCustomDialogJava(
                            context,
                            2,
                            "Error",
                            "Free product not found. Please contact with the concern.\nPromo Id: ${product.focPromoId}, Free Item Id: ${maxMinInfo.freeItemId}",
                            false,
                            "Ok",
                            "",
                            false,
                            null,
                            { },
                            {})
                        return@setPositiveButton
                    }

                    val orderProduct1 = OrderProduct()
                    orderProduct1.order = order2
                    orderProduct1.product = freeProduct
                    orderProduct1.isPicked = true

                    // Free pieces are split by the product's itemFactor: 4 pieces with a factor of
                    // 12 give 0 cartons and 4 pieces.
                    val ctn1 = if (freeProduct.itemFactor > 0) order2.quantity / freeProduct.itemFactor else 0
                    val pcs1 = if (freeProduct.itemFactor > 0) order2.quantity % freeProduct.itemFactor else order2.quantity

                    order2.ctn = ctn1
                    order2.pcs = pcs1
                    addItem(orderProduct1)
                }
            }
            .setNeutralButton("Flat Rate Discount") { dialog, _ ->
                dialog.dismiss()
                // The flat-rate and decline choices both drop any earlier free lines for this
                // order before updating it, so switching away from Free leaves no free items
                // behind.
                removeFreeItems(order.id)
                order.promoDisc = calculatedPromoDisc
                orderProduct.isFocConfirm = true
                updateOrder(orderProduct, false)
            }
            .setNegativeButton("No Thanks") { dialog, _ ->
                dialog.dismiss()
                removeFreeItems(order.id)
                orderProduct.isFocConfirm = true
                order.promoDisc = 0.0
                updateOrder(orderProduct, false)
            }
            .setCancelable(false).show()
    }


    fun removeFreeItems(
        orderId: Int
    ) {
        // Walks from the end so removeAt does not shift entries not yet visited. A line counts as
        // this order's free item only when its totalPrice is exactly 0.0 and its tagId equals
        // orderId. The main order line itself is only marked confirmed.
        val updatedList = _selectedProducts.value.toMutableList()

        var i = updatedList.size - 1
        while (i >= 0) {
            val existingProduct = updatedList[i]
            if (existingProduct.order?.id == orderId) {
                existingProduct.isFocConfirm = true
            } else if (existingProduct.order?.totalPrice == 0.0 && existingProduct.order?.tagId == orderId) {
                updatedList.removeAt(i)
            }
            i--
        }

        _selectedProducts.value = updatedList
    }

    /**
     * Replaces the matching order line's data, or appends orderProduct as unconfirmed when no line
     * has its id, so a new product goes through the FOC check again.
     */
    fun updateOrder(
        orderProduct: OrderProduct?,
        isRemoveSpecialFreeItems: Boolean
    ) {
        if (orderProduct == null) return

        var isExistOrderId = false
        val updatedList = _selectedProducts.value.toMutableList()

        var i = updatedList.size - 1
        while (i >= 0) {
            val product = updatedList[i]
            // specialDisc is cleared on every line visited, not only on the matching one.
            product.order?.specialDisc = 0.0
            // The when takes the first matching case, so special-free-item removal is checked
            // before the id match. A line whose own id matches is never dropped by the tagId
            // cases. Lines tagged to this order, or tagged -1, are removed.
            when {
                isRemoveSpecialFreeItems && product.order?.tagOrderIdList?.contains(orderProduct.order?.id) == true && product.isSpecialPicked && product.order?.isSpecialPromo == true -> {
                    updatedList.removeAt(i)
                }

                product.order?.id == orderProduct.order?.id -> {
                    product.order = orderProduct.order
                    product.order?.promoDisc = orderProduct.order?.promoDisc ?: 0.0
                    // promoRef prefers the product's promoId when it is positive and otherwise
                    // uses focPromoId, the same rule used for free lines in dialogAskForFOC.
                    product.order?.promoRef =
                        if ((orderProduct.product?.promoId
                                ?: 0) > 0
                        ) orderProduct.product?.promoId ?: 0 else orderProduct.product?.focPromoId
                            ?: 0
                    product.isFocConfirm = orderProduct.isFocConfirm
                    isExistOrderId = true
                }

                product.order?.tagId == orderProduct.order?.id -> {
                    updatedList.removeAt(i)
                }

                product.order?.tagId == -1 -> {
                    updatedList.removeAt(i)
                }
            }
            i--
        }

        if (!isExistOrderId) {
            orderProduct.isFocConfirm = false
            updatedList.add(orderProduct)
        }

        _selectedProducts.value = updatedList
    }

    /** Check overlay permission for app*/
    fun hasOverlayPermission(context: android.content.Context): Boolean {
        // Settings.canDrawOverlays exists from API 23 onward.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(context)
        } else {
            // Pre-M permission always granted
            true
        }
    }


    fun getProduct(id: Int): Product? {
        // Looks up the product through the route data, using this view model's own context.
        return orderRouteData.getProduct(context, id)
    }
    // Loads the lines of an existing order into the selected products for editing
    fun updateEditedOrder(orders: List<SiteWiseOrderDetails.OrderIdLists>) {
        val orderList = mutableListOf<OrderProduct>()
        // Reset before summing so that calling this again does not add the new order's lines on
        // top of an earlier total.
        totalOldAmount = 0.0

        // An order line whose amimId yields no product from getProduct is dropped and adds nothing
        // to the old total.
        orders.forEach { order ->
            getProduct(order.amimId)?.let { product ->
                val orderProduct = OrderProduct().apply {
                    this.product = product
                    this.product?.price = order.rate
                    this.product?.oldPrice = order.oldRate
                    this.product?.promoId = order.promoId
                    this.product?.defaultDiscountPercent = order.orddDfdPercentage
                    this.order = Order().apply {
                        id = order.lineId
                        quantity = order.qty
                        // Splits the quantity into cartons and loose pieces; with whole numbers,
                        // qty 25 and itemFactor 12 give ctn 2 and pcs 1.
                        ctn = if (product.itemFactor > 0) order.qty / product.itemFactor else 0
                        pcs = if (product.itemFactor > 0) order.qty % product.itemFactor else order.qty
                        tagId = order.promoId
                        freeItemDiscountValueShow = order.discountValueShow
                        promoRef = order.promoId
                        promoDisc = order.orddOpds
                        specialDisc = order.orddSpdo
                        defaultDisc = order.orddDfdo
                        // Free items count as zero; otherwise qty 25 at rate 10.0 gives 250.0, and
                        // this is the amount added to totalOldAmount below.
                        totalPrice = if (order.isFreeItem == 1) 0.0 else (order.qty * order.rate)
                        // Marks the line as already part of the order rather than newly added.
                        isAddedNew = 0
                        // Overwritten on every matched line, so the order number of the last
                        // matched line is the one kept.
                        this@OrderViewModel.updateOrderNo = order.ordmOrnm
                        this@OrderViewModel.totalOldAmount += totalPrice
                    }
                }
                orderList += orderProduct
            }
        }

        // Replaces the whole selection in one assignment, so observers see only the finished list.
        _selectedProducts.value = orderList
    }

    fun setEditIntent(isEditIntent: Boolean) {
        this.isEditIntent = isEditIntent
    }

    suspend fun updateOrderEdit(): Boolean {
        // Snapshot of the current selection, taken before any outlet updates.
        val products = _selectedProducts.value.toMutableList()
        // Throws NullPointerException if the outlet or either coordinate is unset. It also runs
        // before the empty check, so it happens even when the method returns false. Its outlet's
        // distanceInM is later passed as distance.
        selectedOutlet!!.calculateDistance(
            latitude!!,
            longitude!!
        )

        // Add If Selected Products is Not Empty
        if (products.isNotEmpty()) {

            // These logs record the outlet's status code before it is overwritten below.
            loge(orderTypeId, "OrderEdit_orderTypeId")
            loge(selectedOutlet!!.orderStatusCode, "OrderEdit_orderStatusCode")

            selectedOutlet!!.specialBlock = 0
            // Because this is set just before the call, editOrder always receives orderStatusCode
            // 1.
            selectedOutlet!!.orderStatusCode = 1

            // The method's result is exactly the Boolean returned by editOrder.
            return orderRouteData.editOrder(
                context = context,
                items = products,
                outletName = selectedOutlet!!.name,
                outletId = selectedOutlet!!.id,
                mobile = selectedOutlet!!.mobile,
                outletLat = selectedOutlet!!.lat,
                outletLong = selectedOutlet!!.lon,
                latitude = latitude!!,
                longitude = longitude!!,
                totalOldAmount = totalOldAmount,
                updateOrderNo = updateOrderNo.orEmpty(),
                orderTypeId = orderTypeId,
                distanceInM = selectedOutlet!!.distanceInM,
                orderStatusCode = selectedOutlet!!.orderStatusCode
            )
        } else {
            // An empty selection sends nothing and reports failure.
            return false
        }
    }

    // Remove Item from Cart
    fun removeFromCart() {
        val cartItemIds = getCartItems()
        cartItemIds.forEach { itemList ->
            orderRouteData.removeFromCart(
                context = context,
                amimId = itemList.amimId
            )
        }
    }

    fun requestRouteApproval(id: Int, newSlgpId: Int) {
        viewModelScope.launch {
            // Reset on every call so that observers see a new request starting.
            _routeApproval.value = RequestState.Loading
            try {
                val result = apiService.fetchRouteApproval(id, newSlgpId)
                _routeApproval.value = result
            } catch (e: Exception) {
                // Any exception becomes an Error state, using "Unknown error" when the exception
                // has no message.
                _routeApproval.value =
                    RequestState.Error(e.message ?: "Unknown error")
            }
        }
    }

    suspend fun getAvailableDataItem(): DataAvailableEntity? {
        // Waits for the first emission only; yields null if the flow completes without one.
        return dataAvailableRepository.isDataAvailable().firstOrNull()
    }

    suspend fun deleteAvailableDataTable() {
        dataAvailableRepository.deleteDataAvailable()
    }

    fun fetchSrThanaList(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            this@OrderViewModel.fetchSrThanaListRequest(forceRefresh)
        }
    }

    fun setOfflineMode(isOffline: Boolean) {
        // Turning offline mode on requires the role check, while turning it off is always allowed.
        if (isOffline && !checkUserRoleAccess()) {
            // Offline mode requires role access
            return
        }
        _isOfflineMode.value = isOffline
        // Save to preferences
        getPref().editor.putBoolean("is_offline_mode", isOffline).apply()

        if (isOffline) {
            // Launched as its own coroutine, so it is not ordered relative to the steps below.
            fetchSrThanaList()
            // The four suspend calls run strictly one after another inside this coroutine.
            viewModelScope.launch {
                // First migrate existing offline data
                migrateExistingOfflineData()

                // Then validate integrity of offline data
                validateOfflineDataIntegrity()

                // Synchronize online and offline data
                synchronizeOnlineOfflineData()

                // Load nearby offline data
                triggerOfflineDataLoading()
            }
        } else {
            // When switching back to online mode, synchronize data
            viewModelScope.launch {
                // Only the sync step runs when leaving offline mode.
                synchronizeOnlineOfflineData()
            }
        }
    }

    /**
     * Loads nearby offline data
     */
    private suspend fun triggerOfflineDataLoading() {
        fetchOfflineNearByData(context)
    }


    // Loads the stored outlets of the given thanas and publishes them with their visit status
    private suspend fun loadOfflineDataForSelectedThanas(selectedThanas: List<String>) {
        try {
            val allOutlets = mutableListOf<Outlet>()

            for (thanaId in selectedThanas) {
                // first() takes only the current emission of each thana's flow, so the result is a
                // one-time snapshot. A thana id listed twice adds its outlets twice.
                val outletsForThana = offlineOutletRepo.getOutletsByThanaId(thanaId).first()
                val presentationOutlets = outletsForThana.map { it.toPresentationModel() }
                allOutlets.addAll(presentationOutlets)
            }

            // Apply visit status to outlets
            for (outlet in allOutlets) {
                // Any exception here or in the repository reaches the catch, which replaces the
                // whole state with Error and drops the outlets gathered so far.
                outlet.status = getVisitStatus(context, outlet.id)
            }

            _outlets.value = RequestState.Success(allOutlets)

        } catch (e: Exception) {
            _outlets.value = RequestState.Error("Failed to load offline data: ${e.message}")
        }
    }

    // Saves the selected thanas as JSON together with the time of selection
    fun saveSelectedThanas(selectedThanaIds: List<String>) {
        val gson = Gson()
        // For example, ids 12 and 15 are stored as the string ["12","15"].
        val selectedThanasJson = gson.toJson(selectedThanaIds)

        val pref = getPref()
        pref.editor.putString("selected_thana_ids", selectedThanasJson)
        pref.editor.apply()

        // Also save timestamp for when selection was made
        val timestamp = System.currentTimeMillis()
        val timestampPref = getPref()
        timestampPref.editor.putLong("thana_selection_timestamp", timestamp)
        timestampPref.editor.apply()

        loge("Saved selected thanas: $selectedThanaIds at timestamp: $timestamp", "OrderViewModel")
    }

    // Reads the selected thanas; an unreadable value yields an empty list
    fun getSelectedThanas(): List<String> {
        // The "[]" default makes a missing key parse to an empty list.
        val selectedThanasJson = getPref().preferences.getString("selected_thana_ids", "[]") as String

        return try {
            val gson = Gson()
            // Malformed JSON throws, and a stored "null" parses to null so toList throws; both
            // reach the catch and give an empty list.
            val result = gson.fromJson(selectedThanasJson, Array<String>::class.java).toList()
            loge("Retrieved selected thanas: $result", "OrderViewModel")
            result
        } catch (e: Exception) {
            loge("Failed to retrieve selected thanas: ${e.message}", "OrderViewModel")
            emptyList()
        }
    }

    // Returns when the thanas were selected, or 0 if never
    fun getThanaSelectionTimestamp(): Long {
        return getPref().preferences.getLong("thana_selection_timestamp", 0L)
    }

    // Checks whether a thana selection has been stored
    fun isThanaSelectionPersisted(): Boolean {
        val selectedThanas = getSelectedThanas()
        val timestamp = getThanaSelectionTimestamp()

        // For example, the list ["12"] with a timestamp of 0 counts as not stored.
        return selectedThanas.isNotEmpty() && timestamp > 0
    }

    // Synchronizes state when switching between online and offline mode
    suspend fun synchronizeOnlineOfflineData() {
        try {
            val isOffline = _isOfflineMode.value
            val selectedThanas = getSelectedThanas()

            loge("Synchronizing data - isOffline: $isOffline, selectedThanas: $selectedThanas", "OrderViewModel")

            // Offline with no selection matches neither branch, so only the last-sync time is
            // updated.
            if (isOffline && selectedThanas.isNotEmpty()) {
                // We're in offline mode and have selected thanas - ensure data integrity
                validateOfflineDataIntegrity()

                // Update sync timestamp for selected thanas
                updateOfflineDataTimestamps(selectedThanas)
            } else if (!isOffline) {
                // We're in online mode - clear any temporary offline state
                clearTemporaryOfflineState()
            }

            // Update global sync timestamp
            val pref = getPref()
            // This is skipped when a branch throws, because control jumps straight to the catch.
            pref.editor.putLong("last_sync_timestamp", System.currentTimeMillis())
            pref.editor.apply()

        } catch (e: Exception) {
            // Failures are only logged; the caller gets no signal.
            loge("Data synchronization failed: ${e.message}", "OrderViewModel")
        }
    }


    /**
     * Update timestamps for modified thana records
     */
    private suspend fun updateOfflineDataTimestamps(thanaIds: List<String>) {
        // The time is taken once, so every key written below gets the same value. For ids
        // ["12","40"], thana_12_modified_time, thana_40_modified_time and
        // offline_data_last_modified all receive it. An empty list writes only the global key.
        val currentTime = System.currentTimeMillis()
        for (thanaId in thanaIds) {
            val pref = getPref()
            // The id is used as-is in the key, so a duplicate id just rewrites the same key with
            // the same time.
            pref.editor.putLong("thana_${thanaId}_modified_time", currentTime)
            pref.editor.apply()
        }
        val pref = getPref()
        pref.editor.putLong("offline_data_last_modified", currentTime)
        pref.editor.apply()
        loge("Updated timestamps for modified thanas: $thanaIds", "OrderViewModel")
    }

    /**
     * Record the time at which the temporary offline state was cleared
     */
    private fun clearTemporaryOfflineState() {
        // Writes only the clearance time under temp_offline_state_cleared. No other stored value
        // is changed here.
        val pref = getPref()
        pref.editor.putLong("temp_offline_state_cleared", System.currentTimeMillis())
        pref.editor.apply()
        loge("Cleared temporary offline state", "OrderViewModel")
    }
    
    /**
     * Migrate existing offline data to new structure if needed
     */
    suspend fun migrateExistingOfflineData() {
        try {
            // A missing key reads as 0, so a fresh install takes the migration path once.
            val migrationVersion = getPref().preferences.getInt("offline_data_migration_version", 0)
            
            // Both steps catch and log their own exceptions. The version is therefore set to 1
            // even when a step only logged a failure, and that step is not retried on later calls.
            if (migrationVersion < 1) {
                loge("Starting offline data migration from version $migrationVersion to 1", "OrderViewModel")
                
                // Migrate old thana selections format to new format
                migrateThanaSelectionFormat()
                
                // Migrate old download timestamps
                migrateDownloadTimestamps()
                
                // Update migration version
                val pref = getPref()
                // The version is written after both steps, so an exception escaping before this
                // point leaves it below 1 and the migration runs again on the next call.
                pref.editor.putInt("offline_data_migration_version", 1)
                pref.editor.apply()
                
                loge("Offline data migration completed successfully", "OrderViewModel")
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown, so the caller always sees a normal return.
            loge("Offline data migration failed: ${e.message}", "OrderViewModel")
        }
    }
    
    /**
     * Migrate old comma-separated thana selection to the new format
     */
    private fun migrateThanaSelectionFormat() {
        val oldFormat = getPref().preferences.getString("selected_thanas_old", "") as String
        if (oldFormat.isNotEmpty()) {
            try {
                // Empty and blank pieces are dropped. For example, "3,,7, " splits into "3", "",
                // "7", " " and keeps only "3" and "7".
                val thanaIds = oldFormat.split(",").filter { it.isNotBlank() }
                if (thanaIds.isNotEmpty()) {
                    // The old key is emptied only after saveSelectedThanas returns without
                    // throwing. If it throws, the old value stays and the catch below logs it.
                    saveSelectedThanas(thanaIds)
                    val pref = getPref()
                    // The key is set to an empty string, so the isNotEmpty check above skips it on
                    // any later run.
                    pref.editor.putString("selected_thanas_old", "")
                    pref.editor.apply()
                    loge("Migrated thana selection from old format: $thanaIds", "OrderViewModel")
                }
            } catch (e: Exception) {
                loge("Failed to migrate thana selection format: ${e.message}", "OrderViewModel")
            }
        }
    }
    
    /**
     * Migrate old download timestamps
     */
    private fun migrateDownloadTimestamps() {
        try {
            // Move the old global timestamp to the new key and reset the old one
            val oldTimestamp = getPref().preferences.getLong("old_download_timestamp", 0L)
            // Only a positive timestamp is moved; the 0 default for a missing key leaves both keys
            // untouched.
            if (oldTimestamp > 0L) {
                val pref = getPref()
                // The new key is written before the old one is reset, so the value is never left
                // absent from both keys.
                pref.editor.putLong("thana_list_last_download", oldTimestamp)
                pref.editor.apply()
                val oldPref = getPref()
                // Resetting the old key to 0 makes a rerun of this step a no-op.
                oldPref.editor.putLong("old_download_timestamp", 0L)
                oldPref.editor.apply()
                loge("Migrated global download timestamp: $oldTimestamp", "OrderViewModel")
            }
        } catch (e: Exception) {
            loge("Failed to migrate download timestamps: ${e.message}", "OrderViewModel")
        }
    }

    /**
     * Get the last synchronization timestamp
     */
    fun getLastSyncTimestamp(): Long = getPref().preferences.getLong("last_sync_timestamp", 0L)

    /**
     * Check if synchronization is needed based on time
     */
    fun isSynchronizationNeeded(): Boolean {
        // A missing key gives 0L, so a device that has never synced sees a huge gap and always
        // reports that a sync is needed.
        val lastSyncTime = getLastSyncTimestamp()
        val currentTime = System.currentTimeMillis()
        val minSyncInterval = TimeUnit.MINUTES.toMillis(30) // 30 minutes minimum

        // Example: last sync at 10:00 and now 10:29 gives 29 minutes and returns false, while
        // exactly 10:30 returns true because of >=. A clock set earlier than the stored time gives
        // a negative gap and false.
        return (currentTime - lastSyncTime) >= minSyncInterval
    }

    /**
     * Clean up old offline data
     */
    suspend fun cleanupOldOfflineData(retentionDays: Int = 7) {
        try {
            // With the default 7 days, the cutoff is now minus 604,800,000 ms.
            val cutoffTimestamp = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(retentionDays.toLong())
            val deletedCount = offlineOutletRepo.deleteOldData(cutoffTimestamp)

            loge("Cleaned up $deletedCount old offline outlet records older than $retentionDays days", "OrderViewModel")

            // Reached only if the delete did not throw, so a failed cleanup leaves the previous
            // cleanup timestamp in place.
            val pref = getPref()
            pref.editor.putLong("last_cleanup_timestamp", System.currentTimeMillis())
            pref.editor.apply()
        } catch (e: Exception) {
            loge("Failed to cleanup old offline data: ${e.message}", "OrderViewModel")
        }
    }

    /**
     * Clean up old data for specific thana with custom retention
     */
    suspend fun cleanupOldThanaData(thanaId: String, retentionHours: Int = 24) {
        try {
            // Unlike the global cleanup, this one never records a cleanup timestamp.
            val cutoffTimestamp = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(retentionHours.toLong())
            val deletedCount = offlineOutletRepo.deleteOldDataByThana(thanaId, cutoffTimestamp)

            loge("Cleaned up $deletedCount old records for thana $thanaId older than $retentionHours hours", "OrderViewModel")
        } catch (e: Exception) {
            loge("Failed to cleanup old thana data for $thanaId: ${e.message}", "OrderViewModel")
        }
    }

    /**
     * Get database statistics per thana
     */
    suspend fun getDatabaseStatistics(): List<ThanaStatistics> {
        return try {
            val stats = offlineOutletRepo.getThanaStatistics()
            loge("Retrieved database statistics for ${stats.size} thanas", "OrderViewModel")
            stats
        } catch (e: Exception) {
            loge("Failed to get database statistics: ${e.message}", "OrderViewModel")
            // A failure returns the same empty list as having no thanas, so callers cannot tell
            // the two apart.
            emptyList()
        }
    }

    /**
     * Get optimized outlets by thanas with recency filter
     */
    suspend fun getOptimizedOutletsByThanas(
        thanaIds: List<String>,
        includeRecent: Boolean = true
    ): List<OfflineOutletEntity> {
        return try {
            if (includeRecent) {
                // Get only recent data (last 5 minutes)
                val recentTimestamp = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(5)
                // first() takes only the current emission, so the caller gets a fixed list rather
                // than live updates.
                offlineOutletRepo.getRecentOutletsByThanaIds(thanaIds, recentTimestamp).first()
            } else {
                // Get all data for specified thanas
                offlineOutletRepo.getOutletsByThanaIds(thanaIds).first()
            }
        } catch (e: Exception) {
            loge("Failed to get optimized outlets: ${e.message}", "OrderViewModel")
            emptyList()
        }
    }


    // Alternative comprehensive database maintenance
    suspend fun performDatabaseMaintenance() {
        // Every exception in the steps is caught and only logged, so callers never see a failure,
        // and the maintenance timestamp is written only when all earlier steps complete.
        try {
            loge("Starting database maintenance", "OrderViewModel")

            // STEP 1: Clean up old offline data
            cleanupOldOfflineData(7)

            // STEP 2: Get database statistics
            val stats = getDatabaseStatistics()
            // For example, two thanas with counts 3000 and 12000 give a total of 15000 across 2
            // thanas.
            val total = stats.sumOf { it.count }
            loge("Database contains $total outlets across ${stats.size} thanas", "OrderViewModel")

            // STEP 3: Check for large tables that might need optimization
            stats.forEach { stat ->
                if (stat.count > 10000) {
                    // The check is strict, so a thana with exactly 10000 outlets is not reported,
                    // and this step only logs without changing any data.
                    loge("Thana ${stat.thanaId} has ${stat.count} outlets - consider cleanup", "OrderViewModel")
                }
            }

            // STEP 4: Update maintenance timestamp
            getPref().save("last_maintenance_timestamp", System.currentTimeMillis())

            loge("Database maintenance completed successfully", "OrderViewModel")

        } catch (e: Exception) {
            loge("Database maintenance failed: ${e.message}", "OrderViewModel")
        }
    }

    // Check if database maintenance is needed
    fun isDatabaseMaintenanceNeeded(): Boolean {
        // A missing timestamp defaults to 0, so the elapsed time equals the current epoch
        // milliseconds and maintenance is reported as needed on first run.
        val lastMaintenance = getPref().read("last_maintenance_timestamp", 0L)
        val maintenanceInterval = 24 * 60 * 60 * 1000L // 24 hours

        // The interval is 86,400,000 ms and the comparison is >=, so exactly 24 hours since the
        // last run already counts as due.
        return (System.currentTimeMillis() - lastMaintenance) >= maintenanceInterval
    }

    // Enhanced method to get optimized outlet count
    suspend fun getOptimizedOutletCount(thanaId: String): Int {
        return try {
            // Any repository exception yields 0, so callers cannot tell a failure apart from a
            // thana with no outlets.
            offlineOutletRepo.getOutletCountByThanaId(thanaId).toInt()
        } catch (e: Exception) {
            loge("Failed to get optimized outlet count for $thanaId: ${e.message}", "OrderViewModel")
            0
        }
    }

    fun getLastThanaDownloadTime_2(): Long {
        return getPref().read("thana_list_last_download", 0L)
    }

    fun shouldRefreshThanaList(): Boolean {
        val currentTime = System.currentTimeMillis()
        val fiveMinutes = TimeUnit.MINUTES.toMillis(5)
        // With no stored time the difference is huge, so a refresh is requested; a download 4
        // minutes ago gives false, 5 minutes gives true.
        return (currentTime - getLastThanaDownloadTime_2()) >= fiveMinutes
    }

    private fun isThanaDownloadedRecently(thanaId: String): Boolean {
        val lastDownloadTime = getLastDownloadTimeForThana(thanaId)
        val fiveMinutes = TimeUnit.MINUTES.toMillis(5)
        // A stored 0 means never downloaded, and the boundary is the reverse of the refresh check:
        // 299,999 ms ago is recent, exactly 300,000 ms is not.
        return lastDownloadTime > 0L && (System.currentTimeMillis() - lastDownloadTime) < fiveMinutes
    }

    // Thana status lookups delegated to the status manager
    suspend fun getThanaDownloadStatus(thanaId: String): ThanaDownloadStatus {
        return thanaStatusManager.getThanaDownloadStatus(thanaId)
    }

    suspend fun getThanaStatusInfo(thanaId: String): ThanaStatusInfo {
        return thanaStatusManager.getThanaStatusInfo(thanaId)
    }

    suspend fun getThanaOutletCount(thanaId: String): Int {
        return thanaStatusManager.getOutletCountForThana(thanaId)
    }

    // Validate offline data, repairing any inconsistent thana
    suspend fun validateOfflineDataIntegrity(): Boolean {
        return try {
            var dataIntegrityValid = true

            // Check each available thana
            thanaStatusManager.getAllAvailableThanaIds().forEach { thanaId ->
                if (!thanaStatusManager.validateThanaDataIntegrity(thanaId)) {
                    // The loop keeps going after a failure so every inconsistent thana gets a
                    // repair attempt, and the result stays false even if the repairs succeed.
                    dataIntegrityValid = false

                    // Attempt repair
                    thanaStatusManager.repairThanaDataInconsistency(thanaId)
                }
            }

            dataIntegrityValid
        } catch (e: Exception) {
            // An exception here returns false, possibly after some repairs have already run.
            false
        }
    }

    suspend fun getMultipleThanaStatusInfo(thanaIds: List<String>): List<ThanaStatusInfo> {
        return thanaStatusManager.getMultipleThanaStatusInfo(thanaIds)
    }

    // Thana status flow that polls and emits ThanaStatusInfo objects
    fun getThanaStatusInfoFlow(thanaId: String): Flow<ThanaStatusInfo> = flow{
        // The loop never ends by itself; it stops only when the collecting coroutine is cancelled.
        // Because the flow is cold, each collector runs its own loop.
        while (true) {
            val statusInfo = thanaStatusManager.getThanaStatusInfo(thanaId)
            emit(statusInfo)
            // The wait is a suspension point, so cancellation takes effect here. Updates come one
            // second plus the query time apart.
            delay(1000) // Emit every second
        }
    }

    // Check if offline data is available for current user role
    suspend fun isOfflineDataAvailableForUser(): Boolean {
        // The role check runs first, so users without access never cause thana queries.
        if (!checkUserRoleAccess()) return false

        val selectedThanas = getSelectedThanas()
        // An empty selection returns false without asking the status manager.
        if (selectedThanas.isEmpty()) return false

        // Check if any selected thana has offline data
        return selectedThanas.any { thanaId ->
            thanaStatusManager.isThanaDataAvailable(thanaId)
        }
    }

    // Thana cleanup through the status manager
    suspend fun clearThanaData(thanaId: String) {
        thanaStatusManager.clearThanaData(thanaId)
    }

    // Update thana download time
    fun updateThanaDownloadTime(thanaId: String, timestamp: Long = System.currentTimeMillis()) {
        thanaStatusManager.updateThanaDownloadTime(thanaId, timestamp)
    }

    // Check if current user role has offline mode access
    fun checkUserRoleAccess(): Boolean {
        return userRoleValidator.hasOfflineModeAccess()
    }

    // Get UI visibility flag
    fun shouldShowOfflineModeUI(): Boolean {
        return userRoleValidator.shouldShowOfflineModeUI()
    }

    // Get current user role ID
    fun getCurrentUserRoleId(): Int {
        return userRoleValidator.getCurrentUserRoleId()
    }

    // Check if any thana data exists
    suspend fun hasAnyDownloadedThana(): Boolean {
        return thanaStatusManager.hasAnyDownloadedThana()
    }

    // Add thana to the selected thanas for offline mode
    fun addThanaToOfflineMode(thanaId: String) {
        viewModelScope.launch {
            // A thana already in the selection is ignored. With [A] selected, adding A saves
            // nothing and triggers no reload.
            val currentSelection = getSelectedThanas().toMutableList()
            if (!currentSelection.contains(thanaId)) {
                currentSelection.add(thanaId)
                saveSelectedThanas(currentSelection)

                // Reload outlets if currently in offline mode
                if (_isOfflineMode.value) {
                    // This reload covers every downloaded thana, not just the selected ones.
                    loadAllOfflineOutlets()
                }
            }
        }
    }

    fun loadAllOfflineOutlets() {
        viewModelScope.launch {
            _outlets.value = RequestState.Loading
            try {
                // Get all downloaded thana IDs
                val downloadedThanaIds = thanaStatusManager.getAllDownloadedThanaIds()

                // Having no downloaded thanas is treated as an empty success, and the repository
                // is not queried.
                if (downloadedThanaIds.isEmpty()) {
                    _outlets.value = RequestState.Success(emptyList())
                    return@launch
                }

                // Fetch outlets for all downloaded thanas
                val offlineOutletEntities = offlineOutletRepo.getOutletsByThanaIds(downloadedThanaIds).first()
                val presentationOutlets = offlineOutletEntities.map { entity ->
                    entity.toPresentationModel()
                }
                _outlets.value = RequestState.Success(presentationOutlets)
            } catch (e: Exception) {
                // The log line is written only when a localized message exists, but the Error
                // state is always set.
                e.localizedMessage?.toString()?.let { loge(it, "loadAllOfflineOutlets description ") }
                _outlets.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun fetchOfflineNearByData(context: Context) {
        viewModelScope.launch {
            try {
                _outlets.value = RequestState.Loading

                // Fetch current location asynchronously
                val location = context.getCurrentLocationSuspend()
                // A missing location falls back to 0.0 for both coordinates.
                val userLat = location?.first?.toDouble() ?: 0.0
                val userLng = location?.second?.toDouble() ?: 0.0

                // Fetch nearby offline outlets
                val offlineOutletEntities = offlineOutletRepo.getNearByOfflineOutlets(userLat, userLng).first()

                // Map entities to presentation models
                val presentationOutlets = offlineOutletEntities.map { entity ->
                    val outlet = entity.toPresentationModel()

                    // Calculate distance if location is available
                    if (userLat != 0.0 && userLng != 0.0) {
                        // Distance is skipped when either coordinate is exactly 0.0, so those
                        // outlets keep the distance set by toPresentationModel.
                        outlet.calculateDistance(userLat, userLng)
                        // Store the distance in kilometers
                        outlet.distanceInKm = outlet.distanceInM / 1000.0
                    }

                    outlet
                }.sortedBy { it.distanceInKm }

                // The list is sorted by ascending distanceInKm before it is published.
                _outlets.value = RequestState.Success(presentationOutlets)

            } catch (e: Exception) {
                e.localizedMessage?.toString()?.let { loge(it, "fetchOfflineNearByData description ") }
                _outlets.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Clears any previous route approval result back to Idle.
     */
    fun makeRouteApprovalRequestStateIdle() {
        _routeApproval.value = RequestState.Idle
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

