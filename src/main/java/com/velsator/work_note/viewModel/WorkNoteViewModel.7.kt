/*
 * Holds the screen state for a work note flow and keeps it in flows. It covers user extra info,
 * machine availability looked up by QR code and location, and note solution details, all fetched
 * through ApiService and wrapped in RequestState. It also tracks asset progress: before and after
 * image maps are saved to the shared store and reloaded under the selected outlet's id, and
 * answers and asset lines are counted. The image maps and the outlet are plain mutable fields
 * shared by these methods, so the outlet must be set before any store key is built from it.
 */
package com.velsator.work_note.viewModel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.model.Outlet
import com.velsator.core.model.UploadResponse
import com.velsator.core.utils.getCurrentLocationSuspend
import com.velsator.core.utils.loge
import com.velsator.core.utils.orZero
import com.velsator.core.utils.datastore.store
import com.velsator.work_note.common.network.ApiService
import com.velsator.work_note.model.AssetAnswer
import com.velsator.work_note.model.AssetLine
import com.velsator.work_note.model.AssetResponse
import com.velsator.work_note.model.MachineAvailabilityResponse
import com.velsator.work_note.model.UserResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WorkNoteViewModel(
    private val context: Context,
    private val apiService: ApiService
) : ViewModel() {
    /**
     * A SharedFlow with no initial value, so values emitted before any collector subscribes are
     * not held for later; each check emits Loading, then the response or an Error.
     */
    private val _machineAvailability = MutableSharedFlow<RequestState<MachineAvailabilityResponse>>()
    /**
     * Starts as Idle and keeps only the latest result; the call sets no Loading state, so Idle
     * changes straight to the API's RequestState or an Error.
     */
    private val _userExtraInfo = MutableStateFlow<RequestState<UserResponse>>(RequestState.Idle)

    fun fetchUserExtraInfo() {
        viewModelScope.launch {
            try {
                _userExtraInfo.value = apiService.getUserExtraData()
            } catch (e: Exception) {
                _userExtraInfo.value = RequestState.Error(errorMessage = e.message ?: "Unknown Error")
            }
        }
    }

    private val _assetInfo = MutableStateFlow<RequestState<AssetResponse>>(RequestState.Idle)
    private val _submitAsset = MutableStateFlow<RequestState<UploadResponse>>(RequestState.Idle)
    private val _submitAssetAnswer = MutableStateFlow<RequestState<UploadResponse>>(RequestState.Idle)
    /**
     * Holds the count that getLineIdFromAssetLine returned when stored images were last reloaded.
     */
    private val _lineIdsFromAssetLine = MutableStateFlow<Int>(0)
    private val _assetLine = MutableStateFlow<List<AssetLine>>(emptyList())

    /**
     * Each reset runs in its own coroutine, so the flows may still hold old values when this
     * function returns.
     */
    fun clearAssetInfo() {
        viewModelScope.launch { _assetInfo.emit(RequestState.Idle) }
        viewModelScope.launch { _submitAsset.emit(RequestState.Idle) }
        viewModelScope.launch { _submitAssetAnswer.value = RequestState.Idle }
    }

    fun saveAssetBeforeAfterImage(key: String) {
        key.loge("key1597 saving")
        // Both maps are saved together as one Pair under the given key, which is what
        // getAssetBeforeAfterImage reads back.
        store.save(key, Pair(beforeImageMap, afterImageMap))
    }

    fun getAssetBeforeAfterImage(key: String) {
        viewModelScope.launch {
            // collectLatest runs again for each value the store emits under this key, so later
            // saves also refill the maps.
            store.read1<Pair<MutableMap<String, String>, MutableMap<String, String>>>(key)
                .collectLatest { data ->
                    if (data != null && key == selectedOutlet.outletId.toString()) {
// Safe access using let and null checks
                        data.first?.let { beforeMap ->
                            beforeImageMap.clear()
                            // The existing map objects are cleared and refilled, not replaced, so
                            // code holding these maps sees the loaded entries.
                            beforeMap.forEach { (key, value) ->
                                beforeImageMap[key] = value
                            }
                        }
                        data.second?.let { afterMap ->
                            afterImageMap.clear()
                            afterMap.forEach { (key, value) ->
                                afterImageMap[key] = value
                            }
                        }
                        viewModelScope.launch {
                            key.loge("key1597 getting")
                            // The count comes from _assetLine, not from the reloaded maps, so it
                            // changes only if the asset lines carry images.
                            getLineIdFromAssetLine().let {
                                _lineIdsFromAssetLine.value = it
                            }
                        }
                    } else {
                        "data is null".loge()
                    }
                }
        }
    }

    // Number of asset lines that have both a before and an after image
    fun getLineIdFromAssetLine(): Int {
        // For example, three lines where two have both images give 2.
        if (_assetLine.value.isEmpty()) return 0;
        var count = 0
        _assetLine.value.forEach { assetLine ->
            if (assetLine.afterImage.isNotEmpty() && assetLine.beforeImage.isNotEmpty()) {
                count++
            }
        }
        return count
    }

    // Number of distinct asset lines that have at least one selected option
    fun getLineIdFromAssetAnswer(): Int {
        if (answerMap.isEmpty()) return 0;
        val answer =
            answerMap.values.filter { answer -> answer.selectedOptions.any { data -> data.isSelect == 1 } }
        return answer.map { it.assetLineId }.distinct().count()
    }

    /**
     * Keyed by Int, while the image maps use String keys and values.
     */
    private var answerMap = mutableMapOf<Int, AssetAnswer>()
    private var beforeImageMap = mutableMapOf<String, String>()
    private var afterImageMap = mutableMapOf<String, String>()
    /**
     * Must be assigned before getAssetBeforeAfterImage or clearAssetData run, or reading it
     * throws.
     */
    private lateinit var selectedOutlet: Outlet

    suspend fun clearAssetData() {
        selectedOutlet.outletId.toString().loge("key1597 deleting")
        // The stored entry is removed before the in-memory maps are cleared, so nothing loaded
        // afterwards can bring back the old images.
        store.clearKeyValue(selectedOutlet.outletId.toString())
        answerMap.clear()
        beforeImageMap.clear()
        afterImageMap.clear()
    }

    fun checkMachineAvailability(qrCode: String) {
        viewModelScope.launch {
            _machineAvailability.emit(RequestState.Loading)
            try {
                // When there is no location, both coordinates go through orZero instead of failing
                // on access.
                val location = getCurrentLocationSuspend(context)
                val response = apiService.checkMachineAvailability(
                    qrCode,
                    location?.first.orZero(),
                    location?.second.orZero()
                )
                _machineAvailability.emit(response)
            } catch (e: Exception) {
                _machineAvailability.emit(RequestState.Error(errorMessage = e.message ?: "Unknown Error"))
            }
        }
    }

    /**
     * Follows the same Loading-then-result pattern as machine availability, so collectors get both
     * states for each fetch.
     */
    private val _noteSolutionDetails = MutableSharedFlow<RequestState<NoteDto>>()

    fun fetchNoteSolutionDetails(noteId: Int) {
        viewModelScope.launch {
            _noteSolutionDetails.emit(RequestState.Loading)
            try {
                _noteSolutionDetails.emit(apiService.getNoteSolutionDetails(noteId))
            } catch (e: Exception) {
                _noteSolutionDetails.emit(RequestState.Error(errorMessage = e.message ?: "Unknown Error"))
            }
        }
    }
}
