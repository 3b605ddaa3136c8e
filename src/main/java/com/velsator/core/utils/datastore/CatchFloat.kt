/*
 * Handles an upstream error by logging its message and emitting empty preferences, which contain
 * no stored keys.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import com.velsator.core.utils.log

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.catchFloat(e: Throwable) {
    e.message.log()
    emit(emptyPreferences())
}
