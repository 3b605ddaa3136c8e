/*
 * Holds the state for a work-note screen. It fetches note types and distributions through
 * ApiService into StateFlows of RequestState, exposes paged outlet lists, and tracks the user's
 * chosen answers, asset answers and asset lines. Each fetch first sets Loading and then replaces
 * it with the service result or an Error. Note data fetched online is saved to a local store under
 * a key so it can be read back when offline. Answer lists are rebuilt as new lists on every change
 * rather than edited in place. Selected answers start as null, so a list must be assigned before
 * the null-propagating add and remove methods have any effect.
 */
package com.velsator.work_note.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.model.Outlet
import com.velsator.core.utils.datastore.getStore
import com.velsator.core.utils.isConnectedToInternet
import com.velsator.work_note.common.network.ApiService
import com.velsator.work_note.model.Answer
import com.velsator.work_note.model.AssetAnswer
import com.velsator.work_note.model.AssetLine
import com.velsator.work_note.model.Distribution
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WorkNoteViewModel @Inject constructor(
    private val apiService: ApiService
) : ViewModel() {

    private var shouldShowAmountBox: Int = 0

    fun setShouldShowAmountBox(shouldShowAmountBox: Int) {
        this.shouldShowAmountBox = shouldShowAmountBox
    }

    /**
     * Both note fetch methods write here, so whichever finishes last decides what data shows.
     */
    private val _data: MutableStateFlow<RequestState<NoteDto>> = MutableStateFlow(RequestState.Idle)
    val data: StateFlow<RequestState<NoteDto>> = _data.asStateFlow()

    private val _distributions: MutableStateFlow<RequestState<Distribution>> = MutableStateFlow(RequestState.Idle)
    val distributions: StateFlow<RequestState<Distribution>> = _distributions.asStateFlow()

    /**
     * Created with no value, so it holds null until a list is assigned, for example by
     * clearSelectedAnswers.
     */
    private val _selectedAnswers: MutableLiveData<List<Answer>?> = MutableLiveData<List<Answer>?>()
    val selectedAnswers: LiveData<List<Answer>?> get() = _selectedAnswers

    private val _selectedAssetAnswer: MutableStateFlow<List<AssetAnswer>> = MutableStateFlow(emptyList())
    val selectedAssetAnswer: StateFlow<List<AssetAnswer>> = _selectedAssetAnswer.asStateFlow()

    private val _assetLine: MutableStateFlow<List<AssetLine>> = MutableStateFlow(emptyList())
    val assetLine: StateFlow<List<AssetLine>> = _assetLine.asStateFlow()

    /**
     * Sets the quantity on every answer whose answerId matches. If nothing matches, the result is
     * an equal copy; if the list is null, it becomes an empty list. For example, with answers 3
     * and 5, calling with (5, 2) gives a new list where only answer 5 has quantity 2.
     */
    fun updateSelectedAnswer(checkBoxid: Int, amount: Int) {
        val currentAnswers = _selectedAnswers.value.orEmpty().map { answer ->
            if (answer.answerId == checkBoxid) {
                answer.copy(quantity = amount)
            } else {
                answer
            }
        }

        _selectedAnswers.value = currentAnswers.toMutableList()
    }

    /**
     * Uses the same id-matching pass, storing the image value and its local file path on the
     * matching answer.
     */
    fun updateSelectedAnswer(checkBoxId: Int, image: String, absolutePath: String) {
        val currentAnswers = _selectedAnswers.value.orEmpty().map { answer ->
            if (answer.answerId == checkBoxId) {
                answer.copy(imageUrl = image, imagePath = absolutePath)
            } else {
                answer
            }
        }

        _selectedAnswers.value = currentAnswers.toMutableList()
    }

    fun fetchNoteTypes() {
        viewModelScope.launch {
            _data.value = RequestState.Loading
            try {
                // When offline, reads the copy stored under "note_data" and returns without
                // calling the service. A read that throws becomes an Error state.
                if (!isConnectedToInternet()) {
                    // Offline: fall back to the cached note data
                    val store = getStore()
                    try {
                        store.readObject<NoteDto>("note_data") { cached ->
                            _data.value = RequestState.Success(cached)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _data.value = RequestState.Error("No data found in offline mode")
                    }
                    return@launch
                }
                // On the online path, the service result replaces Loading whatever its state. Only
                // a Success is saved, so a failed call leaves the earlier stored copy in place.
                val data = apiService.getNoteTypes()
                _data.value = data
                if(data is RequestState.Success) getStore().saveObject("note_data", data.data)
            } catch (e: Exception) {
                // Any exception, including one from saving to the store, ends in Error with its
                // message or a fixed fallback text.
                _data.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Follows the same offline-read and online-save steps as fetchNoteTypes, but uses the
     * "note_sku_data" key and writes into the same data flow.
     */
    fun fetchNoteTypeSKU() {
        viewModelScope.launch {
            _data.value = RequestState.Loading
            try {
                if (!isConnectedToInternet()) {
                    // Offline: fall back to the cached SKU note data
                    val store = getStore()
                    try {
                        store.readObject<NoteDto>("note_sku_data") { cached ->
                            _data.value = RequestState.Success(cached)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        _data.value = RequestState.Error("No data found in offline mode")
                    }
                    return@launch
                }
                val data = apiService.getNoteTypes()
                _data.value = data
                if(data is RequestState.Success) getStore().saveObject("note_sku_data", data.data)
            } catch (e: Exception) {
                _data.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Has no offline fallback: only the service result or an exception message replaces Loading.
     */
    fun fetchDistributions(searchQuery: String = "", latitude: Double, longitude: Double) {
        viewModelScope.launch {
            _distributions.value = RequestState.Loading
            try {
                val data = apiService.getDistributions(searchQuery,latitude,longitude)
                _distributions.value = data
            } catch (e: Exception) {
                _distributions.value = RequestState.Error(e.message ?: "Unknown Error")
            }
        }
    }

    /**
     * Wraps the service's paging flow and caches its pages in viewModelScope, so they survive
     * re-collection while the ViewModel lives. Each call builds a new cached flow.
     */
    fun getOutletsPaged(
        radius : Int = 500,
        searchText : String? = null
    ): Flow<PagingData<Outlet>> = flow {
        emitAll(apiService.getOutletsPaged(radius, searchText))
    }.cachedIn(viewModelScope)

    /**
     * Passes location and filters straight to the service; radius defaults to null here, unlike
     * the 500 used above.
     */
    fun fetchOutlets(
        latitude: Double,
        longitude: Double,
        radius: Int? = null,
        searchText: String? = null
    ): Flow<PagingData<Outlet>> = apiService.getOutlets(latitude, longitude, radius, searchText)
        .cachedIn(viewModelScope)



    /**
     * Removes every answer the filter accepts, then appends the new one. postValue delivers the
     * result later, so a read right after this call may still see the old list.
     */
    fun addSelectedAnswer(answer: Answer, filter: (Answer) -> Boolean) {
        _selectedAnswers.postValue(_selectedAnswers.value?.filter {
            filter(it).not()
        }?.toMutableList()?.apply {
            add(answer)
        })
    }

    /**
     * Keeps at most one answer per questionId, replacing the old one and moving it to the end. For
     * example, [q1:a, q2:b] plus q2:c gives [q1:a, q2:c].
     */
    fun addSelectedAnswer(answer: Answer) {
        _selectedAnswers.value =
            _selectedAnswers.value?.filter { it.questionId != answer.questionId }?.toMutableList()
                ?.apply {
                    add(answer)
                }
    }

    /**
     * The filter already drops every answer with this questionId, so the removed result holds none
     * of them.
     */
    fun removeSelectedAnswer(answer: Answer) {
        _selectedAnswers.value =
            _selectedAnswers.value?.filter { it.questionId != answer.questionId }?.toMutableList()
                ?.apply {
                    remove(answer)
                }
    }

    /**
     * Applies the same filter-then-append rule as the LiveData version, with update applying the
     * change atomically.
     */
    fun addSelectedAssetAnswer(answer: AssetAnswer, filter: (AssetAnswer) -> Boolean) {
        _selectedAssetAnswer.update { oldList ->
            val newList = oldList.filterNot { filter(it) }.toMutableList()
            newList.add(answer)
            newList
        }
    }


    /**
     * Keeps one asset answer per questionId; a repeat replaces the old entry and moves to the end.
     */
    fun addSelectedAssetAnswer(answer: AssetAnswer) {
        _selectedAssetAnswer.update { oldList ->
            oldList.filterNot { it.questionId == answer.questionId }
                .toMutableList()
                .apply {
                    add(answer)
                }
        }
    }

    /**
     * Drops all asset answers with this questionId and leaves the list unchanged when none match.
     */
    fun removeSelectedAssetAnswer(answer: AssetAnswer) {
        _selectedAssetAnswer.update { oldList ->
            oldList.filterNot { it.questionId == answer.questionId }
                .toMutableList()
        }
    }

    fun clearSelectedAssetAnswer() {
        _selectedAssetAnswer.update {
            ArrayList()
        }
    }

    /**
     * Assigning an empty list here is also what lets the null-propagating add methods start
     * working.
     */
    fun clearSelectedAnswers() {
        _selectedAnswers.value = ArrayList()
    }

    /**
     * Upserts by assetLineId: any line with the same id is removed, and the new one is appended at
     * the end.
     */
    fun addAssetLine(assetLine: AssetLine) {
        _assetLine.update { oldList ->
            oldList.filterNot { it.assetLineId == assetLine.assetLineId }
                .toMutableList()
                .apply {
                    add(assetLine)
                }
        }
    }

}
