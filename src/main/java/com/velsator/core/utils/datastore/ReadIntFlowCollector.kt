/*
 * Forwards the Int stored under one key from each incoming Preferences value to the wrapped
 * collector.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadIntFlowCollector<T>(private val collector: FlowCollector<Int?>, private val key: String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Preferences values throw on the cast; an absent key emits null.
        collector.emit((value as Preferences)[intPreferencesKey(key)])
    }
}
