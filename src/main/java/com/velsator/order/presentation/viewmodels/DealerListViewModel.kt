/*
 * Keeps the dealer list state for a screen and records a check-in for the chosen dealer.
 * fetchDealers posts Loading and then the API's RequestState into dealers, which the UI observes.
 * The caller sets selectedDealer before calling checkIn, which reads the device location and saves
 * a DealerCheckInOut as JSON in preferences.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.model.DealerCheckInOut
import com.velsator.core.utils.datastore.pref
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.core.utils.toDateServer
import com.velsator.order.data.source.ApiService
import com.velsator.order.presentation.models.DealerListBySr
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class DealerListViewModel @Inject constructor(
    private val api: ApiService
) : ViewModel() {

    private val _dealers = MutableLiveData<RequestState<DealerListBySr>>(RequestState.Idle)
    val dealers: LiveData<RequestState<DealerListBySr>> = _dealers

    /**
     * Starts as an empty Dealer; checkIn uses its dlrmId as it stands, so a dealer should be
     * picked first.
     */
    var selectedDealer: DealerListBySr.Dealer = DealerListBySr.Dealer()

    fun fetchDealers() {
        viewModelScope.launch {
            // Observers see Loading while the suspending API call runs.
            _dealers.postValue(RequestState.Loading)
            val resp = api.fetchDealerListBySr()
            _dealers.postValue(resp)
        }
    }

    fun checkIn(context: Context) {
        viewModelScope.launch {
            val currentLoc = context.getCurrentLocationSuspend()
            // If no location is returned, both coordinates fall back to 0.0.
            val checkInOut = DealerCheckInOut(
                selectedDealer.dlrmId,
                System.currentTimeMillis().toDateServer(),
                "",
                currentLoc?.first?.toDouble() ?: 0.0,
                currentLoc?.second?.toDouble() ?: 0.0
            )
            val prefs = pref
            // A later check-in whose timestamp formats to the same string replaces the earlier
            // entry.
            val key = "dealer_check_in${System.currentTimeMillis().toDateServer()}"
            // Stored as JSON under a date-based key
            val json = Gson().toJson(checkInOut)
            json.loge("navDebug_prefSaveObject")
            prefs.editor.putString(key, json)
            prefs.editor.apply()
        }
    }
}
