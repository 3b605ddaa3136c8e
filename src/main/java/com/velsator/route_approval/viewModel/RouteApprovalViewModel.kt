/*
 * Backs a screen that lists three kinds of route approval requests (add outlet, route change,
 * outlet delete) and lets the user accept or reject them. Each fetch method launches a coroutine
 * in viewModelScope and sends Loading, then the API result or an Error, on that kind's own shared
 * flow. Accept and reject calls instead return a new LiveData that runs the request once it is
 * observed. The plain fields keep search texts and the selected tab for as long as the ViewModel
 * lives.
 */
package com.velsator.route_approval.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.route_approval.common.network.ApiService
import com.velsator.route_approval.model.AddOutletRequest
import com.velsator.route_approval.model.DeleteSiteRequestItem
import com.velsator.route_approval.model.RouteChangeRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class RouteApprovalViewModel @Inject constructor(
    private val apiService: ApiService,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {


    /**
     * The search text fields start empty and are only read or written by callers.
     */
    var searchTextAddOutlet: String = ""

    var searchTextRouteChange: String = ""

    var searchTextOutletDelete: String = ""

    var searchTextCancelled: String = ""
    
    /**
     * The selected tab index starts at 0.
     */
    var tabSelectedPage: Int = 0


    /**
     * Each flow replays its latest state, so a collector that starts after the fetch, or comes
     * back after the screen was in the background, still gets the result.
     */
    private val _addOutletRequests = MutableSharedFlow<RequestState<AddOutletRequest>>(replay = 1)
    val addOutletRequests: SharedFlow<RequestState<AddOutletRequest>> = _addOutletRequests.asSharedFlow()

    private val _routeChangeRequests = MutableSharedFlow<RequestState<RouteChangeRequest>>(replay = 1)
    val routeChangeRequests: SharedFlow<RequestState<RouteChangeRequest>> = _routeChangeRequests.asSharedFlow()

    private val _outletDeleteRequests = MutableSharedFlow<RequestState<DeleteSiteRequestItem>>(replay = 1)
    val outletDeleteRequests: SharedFlow<RequestState<DeleteSiteRequestItem>> = _outletDeleteRequests.asSharedFlow()

    /**
     * Each call starts a separate coroutine. Calls made close together can therefore send their
     * states on the same flow in mixed order.
     */
    fun fetchAddOutletRequests () {
        viewModelScope.launch {
            // Loading is sent before the try block, so collectors always see it first. A thrown
            // exception becomes an Error carrying its message, or "Unknown Error" when the message
            // is null.
            _addOutletRequests.emit(RequestState.Loading)
            try {
                val response = apiService.fetchAddOutletRequests()
                // The response is already a RequestState and is passed on as it is, even when it
                // is itself an error state.
                _addOutletRequests.emit(response)
            }catch (e: Exception){
                _addOutletRequests.emit(RequestState.Error(e.message?:"Unknown Error"))
            }
        }
    }

    fun acceptOrRejectAddRequest (
        id: Int,
        lifecycleId: Int,
        siteId: Int,
        routeId: Int
    ): LiveData<RequestState<UploadResponse>> {

        // The liveData block starts when the LiveData first gets an active observer. Every call
        // makes a new LiveData, so one call plus one observation sends one request.
        return liveData {
            try {
                emit(RequestState.Loading)
                val apiResponse = apiService
                    .acceptOrRejectAddRequest(id, lifecycleId, siteId, routeId)

                emit(apiResponse)
            }
            catch (e: Exception) {
                // Report any failure of the request as an error state
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    /**
     * Follows the same Loading, result or Error sequence as the add-outlet fetch, on the route
     * change flow.
     */
    fun fetchRouteChangeRequests () {
        viewModelScope.launch {
            _routeChangeRequests.emit(RequestState.Loading)
            try {
                val response = apiService.fetchRouteChangeRequests()
                _routeChangeRequests.emit(response)
            }catch (e: Exception){
                _routeChangeRequests.emit(RequestState.Error(e.message?:"Unknown Error"))
            }
        }
    }

    /**
     * Needs only the request id and lifecycle id, unlike the add and delete actions, which also
     * send site and route ids.
     */
    fun acceptOrRejectRouteChangeRequest (id: Int, lifecycleId: Int): LiveData<RequestState<UploadResponse>> {

        return liveData {
            try {
                emit(RequestState.Loading)
                val apiResponse = apiService
                    .acceptOrRejectRouteChangeRequest(id, lifecycleId)

                emit(apiResponse)
            }
            catch (e: Exception) {
                // Report any failure of the request as an error state
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }

    /**
     * Sends its states on the delete flow, which also replays the latest one to a late collector.
     */
    fun fetchOutletDeleteRequests () {
        viewModelScope.launch {
            _outletDeleteRequests.emit(RequestState.Loading)
            try {
                val response = apiService.fetchOutletDeleteRequests()
                _outletDeleteRequests.emit(response)
            }catch (e: Exception){
                _outletDeleteRequests.emit(RequestState.Error(e.message?:"Unknown Error"))
            }
        }
    }

    /**
     * Takes the same four ids as the add action, and its result comes back only through the
     * returned LiveData.
     */
    fun acceptOrRejectDeleteRequest (
        id: Int,
        lifecycleId: Int,
        siteId: Int,
        routeId: Int
    ): LiveData<RequestState<UploadResponse>> {

        return liveData {
            try {
                emit(RequestState.Loading)
                val apiResponse = apiService
                    .acceptOrRejectDeleteRequest(id, lifecycleId, siteId, routeId)

                emit(apiResponse)
            }
            catch (e: Exception) {
                // Report any failure of the request as an error state
                emit(RequestState.Error(e.message ?: "Unknown error"))
            }
        }
    }


}
