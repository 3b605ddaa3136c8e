/*
 * Loads order-related lists and publishes each one through its own state flow, moving from Idle to
 * Loading and then to Success or Error. Sub-depots and sales groups come straight from the API
 * service. Outlets for a route are read offline, de-duplicated, mapped to presentation models,
 * filtered by a search query and, when a location is known, sorted nearest first. Each call
 * launches in viewModelScope and overwrites its flow, so observers see the last value written.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.loge
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.SalesGroup
import com.velsator.order.presentation.models.SubDepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.util.Locale

class OrderViewModel(
    private val context: Context,
    private val apiService: ApiService,
) : ViewModel() {

    // Flag indicating if outlets are currently being shown route-wise.
    private var isShowingRouteWiseOutlets: Boolean = false


    /**
     * Each flow starts Idle and is written only by the fetch methods. An exception becomes Error
     * with its message, or "Unknown Error" when the message is null.
     */
    private val _outlets = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Idle)
    private val _subDepoData = MutableStateFlow<RequestState<List<SubDepo>>>(RequestState.Idle)
    private val _salesGroupData = MutableStateFlow<RequestState<List<SalesGroup>>>(RequestState.Idle)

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
                val orderRouteData = getOrderRouteData()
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
            phone = this.mobileNo,
            geoLat = this.geoLat,
            geoLon = this.geoLon,
            owner = this.ownerName,
            category = this.outletCategory,
            status = this.status,
            vc = this.vc,
            refrigerator = this.refrigerator,
           coffee = this.coffee
        )
    }
}
