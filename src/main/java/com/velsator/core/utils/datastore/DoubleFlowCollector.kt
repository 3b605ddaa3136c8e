/*
 * Maps each Preferences snapshot to a Double by reading the key's string entry and parsing that
 * text.
 */
package com.velsator.core.utils.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringKey

import kotlinx.coroutines.flow.FlowCollector

class DoubleFlowCollector(
    private val collector: FlowCollector<Double?>,
    private val key: String
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // For example, stored "2.5" emits 2.5, while "abc" or a missing key emits null.
        collector.emit(value[stringKey(key)]?.toDoubleOrNull())
    }
}
