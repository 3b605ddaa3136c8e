/*
 * Logs the failed read's message, then emits empty preferences so the collecting flow continues
 * instead of ending in an error.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.velsator.core.utils.log
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.onReadError(e: Throwable) {
    e.message.log()
    // Collectors see every key as absent rather than receiving an exception.
    emit(emptyPreferences())
}
