/*
 * Loads outlet lists for the order screen in three ways: by route, by distance from the device's
 * current location, or by distance within a thana. Each load is published through a single state
 * flow. Each fetch first records, in a field and in a stored preference, whether the list is
 * route-wise, then sets the flow to Loading and calls the API in viewModelScope. It then stamps
 * every returned outlet with its local visit status and caches the list. The location-based
 * fetches also keep the coordinates they used in latitude and longitude. Every fetch overwrites
 * the shared cache, flag and flow, so the last one to finish decides what is held.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.utils.loge
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.Outlet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class OrderViewModel(private val context: Context, private val apiService: ApiService) : ViewModel() {

    /**
     * Starts as Loading, so a loading state is held before any fetch has run.
     */
    private val _outlets = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Loading)


    /**
     * Set by the location-based fetches to the coordinates last read for the API call, and null
     * until one of them reads a location.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Holds the data of the last successful fetch of any kind, and each new success replaces it
     * whole.
     */
    private var cachedOutlets: List<Outlet>? = null
    private var isShowingRouteWiseOutlets = false
    fun fetchAllOutlet(routeId: Int, ouId: Int, selectedGroupId: Int, searchQuery: String) {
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
                // Unlike the location-based fetches, this publishes any result, including one that
                // is not Success.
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
                    _outlets.value = result
                }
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
                }
            } catch (e: Exception) {
                e.localizedMessage?.toString()?.loge("fetchThanaWiseOutlets description ")
                _outlets.value =
                    RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }
}
