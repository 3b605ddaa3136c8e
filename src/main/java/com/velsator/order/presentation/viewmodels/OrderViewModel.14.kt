/*
 * A view model that holds a list of outlets as a request state and an offline flag, and keeps the
 * chosen thana ids and the time they were chosen in preferences. The selection is saved as a JSON
 * array plus a timestamp and parsed back on read. A selection counts as stored only when both are
 * present. Loading gathers each thana's outlets, sets their visit status, then publishes Success
 * or Error. Synchronizing picks a branch from the offline flag and the stored selection, then
 * records a last-sync time.
 */
package com.velsator.order.presentation.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.velsator.core.domain.RequestState
import com.velsator.core.roomDb.repository.OfflineOutletRepository
import com.velsator.core.utils.datastore.getPref
import com.velsator.core.utils.loge
import com.velsator.order.presentation.models.Outlet
import com.velsator.order.presentation.models.toPresentationModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first

class OrderViewModel(
    private val context: Context,
    private val offlineOutletRepo: OfflineOutletRepository
) : ViewModel() {

    /**
     * Starts as Loading, so observers see loading until a load publishes Success or Error.
     */
    private val _outlets = MutableStateFlow<RequestState<List<Outlet>>>(RequestState.Loading)

    /**
     * Defaults to offline, so synchronizing takes the offline branch while this stays true.
     */
    private val _isOfflineMode = MutableStateFlow(true)

    // Loads the stored outlets of the given thanas and publishes them with their visit status
    private suspend fun loadOfflineDataForSelectedThanas(selectedThanas: List<String>) {
        try {
            val allOutlets = mutableListOf<Outlet>()

            for (thanaId in selectedThanas) {
                // first() takes only the current emission of each thana's flow, so the result is a
                // one-time snapshot. A thana id listed twice adds its outlets twice.
                val outletsForThana = offlineOutletRepo.getOutletsByThanaId(thanaId).first()
                val presentationOutlets = outletsForThana.map { it.toPresentationModel() }
                allOutlets.addAll(presentationOutlets)
            }

            // Apply visit status to outlets
            for (outlet in allOutlets) {
                // Any exception here or in the repository reaches the catch, which replaces the
                // whole state with Error and drops the outlets gathered so far.
                outlet.status = getVisitStatus(context, outlet.id)
            }

            _outlets.value = RequestState.Success(allOutlets)

        } catch (e: Exception) {
            _outlets.value = RequestState.Error("Failed to load offline data: ${e.message}")
        }
    }

    // Saves the selected thanas as JSON together with the time of selection
    fun saveSelectedThanas(selectedThanaIds: List<String>) {
        val gson = Gson()
        // For example, ids 12 and 15 are stored as the string ["12","15"].
        val selectedThanasJson = gson.toJson(selectedThanaIds)

        val pref = getPref()
        pref.editor.putString("selected_thana_ids", selectedThanasJson)
        pref.editor.apply()

        // Also save timestamp for when selection was made
        val timestamp = System.currentTimeMillis()
        val timestampPref = getPref()
        timestampPref.editor.putLong("thana_selection_timestamp", timestamp)
        timestampPref.editor.apply()

        loge("Saved selected thanas: $selectedThanaIds at timestamp: $timestamp", "OrderViewModel")
    }

    // Reads the selected thanas; an unreadable value yields an empty list
    fun getSelectedThanas(): List<String> {
        // The "[]" default makes a missing key parse to an empty list.
        val selectedThanasJson = getPref().preferences.getString("selected_thana_ids", "[]") as String

        return try {
            val gson = Gson()
            // Malformed JSON throws, and a stored "null" parses to null so toList throws; both
            // reach the catch and give an empty list.
            val result = gson.fromJson(selectedThanasJson, Array<String>::class.java).toList()
            loge("Retrieved selected thanas: $result", "OrderViewModel")
            result
        } catch (e: Exception) {
            loge("Failed to retrieve selected thanas: ${e.message}", "OrderViewModel")
            emptyList()
        }
    }

    // Returns when the thanas were selected, or 0 if never
    fun getThanaSelectionTimestamp(): Long {
        return getPref().preferences.getLong("thana_selection_timestamp", 0L)
    }

    // Checks whether a thana selection has been stored
    fun isThanaSelectionPersisted(): Boolean {
        val selectedThanas = getSelectedThanas()
        val timestamp = getThanaSelectionTimestamp()

        // For example, the list ["12"] with a timestamp of 0 counts as not stored.
        return selectedThanas.isNotEmpty() && timestamp > 0
    }

    // Synchronizes state when switching between online and offline mode
    suspend fun synchronizeOnlineOfflineData() {
        try {
            val isOffline = _isOfflineMode.value
            val selectedThanas = getSelectedThanas()

            loge("Synchronizing data - isOffline: $isOffline, selectedThanas: $selectedThanas", "OrderViewModel")

            // Offline with no selection matches neither branch, so only the last-sync time is
            // updated.
            if (isOffline && selectedThanas.isNotEmpty()) {
                // We're in offline mode and have selected thanas - ensure data integrity
                validateOfflineDataIntegrity()

                // Update sync timestamp for selected thanas
                updateOfflineDataTimestamps(selectedThanas)
            } else if (!isOffline) {
                // We're in online mode - clear any temporary offline state
                clearTemporaryOfflineState()
            }

            // Update global sync timestamp
            val pref = getPref()
            // This is skipped when a branch throws, because control jumps straight to the catch.
            pref.editor.putLong("last_sync_timestamp", System.currentTimeMillis())
            pref.editor.apply()

        } catch (e: Exception) {
            // Failures are only logged; the caller gets no signal.
            loge("Data synchronization failed: ${e.message}", "OrderViewModel")
        }
    }

}
