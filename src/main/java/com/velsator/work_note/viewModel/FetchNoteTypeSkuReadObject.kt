/*
 * Reads a cached string under key, parses it into a NoteDto and posts Success or an offline Error
 * to the view model's _data on the main thread.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.utils.datastore.DataStore
import com.velsator.core.utils.isJson
import com.velsator.core.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun readNoteTypeSkuObject(dataStore: DataStore, key: String, viewModel: WorkNoteViewModel) {
    val json = dataStore.repo.readString(key)
    "DataStore readObject $json".log()
    // Only strings passing isJson are parsed; a null parse result still becomes the Error state.
    if (json.isJson()) dataStore.gson.fromJson(json, NoteDto::class.java)
        .also { data ->
            withContext(Dispatchers.Main) {
                viewModel._data.value = if (data != null) RequestState.Success(data)
                else RequestState.Error("No data found in offline mode")
            }
        }
    else withContext(Dispatchers.Main) { viewModel._data.value = RequestState.Error("No data found in offline mode") }
}
