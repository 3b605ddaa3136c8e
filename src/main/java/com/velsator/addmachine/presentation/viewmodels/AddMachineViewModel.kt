/*
 * Backs a machine-registration screen: it loads a chain of location choices (business unit,
 * building, section, level, line) into state flows, pages machines matching those choices, and
 * posts register, remove and relocate actions whose outcomes go out as one-shot events. Each
 * level's fetch needs the ids chosen at the levels above it, so the screen calls them top-down.
 * The chosen filter set is kept as JSON in shared preferences under the current user's id, so it
 * survives process restarts. Every network call runs in viewModelScope, and any exception becomes
 * RequestState.Error instead of escaping.
 */
package com.velsator.addmachine.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.Gson
import com.velsator.addmachine.domain.network.ApiService
import com.velsator.addmachine.domain.response_model.BuildingResponse
import com.velsator.addmachine.domain.response_model.BusinessUnitResponse
import com.velsator.addmachine.domain.response_model.LevelResponse
import com.velsator.addmachine.domain.response_model.LineResponse
import com.velsator.addmachine.domain.response_model.MachinesResponse
import com.velsator.addmachine.domain.response_model.SectionResponse
import com.velsator.addmachine.presentation.model.SavedQuery
import com.velsator.core.domain.RequestState
import com.velsator.core.model.UploadResponse
import com.velsator.core.user
import com.velsator.core.utils.datastore.pref
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.core.utils.toJson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class AddMachineViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val apiService: ApiService,
) : ViewModel() {

    var selectedMachine = 0

    // Business Unit
    private val _businessUnits = MutableStateFlow<RequestState<BusinessUnitResponse>>(RequestState.Idle)
    /**
     * A StateFlow keeps only the latest value and starts at Idle, so a collector that subscribes
     * late still sees the most recent result, and each fetch overwrites the previous one.
     */
    val businessUnits: StateFlow<RequestState<BusinessUnitResponse>> = _businessUnits.asStateFlow()

    /**
     * The cached lists start empty and are never assigned inside this class; whatever holds the
     * ViewModel must fill them.
     */
    var cachedBusinessUnits: List<BusinessUnitResponse.BusinessUnit> = emptyList()
    var cachedLocations: List<BusinessUnitResponse.Locations> = emptyList()

    // Building
    private val _buildings = MutableStateFlow<RequestState<BuildingResponse>>(RequestState.Idle)
    val buildings: StateFlow<RequestState<BuildingResponse>> = _buildings.asStateFlow()
    var cachedBuildings: List<BuildingResponse.Building> = emptyList()

    // Section
    private val _sections = MutableStateFlow<RequestState<SectionResponse>>(RequestState.Idle)
    val sections: StateFlow<RequestState<SectionResponse>> = _sections.asStateFlow()
    var cachedSections: List<SectionResponse.Section> = emptyList()

    // Level
    private val _levels = MutableStateFlow<RequestState<LevelResponse>>(RequestState.Idle)
    val levels: StateFlow<RequestState<LevelResponse>> = _levels.asStateFlow()
    var cachedLevels: List<LevelResponse.Level> = emptyList()

    // Line
    private val _lines = MutableStateFlow<RequestState<LineResponse>>(RequestState.Idle)
    val lines: StateFlow<RequestState<LineResponse>> = _lines.asStateFlow()
    var cachedLines: List<LineResponse.Line> = emptyList()

    // Machine
    private val _machines = MutableSharedFlow<PagingData<MachinesResponse.Machine>>()
    val machines: SharedFlow<PagingData<MachinesResponse.Machine>> = _machines.asSharedFlow()
    var cachedMachines: List<MachinesResponse.Machine> = emptyList()

    // Upload Response
    private val _uploadResponse = MutableSharedFlow<RequestState<UploadResponse>>()
    /**
     * MutableSharedFlow() has no replay or buffer, so results reach only collectors active at emit
     * time. A screen that resubscribes, for example after rotation, will not see an earlier result
     * again.
     */
    val uploadResponse: SharedFlow<RequestState<UploadResponse>> = _uploadResponse.asSharedFlow()

    // Removed Machine
    private val _removedMachine = MutableSharedFlow<RequestState<UploadResponse>>()
    val removedMachine: SharedFlow<RequestState<UploadResponse>> = _removedMachine.asSharedFlow()

    private val _updateMachineLocation = MutableSharedFlow<RequestState<UploadResponse>>()
    val updateMachineLocation: SharedFlow<RequestState<UploadResponse>> =
        _updateMachineLocation.asSharedFlow()

    /**
     * The query is stored as JSON under the user's id, so each user on the device keeps a separate
     * selection. apply() writes to disk asynchronously.
     */
    fun setSelectedQuery(savedQuery: SavedQuery, from: String) {
        val json = savedQuery.toJson()
        val key = user.userId.toString()
        pref.editor.putString(key, json)
        pref.editor.apply()
    }

    /**
     * Falls back to the JSON of a default SavedQuery when nothing is stored, so a first-time user
     * gets a default object rather than a parse failure.
     */
    fun getSelectedQueryFlow(): SavedQuery {
        val key = user.userId.toString()
        val defaultQueryJson = SavedQuery().toJson()
        val jsonString = pref.preferences.getString(key, defaultQueryJson) as String
        return Gson().fromJson(jsonString, SavedQuery::class.java)
    }

    /**
     * clear() wipes every key in these preferences, not just this user's entry. The default query
     * is then written for the current user so later reads find a value.
     */
    fun reset() {
        val key = user.userId.toString()
        val defaultQueryJson = SavedQuery().toJson()
        pref.editor.clear()
        pref.editor.apply()
        pref.editor.putString(key, defaultQueryJson)
        pref.editor.apply()
    }

    /**
     * The call runs in viewModelScope, so it is cancelled when the ViewModel is cleared. An
     * exception with no message is reported as "Unknown Error".
     */
    fun fetchBusinessUnits() {
        viewModelScope.launch {
            try {
                _businessUnits.value = apiService.fetchBusinessUnit()
            } catch (e: Exception) {
                _businessUnits.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    // Fetch Building List
    fun fetchBuildingList(locationId: Int) {
        // Fetching buildings leaves the section, level and line flows unchanged, so stale child
        // lists stay visible until they are fetched again.
        viewModelScope.launch {
            try {
                _buildings.value = apiService.fetchBuilding(locationId)
            } catch (e: Exception) {
                _buildings.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    // Fetch Section List
    fun fetchSectionList(locationId: Int, buildingId: Int) {
        viewModelScope.launch {
            try {
                _sections.value = apiService.fetchSection(locationId, buildingId)
            } catch (e: Exception) {
                _sections.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    // Fetch Level List
    fun fetchLevelList(locationId: Int, buildingId: Int, sectionId: Int) {
        // If two calls overlap, whichever finishes last sets the value, whatever order the calls
        // started in.
        viewModelScope.launch {
            try {
                _levels.value = apiService.fetchLevel(locationId, buildingId, sectionId)
            } catch (e: Exception) {
                _levels.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    // Fetch Line List
    fun fetchLineList(locationId: Int, buildingId: Int, sectionId: Int, levelId: Int) {
        viewModelScope.launch {
            try {
                _lines.value = apiService.fetchLine(locationId, buildingId, sectionId, levelId)
            } catch (e: Exception) {
                _lines.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    // Fetch Machine List
    fun fetchMachineList(
        machineTypeId: Int,
        businessUnitId: Int,
        locationId: Int,
        buildingId: Int,
        sectionId: Int,
        levelId: Int,
        lineId: Int,
        searchKey: String,
    ) = kotlinx.coroutines.flow.flow {
        // Each call builds a new flow that forwards every PagingData from the API. cachedIn shares
        // loaded pages within viewModelScope, so callers should keep the returned flow rather than
        // calling this again on each recomposition.
        emitAll(
            apiService.fetchMachine(
                machineListType = machineTypeId,
                businessUnitId = businessUnitId,
                locationId = locationId,
                buildingId = buildingId,
                sectionId = sectionId,
                levelId = levelId,
                lineId = lineId,
                searchKey = searchKey
            )
        )
    }.cachedIn(viewModelScope)

    fun registerMachine(machineId: Int, qrData: String) {
        viewModelScope.launch {
            try {
                // The device location is read at the moment of registration. A null location makes
                // !! throw, and the catch below reports it as an Error. The pair's first value is
                // latitude and its second is longitude.
                val location = context.getCurrentLocationSuspend()!!
                loge("debugLocation: lat = ${location.first}, lon = ${location.second}")
                // emit suspends until every current collector has received the result; with no
                // collector, the result is dropped.
                _uploadResponse.emit(
                    apiService.postMachineToAdd(
                        machineId,
                        qrData,
                        lat = location.first,
                        lng = location.second
                    )
                )
            } catch (e: Exception) {
                _uploadResponse.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    fun removeMachine(machineId: Int) {
        viewModelScope.launch {
            try {
                // The API's RequestState is passed through unchanged, so its own success or error
                // reaches the collector as it is.
                val state = apiService.postRemoveMachine(machineId)
                _removedMachine.emit(state)
            } catch (e: Exception) {
                _removedMachine.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * Unlike registerMachine, this method uses the coordinates the caller passes in and does not
     * read the device location.
     */
    fun updateMachineLocation(machineId: Int, lat: Double, lon: Double) {
        viewModelScope.launch {
            try {
                loge("debugLocation: lat = $lat, lon = $lon")
                val state = apiService.updateMachineLocation(machineId, lat, lon)
                _updateMachineLocation.emit(state)
            } catch (e: Exception) {
                _updateMachineLocation.emit(RequestState.Error(e.message ?: "Unknown Error"))
            }
        }
    }

}
