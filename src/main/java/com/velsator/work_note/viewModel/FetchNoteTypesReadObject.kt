/*
 * Loads the note payload saved under key, turns it into a NoteDto with the store's Gson, and sets
 * _data to Success or to an offline Error.
 */
package com.velsator.work_note.viewModel

import com.velsator.core.domain.RequestState
import com.velsator.core.model.NoteDto
import com.velsator.core.utils.datastore.DataStore
import com.velsator.core.utils.isJson
import com.velsator.core.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun readNoteTypesObject(dataStore: DataStore, key: String, viewModel: WorkNoteViewModel) {
    val json = dataStore.repo.readString(key)
    "DataStore readObject $json".log()
    // The write to _data runs under Dispatchers.Main, so the read above can run on any dispatcher.
    if (json.isJson()) dataStore.gson.fromJson(json, NoteDto::class.java)
        .also { data ->
            withContext(Dispatchers.Main) {
                viewModel._data.value = if (data != null) RequestState.Success(data)
                else RequestState.Error("No data found in offline mode")
            }
        }
    else withContext(Dispatchers.Main) { viewModel._data.value = RequestState.Error("No data found in offline mode") }
}
