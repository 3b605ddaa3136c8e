/*
 * Exposes the Double that is stored as text under the key. Every collect routes upstream snapshots
 * through a new DoubleFlowCollector.
 */
package com.velsator.core.utils.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import androidx.datastore.preferences.core.Preferences

class DoubleFlow(
    private val upstream: Flow<Preferences>,
    private val key: String
) : Flow<Double?> {
    override suspend fun collect(collector: FlowCollector<Double?>) {
        upstream.collect(DoubleFlowCollector(collector, key))
    }

}
