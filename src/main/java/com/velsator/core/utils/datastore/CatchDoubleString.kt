/*
 * Logs the throwable's message, then emits empty preferences in place of the failure, so
 * downstream collection carries on.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.velsator.core.utils.log

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchDoubleString(e: Throwable) {
    e.message.log()
    emit(emptyPreferences())
}
