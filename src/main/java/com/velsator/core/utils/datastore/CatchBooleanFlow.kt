/*
 * Logs the throwable's message, then emits empty preferences so the flow continues with a snapshot
 * that holds no keys.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.velsator.core.utils.log

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchBooleanFlow(e: Throwable) {
    e.message.log()
    emit(emptyPreferences())
}
