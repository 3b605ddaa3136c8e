/*
 * Each fetch method launches a coroutine in viewModelScope, emits Loading on its own SharedFlow,
 * then emits either the RequestState returned by its use case or an Error built from a thrown
 * exception. The UI collects aroundUsers, coworkStatus, coWorkRequestList and
 * coWorkApproveOrReject. All but coWorkRequestList keep no replay, so a value emitted while
 * nothing is collecting is dropped, and their collectors must subscribe before the matching fetch
 * is called. coWorkRequestList replays its latest state to a collector that starts later.
 * The remaining methods hand off to the order navigator, the call helper and the location manager,
 * and read or write the shared user object.
 */
package com.ralrorex.viewmodel

import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrorex.di.useCases.CoWorkRequestListUseCase
import com.ralrorex.di.useCases.CoWorkStatusApproveOrRejectUseCase
import com.ralrorex.di.useCases.GetSrCoworkStatus
import com.ralrorex.di.useCases.GetUserUseCase
import com.ralrorex.models.AroundUserResponse
import com.ralrorex.models.CoWorkRequestListResponse
import com.ralrorex.models.CoWorkStatusResponse
import com.velsator.core.user
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.shared.db.ShareLocationManager
import com.velsator.core.shared.navigator.OrderNavigator
import com.velsator.core.utils.loge
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CoWorkHomeViewModel @Inject constructor(
    private val getUserUseCase: GetUserUseCase,
    private val getSrCoWorkStatusUseCase: GetSrCoworkStatus,
    private val getCoWorkRequestListUseCase: CoWorkRequestListUseCase,
    private val coWorkStatusApproveOrRejectUseCase: CoWorkStatusApproveOrRejectUseCase,
    private val orderNavigator: OrderNavigator,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    // Inject the ShareLocationManager instance
    @Inject
    lateinit var shareLocationManager: ShareLocationManager
    /**
     * Each private MutableSharedFlow is written only inside this class, and the public flow beside
     * it is its read-only view.
     */
    private val _aroundUsers = MutableSharedFlow<RequestState<AroundUserResponse>>()
    val aroundUsers = _aroundUsers.asSharedFlow()

    private val _coworStatus = MutableSharedFlow<RequestState<CoWorkStatusResponse>>()
    val coworkStatus = _coworStatus.asSharedFlow()

    private val _coWorkApproveOrReject = MutableSharedFlow<RequestState<UploadResponse>>()
    var coWorkApproveOrReject: SharedFlow<RequestState<UploadResponse>> = _coWorkApproveOrReject.asSharedFlow()

    private val _coWorkRequestList = MutableSharedFlow<RequestState<CoWorkRequestListResponse>>(replay = 1)
    val coWorkRequestList = _coWorkRequestList.asSharedFlow()

    /**
     * Starts as a default-constructed Data and keeps that value until a caller assigns the SR
     * chosen on screen.
     */
    var selectedSr: AroundUserResponse.Data = AroundUserResponse.Data()

    /**
     * Copied once when the view model is built, so later changes to user.roleId do not show up
     * here unless this property is reassigned.
     */
    var roleId = user.roleId

    fun setSrId(srId: Int) {
        // Writes to the shared user object rather than to view model state, so every other reader
        // of user.srId sees the new value.
        user.srId = srId
    }

    fun navigateToOrder(
        context: Context,
        srId: Int,
        orderType: Int,
        moduleType: Int,
    ) {
        orderNavigator.startOrderFlow(context, srId, orderType, moduleType)
    }

    fun fetchRequestList() {
        viewModelScope.launch {
            // Loading always comes before the outcome. A use case that returns its own Error
            // passes it through unchanged, and only a thrown exception reaches the catch block.
            _coWorkRequestList.emit(RequestState.Loading)
            try {
                val result = getCoWorkRequestListUseCase()
                _coWorkRequestList.emit(result)
            } catch (e: Exception) {
                // A thrown exception with a null message still produces an Error, using the fixed
                // "Unknown Error" text.
                _coWorkRequestList.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun approveOrRejectCoworkRequest(lineId: Int, lfclId: Int) {
        viewModelScope.launch {
            // Follows the same Loading-then-outcome order; the line and lfcl ids go straight to
            // the use case.
            _coWorkApproveOrReject.emit(RequestState.Loading)
            try {
                val result = coWorkStatusApproveOrRejectUseCase(lineId, lfclId)
                _coWorkApproveOrReject.emit(result)
            } catch (e: Exception) {
                _coWorkApproveOrReject.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchUsers(
        lat: Double,
        lon: Double,
        roleId: Int? = 0,
        districtCode: String = "0",
        thanaCode: String = "0",
        wardCode: String = "0",
        searchQuery: String = "",
        from: String = "initUser",
    ) {
        // Results reach aroundUsers in the same Loading, result or Error order as the other
        // fetches.
        viewModelScope.launch {
            _aroundUsers.emit(RequestState.Loading)
            try {
                val result = getUserUseCase(lat, lon,"")
                _aroundUsers.emit(result)
            } catch (e: Exception) {
                _aroundUsers.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun fetchCoWorkStatus(srId: Int, retry: Int = 0) {
        viewModelScope.launch {
            _coworStatus.emit(RequestState.Loading)
            try {
                // The retry value, 0 by default, goes to the use case unchanged together with
                // srId.
                val result = getSrCoWorkStatusUseCase(srId, retry)
                _coworStatus.emit(result)
            } catch (e: Exception) {
                _coworStatus.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun makePhoneCallOrWhatsappCall(context: Context, number: String) {
        // The country id is taken from the shared user at call time and passed to the helper with
        // the number.
        makePhoneCallOrWhatsApp(context, number, user.countryId)
    }

    /**
     * Handles saving the current user's location through the ShareLocationManager.
     *
     * @param location The latest Location object.
     * @param geoAddress The address resolved for the location.
     */
    fun saveLocation(location: Location, geoAddress: String) {
        loge("saveLocation started: $geoAddress", "UPDATE_LOCATION")
        // shareLocationManager is a lateinit field set by injection, so calling this before
        // injection throws UninitializedPropertyAccessException.
        shareLocationManager.saveLocation(location, geoAddress)
    }
}
