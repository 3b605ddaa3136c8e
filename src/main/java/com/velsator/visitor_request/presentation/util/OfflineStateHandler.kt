/*
 * Tracks whether the app is offline, exposes a user-facing message for that state, and keeps a
 * queue of actions deferred until connectivity returns. Callers push connectivity changes through
 * updateOfflineState, which sets isOffline and derives offlineMessage, reading the queue size when
 * going back online. The queue is held in LiveData and replaced with a new list on every change,
 * while the flag and message use StateFlow. The remaining methods map action keys to fixed strings
 * without touching state.
 */
package com.velsator.visitor_request.presentation.util

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Handles offline state management and provides appropriate user feedback
 */
class OfflineStateHandler(private val context: Context) {
    
    /**
     * Starts false, so observers see the app as online until the first updateOfflineState call.
     */
    private val _isOffline = MutableStateFlow(false)
    val isOffline: StateFlow<Boolean> = _isOffline.asStateFlow()
    
    /**
     * Null means no message should be shown; only updateOfflineState sets this.
     */
    private val _offlineMessage = MutableStateFlow<String?>(null)
    val offlineMessage: StateFlow<String?> = _offlineMessage.asStateFlow()
    
    /**
     * Every mutation assigns a new list rather than editing in place, so observers receive a fresh
     * value each time; LiveData setValue requires the main thread.
     */
    private val _pendingActions = MutableLiveData<List<PendingAction>>(emptyList())
    val pendingActions: LiveData<List<PendingAction>> = _pendingActions
    
    /**
     * Update offline state and message
     */
    fun updateOfflineState(isOffline: Boolean) {
        _isOffline.value = isOffline
        
        if (isOffline) {
            _offlineMessage.value = NetworkErrorHandler.getOfflineErrorMessage(context)
        } else {
            // Cleared first so that going online with an empty queue leaves no message; with
            // queued actions it is overwritten below, e.g. two queued actions give "You have 2
            // pending actions."
            _offlineMessage.value = null
            // Handle pending actions when coming back online
            if (getPendingActionsCount() > 0) {
                _offlineMessage.value = "You're back online! You have ${getPendingActionsCount()} pending actions."
            }
        }
    }
    
    /**
     * Add a pending action to be executed when online
     */
    fun addPendingAction(action: PendingAction) {
        // The null fallback covers an unset value; the append does not check ids, so the same id
        // can be queued twice.
        val currentActions = _pendingActions.value ?: emptyList()
        _pendingActions.value = currentActions + action
    }
    
    /**
     * Remove a pending action (when completed)
     */
    fun removePendingAction(actionId: String) {
        val currentActions = _pendingActions.value ?: emptyList()
        // Drops every entry with that id; an unknown id leaves the contents unchanged but still
        // reassigns the list, notifying observers.
        _pendingActions.value = currentActions.filter { it.id != actionId }
    }
    
    /**
     * Clear all pending actions
     */
    fun clearPendingActions() {
        _pendingActions.value = emptyList()
    }
    
    /**
     * Get count of pending actions
     */
    fun getPendingActionsCount(): Int {
        // Reads the current LiveData value, so it reflects the last assignment immediately.
        return _pendingActions.value?.size ?: 0
    }
    
    /**
     * Get user-friendly message for specific action when offline
     */
    fun getOfflineGuidanceMessage(action: String): String {
        // Keys match exactly; any other string, such as "fill_form", gets the generic restoration
        // text.
        return when (action) {
            "load_reports" -> "Reports will be loaded when your connection is restored. Previously loaded reports may still be available."
            "submit_form" -> "Your visitor request will be saved and submitted automatically when you're back online."
            "copy_otp" -> "OTP copying works offline, but you'll need internet connection to submit new requests."
            else -> "This action will be completed when your internet connection is restored."
        }
    }
    
    /**
     * Get suggested offline actions
     */
    fun getOfflineActionSuggestions(): List<String> {
        return listOf(
            "Check your WiFi or mobile data connection",
            "Try moving to an area with better signal",
            "Restart your WiFi router if using WiFi",
            "Contact your network provider if the issue persists",
            "You can continue filling the form - it will be submitted when connection is restored"
        )
    }
    
    /**
     * Check if action can be performed offline
     */
    fun canPerformOffline(action: String): Boolean {
        // Only these five keys are allowed offline; matching is case-sensitive, so "Fill_Form"
        // returns false.
        return when (action) {
            "view_cached_reports" -> true
            "fill_form" -> true
            "validate_form" -> true
            "copy_otp" -> true
            "contact_picker" -> true
            else -> false
        }
    }
    
    /**
     * Get offline capability message
     */
    fun getOfflineActionMessage(action: String): String {
        // For a blocked action the guidance is appended, e.g. "load_reports" yields the
        // requires-connection sentence followed by the reports text.
        return if (canPerformOffline(action)) {
            "This action is available offline."
        } else {
            "This action requires an internet connection. ${getOfflineGuidanceMessage(action)}"
        }
    }
}
