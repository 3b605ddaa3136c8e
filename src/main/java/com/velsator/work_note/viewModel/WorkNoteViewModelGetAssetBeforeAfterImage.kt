/*
 * Loads a stored JSON pair of before and after image maps for a key and replaces the contents of
 * the view model's beforeImageMap and afterImageMap with it, inside viewModelScope.
 */
package com.velsator.work_note.viewModel

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.velsator.core.utils.loge
import com.velsator.core.utils.datastore.store
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
fun WorkNoteViewModel.getAssetBeforeAfterImage(key : String) {
    viewModelScope.launch {
        // Read the stored JSON from DataStore; empty maps when the key is missing or unreadable
        val beforeAfterImageMap = try {
            val imagesMapString = store.repo.readString(key)
            if (imagesMapString != null) {
                // Pair::class.java carries no type arguments, so first and second are cast to
                // string maps unchecked below.
                Gson().fromJson(imagesMapString, Pair::class.java)
            } else {
                Pair(mutableMapOf<String, String>(), mutableMapOf<String, String>())
            }
        } catch (e: Exception) {
            loge("DataStore Error reading key '$key': ${e.message}")
            Pair(mutableMapOf<String, String>(), mutableMapOf<String, String>())
        }

        // Clearing first drops entries left from an earlier key that the new maps lack.
        beforeImageMap.clear()
        beforeImageMap.putAll(beforeAfterImageMap.first as Map<String, String>)
        afterImageMap.clear()
        afterImageMap.putAll(beforeAfterImageMap.second as Map<String, String>)
    }
}
