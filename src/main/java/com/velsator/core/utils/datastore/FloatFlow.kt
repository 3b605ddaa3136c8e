/*
 * Turns a Preferences flow into a Float flow. Collecting it wraps the given collector in a
 * FloatFlowCollector for the key.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class FloatFlow(
    private val upstream: Flow<Preferences>,
    private val key: String
) : Flow<Float?> {
    override suspend fun collect(collector: FlowCollector<Float?>) {
        upstream.collect(FloatFlowCollector(collector, key))
    }

}
