/*
 * On failure, logs the message and substitutes empty preferences, so collectors receive a snapshot
 * with no keys instead.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.velsator.core.utils.log

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchDoubleFlow(e: Throwable) {
    e.message.log()
    emit(emptyPreferences())
}
