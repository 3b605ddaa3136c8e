/*
 * Backs an order screen by turning raw visit-status codes into display labels, building a
 * de-duplicated details menu, fetching the device location and signalling tab changes. The saved
 * outlet comes from a repository stream: loadSavedOutletData must be called to start feeding
 * savedOutlet, and saveOutlet replaces whatever the repository held before. A selected outlet can
 * also be stored as JSON under one preference key and read back with Gson.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.velsator.core.getUser
import com.velsator.core.roomDb.repository.SavedOutletRepository
import com.velsator.core.shared.navigator.OrderRouteData
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.isNotNull
import com.velsator.core.utils.makePhoneCallOrWhatsApp
import com.velsator.core.utils.toJson
import com.velsator.core.utils.datastore.getPref
import com.velsator.order.presentation.models.OrderMenu
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.toOutlet
import com.velsator.order.presentation.models.toOutletEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class OrderViewModel(
    private val context: Context,
    private val orderRouteData: OrderRouteData,
    private val savedOutletRepo: SavedOutletRepository
) : ViewModel() {

    /**
     * Starts as an empty Outlet() and falls back to one whenever the repository emits null, so
     * collectors never see null.
     */
    private val _savedOutlet = MutableStateFlow(Outlet())

    val savedOutlet: StateFlow<Outlet> = _savedOutlet.asStateFlow()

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
                    isAvailable = it.isMandatoryInt() == 1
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
        val outlet = gson.fromJson(json, Outlet::class.java)
        return outlet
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
            setLatitude(location?.first)
            setLongitude(location?.second)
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

}
