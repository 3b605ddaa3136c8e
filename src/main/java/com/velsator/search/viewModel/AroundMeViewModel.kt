/*
 * Backs a map-style "around me" screen: it asks ApiService for area sales, nearby sites, users and
 * the district, thana and ward lists, and publishes each answer as an ApiResult. Every request
 * follows one path: the service flow runs upstream on the injected dispatcher, and a failure
 * becomes ApiResult.Error while each emitted ApiResult is stored as it is in a StateFlow. Each
 * StateFlow is mirrored to the UI as LiveData. The per-site requests also read dayParam and the
 * dateRange kept in SavedStateHandle at the moment they are called, so both must be set before the
 * fetch runs. Users can also be loaded through Paging 3, which reports a total count on the side.
 */
package com.velsator.search.viewModel

import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.velsator.core.network.ApiResult
import com.velsator.core.network.AppException
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.user
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import com.velsator.core.utils.toDateServer
import com.velsator.search.common.DataFilter
import com.velsator.search.data.AreaWiseSalesResponse
import com.velsator.search.data.AroundSiteResponse
import com.velsator.search.data.AroundUserPagingResponse
import com.velsator.search.data.AroundUserResponse
import com.velsator.search.data.District
import com.velsator.search.data.ManagerNote
import com.velsator.search.data.NoteComment
import com.velsator.search.data.OrderHistoy
import com.velsator.search.data.Promotion
import com.velsator.search.data.SiteDetailsResponse
import com.velsator.search.data.SiteGroupWiseVisitResponse
import com.velsator.search.data.SitePurchaseItem
import com.velsator.search.data.Thana
import com.velsator.search.data.Ward
import com.velsator.search.network.ApiService
import com.velsator.search.view.user.UserPagingSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
@Suppress(
    "UNREACHABLE_CODE", "RedundantSuspendModifier", "SENSELESS_COMPARISON",
    "UNUSED_PARAMETER", "CanBeVal"
)
class AroundMeViewModel @Inject constructor(
    private val apiService: ApiService,
    private val defaultDispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
    internal val orderRouteData: OrderRouteData
) : ViewModel() {


    var outletPosition = 0

    /**
     * Read by most per-site fetches when each one starts, so changing it later does not affect a
     * request already launched.
     */
    var dayParam: Int = 0
    /**
     * Created on first access only, and then shared for the rest of this ViewModel's life.
     */
    val dataFilter by lazy { DataFilter() }

    val dataCountLiveData = MutableLiveData<Int>()

    val dataFilterLiveData = MutableLiveData<DataFilter>()
    /**
     * Every result StateFlow starts as Loading, so a new observer sees Loading until the first
     * answer arrives; asLiveData replays the latest value to each new observer.
     */
    internal val _areaWiseSales = MutableStateFlow<ApiResult<AreaWiseSalesResponse>>(ApiResult.Loading())
    val areaWiseSales: LiveData<ApiResult<AreaWiseSalesResponse>> = _areaWiseSales.asLiveData()

    internal val _aroundSites = MutableStateFlow<ApiResult<AroundSiteResponse>>(ApiResult.Loading())
    val aroundSites: LiveData<ApiResult<AroundSiteResponse>> = _aroundSites.asLiveData()

    internal val _siteDetails = MutableStateFlow<ApiResult<SiteDetailsResponse>>(ApiResult.Loading())
    val siteDetails: LiveData<ApiResult<SiteDetailsResponse>> = _siteDetails.asLiveData()

    internal val _sitePromotions = MutableStateFlow<ApiResult<Promotion>>(ApiResult.Loading())
    val sitePromotions: LiveData<ApiResult<Promotion>> = _sitePromotions.asLiveData()

    internal val _managerActivities = MutableStateFlow<ApiResult<ManagerNote>>(ApiResult.Loading())
    val managerActivities: LiveData<ApiResult<ManagerNote>> = _managerActivities.asLiveData()

    internal val _noteComments = MutableStateFlow<ApiResult<NoteComment>>(ApiResult.Loading())
    val noteComments: LiveData<ApiResult<NoteComment>> = _noteComments.asLiveData()

    internal val _orderHistory = MutableStateFlow<ApiResult<OrderHistoy>>(ApiResult.Loading())
    val orderHistory: LiveData<ApiResult<OrderHistoy>> = _orderHistory.asLiveData()

    internal val _sitePurchaseItems = MutableStateFlow<ApiResult<SitePurchaseItem>>(ApiResult.Loading())
    val sitePurchaseItems: LiveData<ApiResult<SitePurchaseItem>> = _sitePurchaseItems.asLiveData()

    internal val _aroundUsers = MutableStateFlow<ApiResult<AroundUserResponse>>(ApiResult.Loading())
    val aroundUsers: LiveData<ApiResult<AroundUserResponse>> = _aroundUsers.asLiveData()

    internal val _siteGroupWiseVisitData = MutableStateFlow<ApiResult<SiteGroupWiseVisitResponse>>(ApiResult.Loading())
    val siteGroupWiseVisitData: LiveData<ApiResult<SiteGroupWiseVisitResponse>> = _siteGroupWiseVisitData.asLiveData()

    /**
     * Filled only by fetchUsersFlow, with each new PagingData replacing the one before it.
     */
    internal val _usersLivePage = MutableLiveData<PagingData<AroundUserPagingResponse.Page.Data>>()
    val usersLivePage : LiveData<PagingData<AroundUserPagingResponse.Page.Data>> = _usersLivePage

    /**
     * Stays null until a UserPagingSource reports a total through its callback.
     */
    private val _totalUsersCount = MutableStateFlow<Int?>(null)  // StateFlow to hold count
    val totalUsersCount: StateFlow<Int?> get() = _totalUsersCount  // Read-only for external use

    var isFromOutletDetails = false

    /**
     * These three lists form a chain: a district code picks the thana list and a thana code picks
     * the ward list.
     */
    internal val _districts = MutableStateFlow<ApiResult<List<District>>>(ApiResult.Loading())
    val districts: LiveData<ApiResult<List<District>>> = _districts.asLiveData()

    internal val _thanaList = MutableStateFlow<ApiResult<List<Thana>>>(ApiResult.Loading())
    val thanaList: LiveData<ApiResult<List<Thana>>> = _thanaList.asLiveData()

    internal val _wards = MutableStateFlow<ApiResult<List<Ward>>>(ApiResult.Loading())
    val wards: LiveData<ApiResult<List<Ward>>> = _wards.asLiveData()

    var userPosition = 0

    var isRejectSearchCall = false

    var isOutletSelected = true
    /**
     * Restored from saved state under "isDateRange", or true when nothing is saved; the two
     * listener setters overwrite it later.
     */
    var isDateRange = savedStateHandle.get<Boolean>("isDateRange") ?: true

    var dateRangeSelectedListener: DateRangeSelectedListener? = null
    var dateSelectedListener: DateSelectedListener? = null
    /**
     * A no-op by default, so invoking it before a screen assigns a handler does nothing.
     */
    var dateRangeOnClick = { it: View -> }

    /**
     * A code of "0" is sent when no district, thana or ward is given. Each call launches its own
     * coroutine and earlier ones keep running, so when calls overlap, the last one to emit decides
     * the value.
     */
    fun fetchLocalAreaWiseSales(
        lat: Double,
        lon: Double,
        districtCode: String? = "0",
        thanaCode: String? = "0",
        wardCode: String? = "0",
    ) {
        Log.e("DATA_FETCH", "fetchLocalAreaWiseSales: called")
        viewModelScope.launch {
            // flowOn moves only the upstream request onto defaultDispatcher; catch and collect
            // still run in viewModelScope.
            apiService.getAreaWiseSales(lat, lon, districtCode, thanaCode, wardCode)
                .flowOn(defaultDispatcher)
                .catch {
                    // Only emit error if we don't have cached data
                    if (_areaWiseSales.value is ApiResult.Loading) {
                        _areaWiseSales.value = ApiResult.Error(AppException.UnknownError)
                    }
                }
                .collect { data ->
                    _areaWiseSales.value = data
                }
        }
    }

    /**
     * The from argument is used only in the log line, to tell callers apart.
     */
    fun fetchAroundMeSites(
        lat: Double,
        lon: Double,
        districtCode: String? = "0",
        thanaCode: String? = "0",
        wardCode: String? = "0",
        searchQuery: String = "",
        from:String
    ) {
        Log.e("DATA_FETCH", "fetchAroundMeSites: called from: $from" )
        viewModelScope.launch {
            // The search query goes to the server along with the area codes; nothing is filtered
            // on the device.
            apiService.getAroundSites(lat, lon, districtCode, thanaCode, wardCode, searchQuery)
                .flowOn(defaultDispatcher)
                .catch {
                    // Only emit error if we don't have cached data
                    if (_aroundSites.value is ApiResult.Loading) {
                        _aroundSites.value = ApiResult.Error(AppException.UnknownError)
                    }
                }
                .collect { data ->
                    _aroundSites.value = data
                }
        }
    }

    /**
     * A null siteId is sent as 0. The current dateRange is read once here and both ends are
     * formatted with toDateServer. Unlike the area fetches, any failure replaces the value with
     * Error, even after an earlier success.
     */
    fun fetchSiteDetails(siteId: Int?) {
        viewModelScope.launch {
            apiService.getSiteDetails(
                siteId ?: 0,
                dayParam,
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer()
            )
                .flowOn(defaultDispatcher)
                .catch { _siteDetails.value = ApiResult.Error(AppException.UnknownError) }
                .collect { _siteDetails.value = it }
        }
    }

    /**
     * Uses the same site id, dayParam and date-range arguments as fetchSiteDetails, and writes
     * only to the promotions flow.
     */
    fun fetchSitePromotions(siteId: Int?) {
        viewModelScope.launch {
            apiService.getSitePromotions(
                siteId ?: 0,
                dayParam,
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer()
            )
                .flowOn(defaultDispatcher)
                .catch { _sitePromotions.value = ApiResult.Error(AppException.UnknownError) }
                .collect { _sitePromotions.value = it }
        }
    }

    fun fetchManagerActivities(siteId: Int?) {
        viewModelScope.launch {
            apiService.getManagerActivities(
                siteId ?: 0,
                dayParam,
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer()
            )
                .flowOn(defaultDispatcher)
                .catch { _managerActivities.value = ApiResult.Error(AppException.UnknownError) }
                .collect { _managerActivities.value = it }
        }
    }

    /**
     * The note id, not a site id, is the first argument; a null id is sent as 0.
     */
    fun fetchNoteComments(noteId: Int?) {
        viewModelScope.launch {
            apiService.getNoteComments(
                noteId ?: 0,
                dayParam,
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer()
            )
                .flowOn(defaultDispatcher)
                .catch { _noteComments.value = ApiResult.Error(AppException.UnknownError) }
                .collect { _noteComments.value = it }
        }
    }

    /**
     * The dayParam argument shadows the property, so this call uses the caller's value, while the
     * dates still come from the shared dateRange.
     */
    fun fetchOrderHistory(siteId: Int?, dayParam: Int) {
        viewModelScope.launch {
            apiService.getOrderHistory(
                siteId ?: 0,
                dayParam,
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer()
            )
                .flowOn(defaultDispatcher)
                .catch { _orderHistory.value = ApiResult.Error(AppException.UnknownError) }
                .collect { _orderHistory.value = it }
        }
    }

    /**
     * Takes only the site id and the query text; the day and date settings play no part here.
     */
    fun searchSitePurchaseItems(siteId: Int?, query: String) {
        viewModelScope.launch {
            apiService.searchSitePurchaseItems(siteId ?: 0, query)
                .flowOn(defaultDispatcher)
                .catch { _sitePurchaseItems.value = ApiResult.Error(AppException.UnknownError) }
                .collect { _sitePurchaseItems.value = it }
        }
    }

    fun fetchSiteGroupWiseVisitData(siteId: Int?) {
        viewModelScope.launch {
            apiService.getSiteGroupWiseVisitData(
                siteId ?: 0,
                dayParam,
                dateRange.first.toDateServer(),
                dateRange.second.toDateServer()
            )
                .flowOn(defaultDispatcher)
                .catch { _siteGroupWiseVisitData.value = ApiResult.Error(AppException.UnknownError) }
                .collect { _siteGroupWiseVisitData.value = it }
        }
    }


    /**
     * Each call builds a new Pager whose pages hold 20 items. The factory lambda runs again every
     * time paging needs a fresh UserPagingSource, and each source pushes its total into
     * _totalUsersCount.
     */
    fun fetchUsersFlow(
        lat: Double,
        lon: Double,
        roleId: Int?,
        districtCode: String,
        thanaCode:String,
        wardCode:String,
        searchQuery: String = ""
    ){
        viewModelScope.launch {

            // cachedIn keeps pages already loaded in viewModelScope, so the same PagingData can be
            // handed to the UI again without another request.
            val pager = Pager(
                config = PagingConfig(pageSize = 20),
                pagingSourceFactory = {
                    UserPagingSource(apiService, lat, lon, roleId?: 0, searchQuery) { totalCount ->
                        _totalUsersCount.value = totalCount.toInt()
                    }
                }
            ).flow.cachedIn(viewModelScope)

            // collectLatest stops work on the previous PagingData once a newer one arrives; the
            // coroutine runs until viewModelScope is cancelled.
            pager.collectLatest { pagingdata->
                _usersLivePage.value = pagingdata
            }
        }
    }

    /**
     * A null roleId is sent as 0; the result lands in _aroundUsers, apart from the paged flow.
     */
    fun fetchUsers(
        lat: Double,
        lon: Double,
        roleId: Int? = 0,
        districtCode: String? = "0",
        thanaCode: String? = "0",
        wardCode: String? = "0",
        searchQuery: String = "",
        from:String
    ) {
        Log.e("DATA_FETCH", "fetchUsers: called from: $from" )
        viewModelScope.launch {
            apiService.getUsers(lat, lon, roleId?: 0, districtCode, thanaCode, wardCode, searchQuery)
                .flowOn(defaultDispatcher)
                .catch { _aroundUsers.value = ApiResult.Error(AppException.UnknownError) }
                .collect { _aroundUsers.value = it }
        }
    }

    /**
     * collectLatest returns only when the given flow completes, so this suspends for that long;
     * the list is logged and returned only afterwards.
     */
    suspend fun collectToList(pagingPageFlow: Flow<PagingData<AroundUserPagingResponse.Page.Data>>): List<AroundUserPagingResponse.Page.Data>{
        val list = mutableListOf<AroundUserPagingResponse.Page.Data>()

        pagingPageFlow.collectLatest { pagingData ->
            pagingData.map {
                list.add(it)
            }
        }

        Log.e("showOutletsOnMap", "list: ${list.size}", )
        return  list
    }


    /**
     * Takes no arguments, and a failure replaces the whole list with Error.
     */
    fun fetchDistricts() {
        viewModelScope.launch {
            apiService.getDistricts()
                .flowOn(defaultDispatcher)
                .catch { _districts.value = ApiResult.Error(AppException.UnknownError) }
                .collect { _districts.value = it }
        }
    }

    /**
     * Usually called after a district is picked; the code is passed on unchanged, even when it is
     * null.
     */
    fun fetchThana(districtCode: String?) {
        viewModelScope.launch {
            apiService.getThana(districtCode)
                .flowOn(defaultDispatcher)
                .catch {
                    _thanaList.value = ApiResult.Error(AppException.UnknownError)
                }
                .collect {
                    _thanaList.value = it
                }
        }
    }

    /**
     * Follows the same pattern as fetchThana, one level down, keyed by a thana code.
     */
    fun fetchWard(thanaCode: String?) {
        viewModelScope.launch {
            apiService.getWard(thanaCode)
                .flowOn(defaultDispatcher)
                .catch {
                    _wards.value = ApiResult.Error(AppException.UnknownError)
                }
                .collect {
                    _wards.value = it
                }
        }
    }

    /**
     * The country comes from the shared user object, not from the caller.
     */
    fun makePhoneCallOrWhatsappCall(context: Context, number: String) {
        makePhoneCallOrWhatsApp(
            context = context,
            number = number,
            countryId = user.countryId
        )
    }

    // SavedStateHandle property for date range
    var dateRange: Pair<Long, Long>
        get() {
            // When nothing is saved, the default is worked out again from the clock on every read,
            // so it moves with the current time until a range is stored.
            return savedStateHandle.get<Pair<Long, Long>>("dateRangeAroundMe") ?: getDefaultDateRange()
        }
        set(value) {
            // Stored in SavedStateHandle, so the range outlives configuration changes and is there
            // for the next per-site fetch.
            savedStateHandle["dateRangeAroundMe"] = value
        }

    // SavedStateHandle property for selected date
    var selectedDate: Long
        get() {
            // Falls back to a moment 15 days before now when the key holds nothing.
            return savedStateHandle.get("dateRangeAroundMe") ?: getDefaultSelectedDate()
        }
        set(value) {
            savedStateHandle["dateRangeAroundMe"] = value
        }

    /**
     * Declaring invoke as an operator lets holders call the listener as listener(range).
     */
    interface DateRangeSelectedListener {
        operator fun invoke(dateRange: Pair<Long, Long>)
    }
    interface DateSelectedListener {
        operator fun invoke(date:Long)
    }

    /**
     * Registering a range listener switches the mode to ranges; registering a single-date listener
     * switches it back, so the last call decides the mode.
     */
    fun setOnDateRangeSelectedListener(listener: DateRangeSelectedListener) {
        isDateRange = true
        dateRangeSelectedListener = listener

    }
    fun setOnDateSelectedListener(listener: DateSelectedListener) {
        isDateRange = false
        dateSelectedListener = listener


    }


    /**
     * Worked example: for now = T, end = T − 86,400,000, one day earlier, and start = T −
     * 1,296,000,000, fifteen days earlier. 15 × 86,400,000 still fits in an Int, so the product
     * does not overflow.
     */
    private fun getDefaultDateRange(): Pair<Long, Long> {
        val now = System.currentTimeMillis()
        val end = now - 86400000
        val start = now - (15 * 86400000)
        return Pair(start, end)
    }

    ///15 days beafore
    private fun getDefaultSelectedDate(): Long {
        return System.currentTimeMillis() - (15 * 86400000)
    }

    /**
     * The work runs in viewModelScope, so it is cancelled if the ViewModel is cleared; this
     * ViewModel is passed in so that SaveCheckInAction can use it.
     */
    fun saveCheckIn(context: Context, siteId: Int) {
        viewModelScope.launch {
            SaveCheckInAction(context, this@AroundMeViewModel, siteId)(this)
        }
    }
}
