/*
 * Forwards the Float stored under the key from each Preferences snapshot, and emits null when that
 * key is missing.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatKey

import kotlinx.coroutines.flow.FlowCollector

class FloatFlowCollector(
    private val collector: FlowCollector<Float?>,
    private val key: String
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[floatKey(key)])
    }
}
