/*
 * Presents offline outlet data and per-thana download status to the UI by delegating thana
 * bookkeeping to ThanaStatusManager, role checks to UserRoleValidator and outlet queries to
 * OfflineOutletRepository. Outlet results go into one RequestState flow shared by the full-list
 * and nearby loaders. Each loader sets Loading, then either Success with mapped presentation
 * models or Error with the exception message. Thana status is polled through a cold flow that the
 * caller collects, and adding a thana reloads outlets only while offline mode is flagged.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.roomDb.repository.OfflineOutletRepository
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.ThanaStatusInfo
import com.velsator.order.presentation.models.toPresentationModel
import com.velsator.order.utils.ThanaStatusManager
import com.velsator.order.utils.UserRoleValidator
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class OrderViewModel(
    private val offlineOutletRepo: OfflineOutletRepository,
    private val thanaStatusManager: ThanaStatusManager,
    private val userRoleValidator: UserRoleValidator
) : ViewModel() {

    /**
     * Both loaders write here, so whichever coroutine finishes last decides the list shown.
     */
    private val _outlets = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Idle)
    private val _routeApproval = MutableStateFlow<RequestState<String>>(RequestState.Idle)
    /**
     * Read only by addThanaToOfflineMode to decide whether a new thana triggers a reload.
     */
    private val _isOfflineMode = MutableStateFlow(false)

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
}
