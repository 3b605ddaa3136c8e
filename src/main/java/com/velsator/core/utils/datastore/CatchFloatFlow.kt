/*
 * Logs the error message and emits empty preferences, so the stream continues with a keyless
 * snapshot.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.velsator.core.utils.log

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchFloatFlow(e: Throwable) {
    e.message.log()
    emit(emptyPreferences())
}
