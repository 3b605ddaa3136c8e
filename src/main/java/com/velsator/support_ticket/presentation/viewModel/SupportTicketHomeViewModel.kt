/*
 * Backs the support-ticket screens. It holds the user's picker selections and photos as plain
 * mutable fields, and exposes each remote call as a flow of RequestState values. Every fetch or
 * submit method launches in viewModelScope, emits Loading, then emits the ApiService result, or
 * Error with the exception message. One-shot results go through SharedFlows with no replay, so
 * only collectors active at that moment see them. Picker data goes through StateFlows that start
 * at Idle, so late collectors still get the latest value. The ticket pager starts in init, and the
 * user summary reads its date range from SavedStateHandle.
 */
package com.velsator.support_ticket.presentation.viewModel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.support_ticket.domain.model.AroundUserResponse
import com.velsator.support_ticket.domain.model.Distribution
import com.velsator.support_ticket.domain.model.Remarks
import com.velsator.support_ticket.domain.model.RemarksResponse
import com.velsator.support_ticket.domain.model.SupportTicketDetailsResponse
import com.velsator.support_ticket.domain.model.SupportTicketResponse
import com.velsator.support_ticket.domain.model.SupportTicketTypeResponse
import com.velsator.support_ticket.domain.model.UserSalesGroupNameResponse
import com.velsator.support_ticket.domain.model.UserSummaryDto
import com.velsator.support_ticket.domain.repo.ApiService
import com.velsator.support_ticket.paging.SupportTicketPagingSource
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SupportTicketHomeViewModel @Inject constructor(
    internal val apiService: ApiService,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Selections made on picker screens. Nothing in this class sets or resets them, so callers own
     * their whole lifecycle.
     */
    var selectedDealers: Distribution.Data?=null
    var selectedAroundUser: AroundUserResponse.Data?=null
    var selectedSrUser: UserSummaryDto.UsersSummery?=null
    var tabSelectedPage = 0
    /**
     * getSupportTypeName searches this list, so lookups return null until a caller fills it.
     */
    var supportType = mutableListOf<SupportTicketTypeResponse.DataItem>()
    var selectedTypeIdList = mutableListOf<Int>()

    var salesGroup = mutableListOf<UserSalesGroupNameResponse.Group>()
    var selectedGroupIdList = mutableListOf<Int>()

    // Shared flow for submitting support tickets
    private val _submitSupportTicket =
        MutableSharedFlow<RequestState<UploadResponse>>(replay = 0)
    /**
     * With replay 0 and no extra buffer, emit returns at once and the value is lost when no one is
     * collecting. Otherwise emit suspends until every current subscriber has taken it.
     */
    val submitSupportTicket = _submitSupportTicket.asSharedFlow()

    // Support Ticket List
    internal val _supportTicketItems =
        MutableSharedFlow<PagingData<SupportTicketResponse.Ticket>>()
    /**
     * PagingData is pushed here by fetchSupportTicketList. A screen that subscribes after a value
     * was emitted gets nothing until the pager emits again.
     */
    val supportTicketItems = _supportTicketItems.asSharedFlow()

    private val _supportTicketTypeList = MutableSharedFlow<RequestState<SupportTicketTypeResponse>>()
    val supportTicketTypeList = _supportTicketTypeList.asSharedFlow()

    internal val _remarksList = MutableSharedFlow<RequestState<RemarksResponse>>()
    val remarksList = _remarksList.asSharedFlow()

    private val _supportTicketLock = MutableSharedFlow<RequestState<UploadResponse>>()
    val supportTicketLock = _supportTicketLock.asSharedFlow()

    private val _userSalesGroupName = MutableSharedFlow<RequestState<UserSalesGroupNameResponse>>()
    val userSalesGroupName = _userSalesGroupName.asSharedFlow()

    private val _supportTicketDetails =
        MutableSharedFlow<RequestState<SupportTicketDetailsResponse>>()
    val supportTicketDetails = _supportTicketDetails.asSharedFlow()

    private val _submitSupportComment = MutableSharedFlow<RequestState<UploadResponse>>(replay = 0)
    val submitSupportComment = _submitSupportComment.asSharedFlow()

    /**
     * photos and photoPaths are separate fields, and nothing here keeps them in step with each
     * other.
     */
    val photos = mutableListOf<File>()
    var photoPaths: List<String> = emptyList()

    /**
     * Handshake flag. markImagesForClearing raises it, and the UI clears its images and calls
     * imageCleared to lower it. Being a StateFlow, setting true while it is already true emits
     * nothing new.
     */
    private val _shouldClearImages = MutableStateFlow(false)
    val shouldClearImages: StateFlow<Boolean> = _shouldClearImages.asStateFlow()

    fun markImagesForClearing() {
        _shouldClearImages.value = true
    }

    fun imageCleared() {
        _shouldClearImages.value = false
    }

    private fun getDateRange(): Pair<Long, Long> {
        // The key "dateRange" is shared with setDateRange. With nothing saved, the range is now to
        // now, so a user summary covers a single moment's date on both ends.
        return savedStateHandle["dateRange"] ?: Pair(System.currentTimeMillis(), System.currentTimeMillis())
    }

    private fun setDateRange(dateRange: Pair<Long, Long>) {
        savedStateHandle["dateRange"] = dateRange
    }

    /**
     * Suspends the caller while readSelectedLanguage runs on the IO dispatcher, then returns its
     * string.
     */
    suspend fun checkLanguage(): String{
        return withContext(Dispatchers.IO){
            readSelectedLanguage()

        }
    }

    // JVM name avoids a clash with the getter of the remarks property
    @JvmName("fetchRemarks")
    fun getRemarks() {
        // Returns at once. fetchRemarks runs on this view model in a child coroutine
        // of the outer launch.
        viewModelScope.launch {
            viewModelScope.launch {
                fetchRemarks()
            }
        }
    }

    fun fetchSupportTicketList() {
        viewModelScope.launch {
            // The factory builds a new SupportTicketPagingSource each time the pager invalidates.
            // cachedIn keeps loaded pages in viewModelScope, so re-collecting downstream reuses
            // them instead of reloading. collectLatest cancels a pending emit when newer
            // PagingData arrives.
            Pager(
                config = PagingConfig(pageSize = 50),
                pagingSourceFactory = { SupportTicketPagingSource(apiService) }
            ).flow.cachedIn(viewModelScope).collectLatest { pagingData ->
                _supportTicketItems.emit(pagingData)
            }
        }
    }

    /**
     * Same pattern as checkLanguage: the caller suspends until isBanglaEnableWork finishes on the
     * IO dispatcher.
     */
    suspend fun isBanglaEnable(): Boolean{
        return withContext(Dispatchers.IO){
            isBanglaEnableWork()
        }
    }
    /**
     * Linear search by id. Returns the first match, or null when the list is empty or has no such
     * id.
     */
    fun getSupportTypeName(id: Int) : SupportTicketTypeResponse.DataItem?{
        return supportType.find { it.id == id }
    }

    /**
     * Starts at Idle, so collectors can tell "never requested" apart from Loading.
     */
    private val _distributions = MutableStateFlow<RequestState<Distribution>>(RequestState.Idle)
    val distributions: StateFlow<RequestState<Distribution>> = _distributions.asStateFlow()

    private val _aroundUsers = MutableStateFlow<RequestState<AroundUserResponse>>(RequestState.Idle)
    val aroundUsers: StateFlow<RequestState<AroundUserResponse>> = _aroundUsers.asStateFlow()

    /**
     * Arguments reach the API in the order query, latitude, longitude. Any thrown exception
     * becomes Error carrying its message, or "Unknown Error" when the message is null.
     */
    fun fetchDistributions(searchQuery:String = "",latitude: Double,longitude:Double) {
        viewModelScope.launch {
            _distributions.value = RequestState.Loading
            try {
                val result = apiService.getDistributions(searchQuery,latitude,longitude)
                _distributions.value = result
            } catch (e: Exception) {
                _distributions.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    private val _usersList = MutableStateFlow<RequestState<UserSummaryDto>>(RequestState.Idle)
    val usersList: StateFlow<RequestState<UserSummaryDto>> = _usersList.asStateFlow()
    /**
     * Backing lists for the user, zone and remarks pickers; callers fill them and the selected
     * lists.
     */
    var usersListValue = mutableListOf<UserSummaryDto.UsersSummery>()
    val selectedSrUserList = mutableListOf<Int>()
    var zoneIds = mutableListOf<UserSalesGroupNameResponse.Zone>()
    var selectedZoneIds = mutableListOf<Int>()
    var remarks = mutableListOf<Remarks>()
    var selectedRemarks = mutableListOf<Remarks>()

    /**
     * Kotlin runs initializers in declaration order, so _supportTicketItems, declared above,
     * already exists when this starts the pager.
     */
    init {
        fetchSupportTicketList()
    }

    // JVM name avoids a clash with the getter of the usersList property
    @JvmName("fetchUsersList")
    fun getUsersList() {
        viewModelScope.launch {
            _usersList.value = RequestState.Loading
            try {
                // For example, a saved Pair(1000L, 2000L) sends toDateServer(1000) as startDate and
                // toDateServer(2000) as endDate. getDateRange is read twice, once per bound.
                val result = apiService.getUserSummary(
                    startDate = toDateServer(getDateRange().first.toLong()),
                    endDate = toDateServer(getDateRange().second.toLong())
                )
                _usersList.value = result
            } catch (e: Exception) {
                _usersList.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Here the coordinates come before the query, unlike fetchDistributions, but the API still
     * receives query, lat, lon.
     */
    fun fetchNearbyUser(lat:Double,lon:Double,searchQuery: String = "") {
        viewModelScope.launch {
            _aroundUsers.value = RequestState.Loading
            try {
                val result = apiService.getNearByUsers(searchQuery,lat,lon)
                _aroundUsers.value = result
            } catch (e: Exception) {
                _aroundUsers.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    fun fetchSupportTicketTypeList() {
        viewModelScope.launch {
            // Loading is emitted on a no-replay SharedFlow, so a screen must be collecting before
            // this call to see it.
            _supportTicketTypeList.emit(RequestState.Loading)
            try {
                val response = apiService.getSupportTicketType()
                _supportTicketTypeList.emit(response)
            } catch (e: Exception) {
                _supportTicketTypeList.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * The result of locking ticketId goes to supportTicketLock, separate from the submit and
     * comment flows, so their collectors never mix.
     */
    fun lockTicket(ticketId: Int) {
        viewModelScope.launch {
            _supportTicketLock.emit(RequestState.Loading)
            try {
                val response = apiService.lockSupportTicket(ticketId)
                _supportTicketLock.emit(response)
            } catch (e: Exception) {
                _supportTicketLock.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    /**
     * Takes no arguments. Its response type is the same one whose Group and Zone items the
     * salesGroup and zoneIds lists hold.
     */
    fun getCommonDataByIds() {
        viewModelScope.launch {
            _userSalesGroupName.emit(RequestState.Loading)
            try {
                val response = apiService.getCommonDataByIds()
                _userSalesGroupName.emit(response)
            } catch (e: Exception) {
                _userSalesGroupName.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    /**
     * Each call emits Loading again, so a collector sees one Loading and one outcome per requested
     * id.
     */
    fun getTicketDetails(id: Int) {
        viewModelScope.launch {
            _supportTicketDetails.emit(RequestState.Loading)
            try {
                val response = apiService.getSupportTicketDetails(id)
                _supportTicketDetails.emit(response)
            } catch (e: Exception) {
                _supportTicketDetails.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    fun submitSupportTicket(
        supportTypeId: Int,
        description: String,
        file: List<File>,
        companyId: Int,
        dealerName: String?,
        zoneCode: String?,
        zoneName: String?,
        salesGroupName: String?,
        salesGroupId: String?,
        srId: String?,
        srName: String?,
        dealerCode: String?,
    ) {
        viewModelScope.launch {
            _submitSupportTicket.emit(RequestState.Loading)
            try {
                // The company name follows user.countryId. For example, 5 selects the second
                // literal, while 2 or any other value falls back to the first.
                val companyName = when (user.countryId) {
                    2 -> "pran"
                    5 -> "rfl"
                    else -> "pran"
                }

                // Logs the key fields before the request, so they are recorded even when the call
                // throws.
                loge(supportTypeId, "supportTypeId")
                loge(description, "description")
                loge(companyId, "companyId")
                loge(companyName, "companyName")

                // srId.toString() sends a null srId as the text "null", while the other nullable
                // fields pass through unchanged.
                val response = apiService.submitSupportTicket(
                    supportType = supportTypeId,
                    description = description,
                    file = file,
                    companyId = companyId,
                    companyName = companyName,
                    dealerName = dealerName,
                    zoneCode = zoneCode,
                    zoneName = zoneName,
                    salesGroupName = salesGroupName,
                    salesGroupId = salesGroupId,
                    srId = srId.toString(),
                    srName = srName,
                    dealerCode = dealerCode
                )
                // A response is emitted as returned, so an API-level failure carried inside
                // RequestState is not turned into Error here.
                _submitSupportTicket.emit(response)
            } catch (e: Exception) {
                _submitSupportTicket.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }

    /**
     * The result goes to submitSupportComment. The files list is sent as the API's file parameter
     * alongside ticket id and comment.
     */
    fun submitComment(
        id: Int,
        comment: String,
        files: List<File>
    ) {
        viewModelScope.launch {
            _submitSupportComment.emit(RequestState.Loading)
            try {
                val response = apiService.submitSupportComment(
                    id = id, comment = comment, file = files
                )
                // Like the ticket submit, the outcome is lost if no screen is collecting, because
                // replay is 0.
                _submitSupportComment.emit(response)
            } catch (e: Exception) {
                _submitSupportComment.emit(
                    RequestState.Error(
                        e.message ?: "Unknown Error"
                    )
                )
            }
        }
    }
}
