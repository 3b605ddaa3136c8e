/*
 * Forwards the Long stored under one key from each incoming Preferences value to the wrapped
 * collector.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadLongFlowCollector<T>(
    private val collector: FlowCollector<Long?>,
    private val key: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Non-Preferences values throw on the cast; an absent key emits null.
        collector.emit((value as Preferences)[longPreferencesKey(key)])
    }
}
